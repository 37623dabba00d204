/*
 * Value type for one assessment dimension: id, label, emoji and low and high anchor texts.
 */
package app.ui.assessment

data class DimensionDef(
    val id: String,
    val label: String,
    val emoji: String,
    val lowAnchor: String,
    val highAnchor: String,
)
