/*
 * Chooses what the invite-friends screen shows from its UI state: a centered spinner while
 * loading, an error message with a retry button, or the invite content once ready. Retry calls the
 * view model's load directly. In the ready branch, a click action is built from the coroutine
 * scope and the snackbar host, then passed to InviteContent together with the state.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.InviteFriendsViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer
import kotlinx.coroutines.CoroutineScope

/** 根据 screenState 渲染：加载 / 错误 / 正常内容。 */
@Composable
fun AnimatedContentScope.InviteFriendsStateContent(screenState: InviteUiState, scope: CoroutineScope, viewModel: InviteFriendsViewModel, snackbarHostState: SnackbarHostState) {
    // This when has no else branch, so any other InviteUiState subtype renders nothing.
    when (screenState) {
        is InviteLoadingState -> {
            // The Box fills the whole available space, so the spinner sits at its center.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        }
        is ErrorState -> {
            Column(Modifier.fillMaxSize().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Text("😕", fontSize = 40.sp)
                // The error text comes straight from the state and is center-aligned, so wrapped
                // lines stay balanced under the icon.
                Text(screenState.message, modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                // viewModel::load is passed as a function reference, so each tap calls load with
                // no other handling here.
                Button(onClick = viewModel::load, modifier = Modifier.padding(top = 16.dp)) {
                    Text(Localizer.localize("\u91cd\u8bd5"))
                }
            }
        }
        is ReadyState -> {
            // Remembered per scope; the snackbar host is captured as-is
            val onInviteAction: () -> Unit = remember(scope) { SettingsClickAction(scope, snackbarHostState, 6) }
            InviteContent(screenState, onInviteAction)
        }
    }
}
