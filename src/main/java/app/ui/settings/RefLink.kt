/*
 * Holds one reference entry as a display label paired with its URL string.
 */
package app.ui.settings

data class RefLink(val label: String, val url: String)
