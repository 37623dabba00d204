package app.ui.knowledge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/**
 * Two lambdas of ArticleDetailScreen: the footer item of the list (kind 0)
 * and the text of the membership TextButton (kind 1).
 */
internal class ItemOrButtonLambda(private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MonashAttributionFooter()
    }
    @Composable
    operator fun invoke(scope: RowScope) {
        // The label is localized through Localizer at composition time, not from string resources.
        Text(Localizer.localize("查看会员权益"))
    }
    companion object {
        /**
         * Which content is drawn depends on the scope passed in, not on the instance used.
         */
        val ITEM_INSTANCE = ItemOrButtonLambda(0)
        val BUTTON_INSTANCE = ItemOrButtonLambda(1)
    }
}
