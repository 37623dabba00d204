/*
 * Builds the account-deletion screen as a Scaffold whose top bar and body follow the view model's
 * state and password-requirement flows. Local password and confirmation text live in remembered
 * state and go, with the collected flows, to DeleteAccountContent. While the state is Deleting,
 * back navigation and the top bar are disabled, and a keyed effect runs again on each state
 * change.
 */
package app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.i18n.StringResources
import kotlinx.coroutines.CoroutineScope
import com.prirozo.app.ui.settings.DeleteAccountViewModel
import ui.DeleteAccountState

// A bullet line listing one consequence of deleting the account.
@Composable
fun ConsequenceItem(text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        // The bullet uses the error colour so each consequence reads as a warning.
        Text(text = "\u2022", color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
        Text(text = text, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun DeleteAccountScreen(onBack: () -> Unit, onDeleted: () -> Unit, model: DeleteAccountViewModel = viewModel()) {
    // These are passed down as State objects rather than values, so the content composable reads
    // the latest value itself.
    val state = model.state.collectAsState()
    val requiresPassword = model.requiresPassword.collectAsState()
    val context = LocalContext.current
    // remember keeps typed text across recompositions but not across configuration changes, and
    // the MutableState itself is passed down so the content can write to it.
    val password = remember { mutableStateOf("") }
    val confirmText = remember { mutableStateOf("") }
    val isDeleting = state.value is DeleteAccountState.Deleting
    // The empty handler swallows system back presses only while deleting; otherwise back falls
    // through to normal navigation.
    BackHandler(enabled = isDeleting) {}
    // Keyed on state.value, so each state change cancels the running effect and starts a new one.
    LaunchedEffect(state.value, StateMatchEffect(onDeleted, state, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        modifier = Modifier.imePadding().testTag("delete_account_page"),
        topBar = { DeleteAccountTopBar(onBack = onBack, enabled = !isDeleting) },
    ) { innerPadding ->
        DeleteAccountContent(
            padding = innerPadding,
            isLoading = isDeleting,
            viewModel = model,
            cancelAction = onBack,
            context = context,
            passwordState = password,
            skipPasswordState = requiresPassword,
            confirmationState = confirmText,
            uiState = state,
        )
    }
}

/**
 * Returns whatever StringResources.translate yields for the escaped literal key.
 */
fun confirmDeleteLabel(): String {
    return StringResources.translate("\u786e\u8ba4\u5220\u9664")
}
