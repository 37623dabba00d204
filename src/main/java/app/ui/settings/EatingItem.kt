/*
 * Plain value of name and badge, compared by both fields.
 */
package app.ui.settings

data class EatingItem(val name: String, val badge: String)
