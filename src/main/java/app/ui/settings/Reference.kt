/*
 * Immutable record of one reference: position, category, descriptive text and links.
 */
package app.ui.settings

data class Reference(
    val index: Int,
    val category: String,
    val title: String,
    val summary: String,
    val appliesTo: String,
    val links: List<RefLink>
)
