/*
 * Holds one row of statistics as display-ready strings, where avg and max may be null.
 */
package app.ui.settings

data class StatRow(
    val label: String,
    val avg: String?,
    val max: String?,
    val count: String,
)
