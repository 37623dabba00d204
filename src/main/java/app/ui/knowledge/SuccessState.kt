/*
 * Holds the shown article, whether it is locked and its visible section count.
 */
package app.ui.knowledge

import com.prirozo.app.data.model.Article

data class SuccessState(
    val article: Article,
    val locked: Boolean,
    val visibleSectionCount: Int
) : ArticleUiState {
    override fun toString(): String =
        "Success(article=$article, locked=$locked, visibleSectionCount=$visibleSectionCount)"
}
