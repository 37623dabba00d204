/*
 * Holds markdown for a successful analysis; its toString labels it Success.
 */
package app.ui.food

data class MarkdownSuccess(val markdown: String) : AnalysisState() {
    override fun toString(): String = "Success(markdown=$markdown)"
}
