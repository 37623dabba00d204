/*
 * Builds the content for an animated switch on a string key: "loading" shows a skeleton, "error"
 * shows the error message, and any other key shows the article when uiState holds a success. The
 * key and uiState are read separately, so what a key shows depends on uiState at that moment.
 * Audio callbacks go to audioViewModel, and audioState supplies the live duration.
 */
package app.ui.knowledge

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.components.SereneLoadingSkeleton
import app.lazy.LazyInvoker
import app.i18n.Localizer
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel

internal fun ArticleDetailStateContent(
    contentPadding: PaddingValues,
    uiState: State<ArticleUiState>,
    onBack: () -> Unit,
    detailViewModel: ArticleDetailViewModel,
    audioViewModel: ArticleAudioViewModel,
    audioState: State<ArticleAudioState>,
): @Composable AnimatedContentScope.(String) -> Unit = { s ->
    when (s) {
        "loading" -> {
            SereneLoadingSkeleton(
                contentPadding = contentPadding,
                showHeader = true,
                rowCount = 5,
            )
        }
        "error" -> {
            CenteredText(
                padding = contentPadding,
                text = Localizer.localize((uiState.value as? ErrorState)?.message.orEmpty()),
            )
        }
        else -> {
            val content = uiState.value as? SuccessState
            // A key other than loading or error renders nothing unless the state is a success.
            if (content != null) {
                // Keyed on the view model, so the invoker is rebuilt only when a different
                // instance is passed, not on every recomposition.
                val detailLambda = remember(detailViewModel) {
                    LazyInvoker(detailViewModel, 9)
                }
                // onSelect turns a position in ms into a fraction of the duration: 30000 of 120000
                // gives 0.25, and a zero duration sends 0f instead of dividing by zero.
                ArticleBody(
                    padding = contentPadding,
                    article = content.article,
                    locked = content.locked,
                    visibleSectionCount = content.visibleSectionCount,
                    onUpgrade = onBack,
                    onReadToEnd = { detailLambda() },
                    audioState = audioState.value,
                    onTogglePlay = audioViewModel::toggle,
                    onSelect = { ms -> audioViewModel.seek(if (audioState.value.durationMs > 0) ms.toFloat() / audioState.value.durationMs else 0f) },
                    onStopAudio = audioViewModel::dismissReminder,
                )
            }
        }
    }
}
