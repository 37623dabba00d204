/*
 * Supplies a row's close button, which first toggles the article audio and then calls onClose,
 * tagged so UI tests can find it.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel

internal fun CloseButtonAction(
    audioViewModel: ArticleAudioViewModel,
    onClose: () -> Unit,
): @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = {
            audioViewModel.toggle()
            onClose()
        },
        modifier =
            Modifier.testTag(
                tag = "article_detail_close",
            ),
    ) {
        CloseIconLambda()
    }
}
