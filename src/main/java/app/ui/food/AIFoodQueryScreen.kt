package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import com.prirozo.app.ui.food.AIFoodQueryViewModel

/** AI food query: a chat where the user asks about any food; quota shown on top, input at the bottom. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AIFoodQueryScreen(
    onBack: () -> Unit,
    onOpenAISettings: () -> Unit,
    viewModel: AIFoodQueryViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    DisposableEffect(viewModel) {
        viewModel.onScreenOpened()
        onDispose { viewModel.onScreenClosed() }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(localize("AI 智能查询")) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localize("返回"))
                    }
                },
                actions = {
                    IconButton(onClick = viewModel::clearHistory) {
                        Icon(Icons.Filled.Delete, contentDescription = localize("清空记录"))
                    }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).imePadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val quotaText = when {
                    !state.quotaLoaded && state.quotaError -> localize("读取使用次数失败，请重试")
                    !state.quotaLoaded -> localize("正在同步今日使用次数…")
                    state.quotaIsMember || state.quotaUnlimited -> localize("今日使用 {0} 次 · 不限次数", state.queryCount)
                    else -> localize("今日已用 {0}/{1} 次", state.queryCount, state.queryLimit)
                }
                Text(quotaText, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                if (state.quotaError) TextButton(onClick = viewModel::refreshUsage) { Text(localize("重试")) }
            }
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(state.messages, key = { it.id }) { message ->
                    val fromUser = message.role == "user"
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = when {
                                fromUser -> MaterialTheme.colorScheme.primaryContainer
                                message.isError -> MaterialTheme.colorScheme.errorContainer
                                else -> MaterialTheme.colorScheme.surfaceContainerLow
                            }
                        )
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Text(message.content, style = MaterialTheme.typography.bodyMedium)
                            val retry = message.retryQuery
                            if (retry != null) {
                                TextButton(onClick = { viewModel.retryQuery(retry) }) { Text(localize("重试")) }
                            }
                        }
                    }
                }
                if (state.isLoading) {
                    item {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            CircularProgressIndicator(Modifier.size(20.dp))
                            TextButton(onClick = viewModel::cancelQuery) { Text(localize("取消")) }
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedTextField(
                    value = viewModel.inputValue,
                    onValueChange = viewModel::onInputChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(localize("问问任意食材能不能吃")) }
                )
                FilledIconButton(
                    onClick = viewModel::sendMessage,
                    enabled = viewModel.inputValue.text.isNotBlank() && !state.isLoading
                ) {
                    SendButtonContent(viewModel.inputValue, state).invoke()
                }
            }
        }
    }
    if (state.showQuotaGate) {
        AlertDialog(
            onDismissRequest = viewModel::dismissQuotaGate,
            text = { Text(localize("今日免费查询次数已用完，开通会员可不限次数使用。")) },
            confirmButton = {
                TextButton(onClick = { viewModel.dismissQuotaGate(); onOpenAISettings() }) { Text(localize("了解会员")) }
            },
            dismissButton = { TextButton(onClick = viewModel::dismissQuotaGate) { Text(localize("稍后")) } }
        )
    }
}
