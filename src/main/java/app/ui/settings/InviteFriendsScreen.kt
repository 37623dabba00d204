package app.ui.settings
import app.ui.logging.SnackbarContent

import androidx.compose.runtime.currentComposer
import com.prirozo.app.TodayRecordHeader
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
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
        // The first commit's top bar (TodayRecordHeader kind 8: title, back, refresh once the invite shows).
        topBar = { TodayRecordHeader(onBack, viewModel, state, 8).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarContent(snackbarHostState, 5).invoke(currentComposer, 0) },
    ) { padding ->
        InviteFriendsContent(state, scope, viewModel, snackbarHostState, padding)
    }
}
