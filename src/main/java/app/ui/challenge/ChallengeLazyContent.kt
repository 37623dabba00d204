/*
 * Builds the challenge screen's lazy list as a LazyListScope extension that reads the current UI
 * state whenever it runs. A header item always comes first and an info tip always comes last.
 * Between them, one branch is picked by testing in order: plan not started, state not ready, an
 * active group id, and otherwise the overview. The overview branch shows share controls, an
 * optional restart button, the optional test and extra options.
 */
package app.ui.challenge

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.challenge.ChallengeCatalog
import com.prirozo.app.ComposeScreenLambda
import com.prirozo.app.ui.challenge.ChallengeViewModel

fun ChallengeLazyContent(
    state: androidx.compose.runtime.State<ChallengeUiState>,
    expanded: MutableState<Boolean>,
    viewModel: ChallengeViewModel,
    ghostSelected: MutableState<Boolean>,
    showManualModal: MutableState<ChallengeVerdict?>,
    onBack: (String?) -> Unit,
    groups: State<String?>,
    showShareConfirm: MutableState<ChallengeGroup?>,
    shareMessage: MutableState<ChallengeGroup?>,
    refreshKey: MutableState<Boolean>,
    sessionRefresh: () -> Unit
): LazyListScope.() -> Unit = {
    item { ChallengeHeaderItem() }

    if (!state.value.planStarted) {
        item { ChallengeCardItemContent() }
    } else if (!state.value.isReady) {
        item { ChallengeLoadingContent(state, expanded) }
    } else if (state.value.activeGroupId != null) {
        val activeGroup = ChallengeCatalog.groups().find { it.id == state.value.activeGroupId }
        // An active id that matches no catalog group adds nothing between header and tip, and the
        // overview branch is not used in its place.
        if (activeGroup != null) {
            item { ComposeScreenLambda(activeGroup, state, 1)(this, currentComposer, 0) }
            item {
                TestingContent(
                    group = activeGroup,
                    viewModel = viewModel,
                    state = state,
                    ghostSelected = ghostSelected,
                    showManualModal = showManualModal
                )
            }
            item { ResultContent(onBack, groups) }
        }
    } else {
        item { with(ChallengeGroupLambda) { invoke() } }
        item {
            ChallengeOverviewContent(
                state = state,
                showShareConfirm = showShareConfirm,
                shareMessage = shareMessage
            )
        }
        // 所有分组都有结果且没有放弃时才显示重新开始
        if (state.value.phase == "challenge" && state.value.activeGroupId == null &&
            ChallengeCatalog.groups().all { gid ->
                val r = state.value.results[gid.id]
                // A missing result counts as unfinished, so results {a: tolerated, b: abandoned}
                // or one group with no entry both hide the restart button.
                r != null && r != "abandoned"
            }
        ) {
            item { RestartChallengeButton(refreshKey) }
        }
        item { OptionalTestOption() }
        item {
            AdditionalOptionsCard(
                sessionRefresh = sessionRefresh
            )
        }
    }

    item { InfoTipCard() }
}
