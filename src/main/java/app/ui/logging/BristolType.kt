/*
 * Holds one Bristol type choice: number, emoji, name, description and ideal flag.
 */
package app.ui.logging

data class BristolType(
    val type: Int,
    val emoji: String,
    val name: String,
    val desc: String,
    val isIdeal: Boolean,
)
