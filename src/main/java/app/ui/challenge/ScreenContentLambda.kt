/*
 * Combines four unrelated composable bodies into one class, and kind chooses which one runs. Kind
 * 0 draws the active challenge day card, kind 1 a coachmark card, kind 2 the animated
 * article-detail content, and any other value an invite card. Each branch casts the invoke
 * argument and the five untyped slots back to the types it expects. So the constructor arguments
 * must be put in the exact slots that branch reads.
 */
package app.ui.challenge

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import app.lazy.ChartLambda
import app.serialization.SwitchedAction
import app.ui.auth.StateSetter
import app.ui.components.CoachmarkCard
import app.ui.components.CoachmarkId
import app.ui.knowledge.ArticleDetailStateContent
import app.ui.knowledge.ArticleDetailUiState
import app.ui.knowledge.ArticleUiState
import app.ui.knowledge.ErrorState
import app.ui.knowledge.SuccessState
import app.ui.settings.InviteCard
import app.ui.settings.ReadyState
import com.prirozo.app.UiLambdaDispatcher
import com.prirozo.app.ui.challenge.ChallengeViewModel
import com.prirozo.app.ui.components.CoachmarkViewModel
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel

/**
 * Several composable lambdas sharing one class: [kind] picks the body to run,
 * the captured values keep the order in which they were passed.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : @Composable (Any?) -> Unit {
    /**
     * Moves the named arguments into the kind 2 slot order: onBack goes to first, viewModel to
     * second, uiState to third. Reordering here breaks the casts in the kind 2 branch.
     */
    constructor(
        uiState: State<*>,
        onBack: () -> Unit,
        viewModel: ArticleDetailViewModel,
        audioViewModel: ArticleAudioViewModel,
        otherState: State<*>
    ) : this(onBack, viewModel, uiState, audioViewModel, otherState, 2)

    @Composable
    override fun invoke(scope: Any?) {
        // A kind paired with slots of the wrong types fails with a ClassCastException during
        // composition.
        when (kind) {
            0 -> {
                // The cast only checks the receiver type; this branch does not use the scope
                // afterwards.
                scope as LazyItemScope
                val uiState = third as State<ChallengeUiState>
                val activeDay = uiState.value.activeDay
                val viewModel = second as ChallengeViewModel
                val group = first as ChallengeGroup
                // Only days 1 through 4 get the test card. Any other value, for example 0 or 5,
                // falls through to the washout card.
                if (activeDay in 1..4) {
                    // Keyed on viewModel, the first two callbacks are rebuilt only when the view
                    // model changes. The last one has no key, so it keeps the MutableState
                    // captured on first composition.
                    TestDayCard(
                        group,
                        activeDay,
                        uiState.value.selectedFood,
                        remember(viewModel) { ChartLambda(viewModel, 8) },
                        remember(viewModel) { AdvanceDayAction(viewModel, 0) },
                        remember { SetStateLambda(fourth as MutableState<Boolean>, 0) }
                    )

                } else {
                    // AdvanceDayAction gets a different number here than in the test card.
                    // Remembering with the same key keeps each callback stable across
                    // recompositions.
                    WashoutDayCard(
                        group,
                        activeDay,
                        remember(viewModel) { AdvanceDayAction(viewModel, 1) },
                        remember { StateSetter(fifth as MutableState<Any?>, 13) }
                    )

                }
            }
            1 -> {
                scope as AnimatedVisibilityScope
                val viewModel = fourth as CoachmarkViewModel
                val coachmarkId = fifth as CoachmarkId
                // onDismiss is keyed on both viewModel and coachmarkId, so the card gets a new
                // callback if either one changes.
                CoachmarkCard(
                    emoji = first as String,
                    title = second as String,
                    body = third as String,
                    onDismiss = remember(viewModel, coachmarkId) { SwitchedAction(viewModel, coachmarkId, 12) },
                    modifier = null
                )
            }
            2 -> {
                val padding = scope as PaddingValues
                val uiState = third as State<ArticleUiState>
                AnimatedContent(
                    targetState = when (uiState.value) {
                        // ArticleDetailUiState is matched by equality as a single value, not with
                        // is, and it maps to the loading key.
                        ArticleDetailUiState -> "loading"
                        is ErrorState -> "error"
                        is SuccessState -> "content"
                    },
                    transitionSpec = remember { UiLambdaDispatcher(29) } as AnimatedContentTransitionScope<String>.() -> ContentTransform,
                    label = "articleDetailState",
                    content = ArticleDetailStateContent(
                        padding,
                        uiState,
                        first as () -> Unit,
                        second as ArticleDetailViewModel,
                        fourth as ArticleAudioViewModel,
                        fifth as State<app.ui.knowledge.ArticleAudioState>
                    )
                )
            }
            else -> {
                scope as LazyItemScope
                // The invite content sits on a medium-shaped card filled with the theme's
                // primaryContainer color.
                Card(
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                    content = InviteCard(
                        first as String,
                        second as ReadyState,
                        third as ClipboardManager,
                        fourth as () -> Unit,
                        fifth as Context
                    )
                )
            }
        }
    }
}
