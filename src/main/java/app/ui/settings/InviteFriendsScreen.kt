package app.ui.settings

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import com.prirozo.app.ui.settings.InviteFriendsViewModel

/** Invite friends: the caller's invite code, its totals and the friends who joined with it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun InviteFriendsScreen(onBack: () -> Unit, viewModel: InviteFriendsViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.testTag("invite_friends_page"),
        topBar = {
            TopAppBar(
                title = SettingsComposables.topBarLambda as Any as @Composable () -> Unit,
                navigationIcon = rememberComposableLambda(795385341, true, ScreenLambda(15, onBack)) as Any as @Composable () -> Unit,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        InviteFriendsContent(state, scope, viewModel, snackbarHostState, padding)
    }
}
