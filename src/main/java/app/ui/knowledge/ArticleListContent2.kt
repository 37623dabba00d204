/*
 * Appends one article's rows to a lazy list: an instance is handed over as a plain LazyListScope
 * builder, and each call of invoke adds its items in the same fixed order. The constructor values
 * decide which optional rows appear, so changed inputs need a new instance.
 */
package app.ui.knowledge

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.challenge.ContentLambda
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.ArticleSection

/**
 * Fills the article list: the article item, the audio card when audio is available,
 * one item per section, the preview-end item for previews, and the closing items.
 */
class ArticleListContent2(
    private val audioState: ArticleAudioState?,
    private val sections: List<ArticleSection>,
    private val showPreview: Boolean,
    private val previewLimit: Int,
    private val featuredArticle: Article,
    private val audioCallback: () -> Unit,
    private val onTogglePlay: (Long) -> Unit,
    private val expandedState: MutableState<Boolean>,
): (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { ContentLambda(featuredArticle,3)(this) }
        if (audioState != null && !audioState.unavailable) {
            // The audio bar appears only when audio state exists and is not flagged unavailable.
            // Its constant key lets the list track it across rebuilds.
            scope.item(key = "article_audio", ) { ArticleAudioListenBar(audioState, audioCallback, onTogglePlay) }}
        for (section in sections) {
            // Section headings serve as item keys, and lazy lists reject duplicate keys, so
            // headings must be distinct within one article.
            scope.item(key = section.heading) { ContentLambda(section, 4)(this) }
        }
        // Both conditions must hold. With showPreview true and previewLimit 0, neither the preview
        // end nor the full-article end is added.
        if (showPreview && previewLimit > 0) {
            scope.item(key = "preview_end", content = ScreenContentLambda(expandedState as MutableState<String?>, 0))
        }

        // Exactly one ending variant is chosen here or above, except in that zero-limit preview
        // case. The list end is added on every call.
        if (!showPreview)
            scope.item(content = ChangePasswordState.fullArticleEnd)
        scope.item(content = ChangePasswordState.listEnd)
    }

}
