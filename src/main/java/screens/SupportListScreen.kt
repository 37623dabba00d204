package screens
import app.challenge.SupportStateLambda
import com.prirozo.app.TodayRecordHeader
import assessment.ItemHolder
import app.ui.settings.DismissFlagsEffect
import app.ui.settings.ResetStateEffect
import kotlinx.coroutines.CoroutineScope
import app.ui.settings.CustomerSupportActions
import app.ui.challenge.TextButtonContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.settings.ScrollToLatestMessage
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import app.ui.settings.CustomerSupportAction
import app.ui.settings.CustomerSupportButton
import app.ui.settings.SupportComposableSingletons
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.AlertDialog
import app.ui.settings.CustomerSupportContent
import app.ui.settings.CustomerSupportStateCollector
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.settings.SubpageTopBar
import app.ui.recipes.RecipeScreenSlot
import app.ui.settings.SupportActionType
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import kotlinx.coroutines.delay

/** How long an open conversation may load before it is marked timed out. */
const val SUPPORT_LOAD_TIMEOUT_MS = 15_000L

/** Customer support: the list of conversations, or one conversation with its messages and the input bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun listScreen(onBack: () -> Unit, viewModel: CustomerSupportViewModel = hiltViewModel()) {
    val uiState = viewModel.state.collectAsState()
    val state = uiState.value
    val pendingDraft = remember { mutableStateOf<String?>(null) }
    val lastSendFailed = remember { mutableStateOf(false) }
    val attachmentMenu = remember { mutableStateOf(false) }
    val consentDialog = remember { mutableStateOf(false) }
    LaunchedEffect(state.loading, state.conversationId) {
        val id = state.conversationId
        if (state.chatOpen && state.loading && id != null) {
            delay(SUPPORT_LOAD_TIMEOUT_MS)
            CustomerSupportAction(viewModel, id, 0)()
        }
    }
    if (consentDialog.value) {
        AlertDialog(
            onDismissRequest = { consentDialog.value = false },
            confirmButton = CustomerSupportButton(false, viewModel, uiState, consentDialog) as Any as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = { consentDialog.value = false }) { SupportComposableSingletons.lambda17.invoke(this, currentComposer, 0) } },
            icon = { SupportComposableSingletons.lambda8.invoke(currentComposer, 0) },
            title = { SupportComposableSingletons.lambda18.invoke(currentComposer, 0) },
            text = { Text(localize("同意客服查看本次咨询中我主动提供的健康信息")) },
        )
    }
    val deleteDialog = remember { mutableStateOf(false) }
    // Leaving a conversation whose last message may not have arrived asks first: back to the list (the first
    // commit's TodayRecordHeader 6 drops the pending send) or keep the message (TextButtonContent 10).
    val leaveDialog = remember { mutableStateOf(false) }
    val leaveToList = remember { mutableStateOf(true) }
    if (leaveDialog.value) {
        AlertDialog(
            onDismissRequest = { leaveDialog.value = false },
            confirmButton = TodayRecordHeader(viewModel, leaveDialog, leaveToList, 6) as Any as @Composable () -> Unit,
            dismissButton = TextButtonContent(leaveDialog, 10) as Any as @Composable () -> Unit,
            text = { Text(localize("送达状态未知。请保留内容并重试；放弃后再次发送可能产生重复消息。")) },
        )
    }
    if (deleteDialog.value) {
        AlertDialog(
            onDismissRequest = { deleteDialog.value = false },
            // Delete is the first commit's (ItemHolder 10: close, then delete the conversation).
            confirmButton = { ItemHolder(viewModel, deleteDialog, 10)() },
            dismissButton = TextButtonContent(deleteDialog, 9) as Any as @Composable () -> Unit,
            title = { SupportComposableSingletons.lambda15.invoke(currentComposer, 0) },
            text = { SupportComposableSingletons.lambda16.invoke(currentComposer, 0) },
        )
    }
    // The first commit's ResetStateEffect closes the consent dialog and the attachment menu once the conversation is
    // closed; DismissFlagsEffect closes them and the delete dialog when the list shows again.
    LaunchedEffect(state.conversationClosed, block = ResetStateEffect(consentDialog, attachmentMenu, uiState, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.chatOpen, block = DismissFlagsEffect(uiState, consentDialog, attachmentMenu, deleteDialog, null) as suspend CoroutineScope.() -> Unit)
    // While the page is resumed, the open conversation (else the list) is refreshed quietly so replies show up.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) { CustomerSupportStateCollector(lifecycleOwner, viewModel, uiState) }
    Scaffold(
        modifier = Modifier.testTag("customer_support_page"),
        topBar = { RecipeScreenSlot({ if (state.chatOpen && state.deliveryUnconfirmed) leaveDialog.value = true else if (state.chatOpen) viewModel.backToList() else onBack() }, uiState, viewModel, deleteDialog).invoke(currentComposer, 0) },
        bottomBar = { CustomerSupportContent(uiState, viewModel, pendingDraft, lastSendFailed, attachmentMenu) },
    ) { padding ->
        // An open conversation shows its latest message (the first commit's ScrollToLatestMessage;
        // the flag counts the consent row shown before the messages).
        val listState = rememberLazyListState()
        val consentRow = state.conversationId == null || (!state.healthDataConsent && !state.conversationClosed)
        LaunchedEffect(state.chatOpen, state.messages.size) { ScrollToLatestMessage(consentRow, listState, uiState) }
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A new or not yet consented conversation's consent row, then the first commit's page body
            // (SupportStateLambda 2: the error row, the start button, the conversations or the messages, load more).
            if (state.chatOpen) {
                if (state.conversationId == null) {
                    item {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = state.healthDataConsent, onCheckedChange = viewModel::setHealthDataConsent)
                            Text(localize("同意客服查看本次咨询中我主动提供的健康信息"), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                } else if (!state.healthDataConsent && !state.conversationClosed) {
                    item {
                        OutlinedButton(onClick = { consentDialog.value = true }) { Text(localize("授权客服查看健康信息")) }
                    }
                }
            }
            SupportStateLambda(state.error != null, uiState, viewModel)(this)
        }
    }
}

/** The message shown for a failed support action. */
fun supportErrorText(type: SupportActionType): String = when (type) {
    SupportActionType.LOGIN -> localize("请先登录后再联系客服")
    SupportActionType.LOAD -> localize("加载失败，请稍后重试")
    SupportActionType.SEND, SupportActionType.SENT_REFRESH -> localize("消息发送失败，请稍后重试")
    SupportActionType.DELETE -> localize("删除失败，请稍后重试")
    SupportActionType.CONSENT -> localize("授权失败，请稍后重试")
}
