/*
 * Shows the invite screen for the current InviteUiState and animates each change of state. Scope,
 * view model and snackbar host pass unchanged to InviteFriendsStateContent for each state shown.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.prirozo.app.ui.settings.InviteFriendsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun InviteFriendsContent(
    inviteState: State<InviteUiState>,
    scope: CoroutineScope,
    viewModel: InviteFriendsViewModel,
    snackbarHostState: SnackbarHostState,
    padding: PaddingValues,
) {
    // Reading through the delegate means a new state value recomposes this function and gives the
    // animation a new target.
    val state by inviteState
    // Incoming content fades in while rising from a tenth of its height below, e.g. 40 px for 400
    // px tall content. Outgoing content fades out while moving up by the same fraction.
    AnimatedContent(
        targetState = state,
        modifier = Modifier.fillMaxSize().padding(padding),
        transitionSpec = {
            (fadeIn(tween()) + slideInVertically(tween()) { it / 10 }) togetherWith
                (fadeOut(tween()) + slideOutVertically(tween()) { -it / 10 })
        },
        label = "invite_state",
    ) { targetState ->
        InviteFriendsStateContent(
            screenState = targetState,
            scope = scope,
            viewModel = viewModel,
            snackbarHostState = snackbarHostState,
        )
    }
}
