/*
 * Builds the AI food query screen and the pieces it is drawn from. AIFoodQueryScreen collects the
 * view model's state and keeps screen-local state in remember: the selected food id, the loading
 * step counter, the clear-history flag and two values it passes through. It hands these to
 * AiFoodQueryContent inside a Scaffold, then layers the membership gate sheet, the food detail
 * sheet and the clear confirmation dialog on top. Two LaunchedEffects restart on loading and
 * message-count changes. The other composables draw one part each: quota banner, answer card
 * sections, staged loading indicator, level-tinted answer bubble, chat message, risk summary,
 * phase strip and input bar.
 */
@file:JvmName("AIFoodQueryScreen")

package app.ui.food

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Scale
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.lazy.ChartLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.data.remote.AICard
import app.i18n.localize
import app.ui.components.D2MembershipGateSheet
import app.ui.components.PaywallReason
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.food.AIFoodQueryViewModel

/**
 * AI food query: a chat where the user asks about any food. The page is AiFoodQueryContent (its
 * chat ScreenContent, the quota banner AnimatedFoodQueryContent, the answers AICardBubbleContent).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AIFoodQueryScreen(
    onBack: () -> Unit,
    onOpenAISettings: () -> Unit,
    viewModel: AIFoodQueryViewModel = hiltViewModel(),
) {
    // Every new state emission recomposes the whole screen, and all three overlays below read from
    // this one snapshot.
    val uiState by viewModel.state.collectAsState()
    val listState = rememberLazyListState()
    // Holds the id of the food whose detail sheet is open, and null means no sheet. The content's
    // food click and MessageBubble's detail link set it, and dismissing the sheet clears it.
    val selection = remember { mutableStateOf<String?>(null) }
    // The counter that StagedTypingIndicator turns into a stage. It starts at 0 and is held here,
    // so it outlives each restart of the loading effect.
    val loadingStep = remember { mutableIntStateOf(0) }
    // True while the clear-history dialog is shown. The top bar's action sets it, and every way
    // out of the dialog resets it.
    val confirmClear = remember { mutableStateOf(false) }
    val resultsExpanded = remember { mutableStateOf(true) }
    // This function neither reads nor writes it; it is only handed to AiFoodQueryContent together
    // with resultsExpanded.
    val gateTickSeconds = remember { mutableIntStateOf(0) }
    // The first commit's effect: opens the screen on the view model, ActionDisposable kind 3 closes it.
    DisposableEffect(viewModel, effect = remember(viewModel) { ChartLambda(viewModel, 10) } as DisposableEffectScope.() -> DisposableEffectResult)
    // Keyed on isLoading, so the running coroutine is cancelled and a new one launched each time
    // loading flips either way.
    LaunchedEffect(uiState.isLoading) { stepCounterLoop(uiState, loadingStep) }
    // Keyed on the message count, so it runs when a message is added or removed but not when an
    // existing message's content changes.
    LaunchedEffect(uiState.messages.size) { scrollToLastItem(uiState, listState) }
    // The content gets the Scaffold's padding, so it sits below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { `ComposableSingletons$AIFoodQueryScreenKt`.lambda1(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = onBack) { `ComposableSingletons$AIFoodQueryScreenKt`.lambda2(currentComposer, 0) } },
                actions = { IconButton(onClick = { confirmClear.value = true }) { `ComposableSingletons$AIFoodQueryScreenKt`.lambda3(currentComposer, 0) } },
            )
        }
    ) { padding ->
        AiFoodQueryContent(
            padding, uiState, listState,
            onFoodClick = { selection.value = it.id },
            onCancel = viewModel::cancelQuery,
            onActivateClick = onOpenAISettings,
            onQuotaRetry = AiQueryCallback(viewModel, 0) as () -> Unit,
            resultsExpanded = resultsExpanded,
            gateTickSeconds = gateTickSeconds,
            onSubmitQuery = UiActionLambda(viewModel.inputValue, uiState, LocalFocusManager.current, LocalSoftwareKeyboardController.current, viewModel::sendMessage),
            query = viewModel.inputValue,
            onQueryChange = viewModel::onInputChange,
            onAction = viewModel::retryQuery,
            selection = selection,
            loadingStep = loadingStep,
        )
    }
    // Visibility follows uiState.showQuotaGate alone. Upgrade dismisses the gate before it opens
    // the AI settings, so the gate does not stay up behind the settings screen.
    D2MembershipGateSheet(
        visible = uiState.showQuotaGate,
        scenario = PaywallReason.FoodQueryQuota,
        onUpgrade = {
            viewModel.dismissQuotaGate()
            onOpenAISettings()
        },
        onDismiss = viewModel::dismissQuotaGate,
    )
    // The sheet appears only when an id is selected and findFood resolves it to a food. The detail
    // is always drawn with the "elimination" phase, whatever phase the user is in.
    selection.value?.let { id -> viewModel.findFood(id) }?.let { food ->
        ModalBottomSheet(onDismissRequest = { selection.value = null }) { FoodDetailContent(food, "elimination") }
    }
    // Confirm clears the flag before it calls clearHistory. The cancel button and a tap outside
    // the dialog only clear the flag.
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { confirmClear.value = false },
            title = { `ComposableSingletons$AIFoodQueryScreenKt`.lambda4(currentComposer, 0) },
            text = { `ComposableSingletons$AIFoodQueryScreenKt`.lambda5(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    confirmClear.value = false
                    viewModel.clearHistory()
                }) { `ComposableSingletons$AIFoodQueryScreenKt`.lambda7(currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { confirmClear.value = false }) { `ComposableSingletons$AIFoodQueryScreenKt`.lambda6(currentComposer, 0) } },
        )
    }
}

/** Today's free queries for a non-member, with the upgrade button. */
@Composable
fun AIQueryQuotaBanner(queryCount: Int, queryLimit: Int, exhausted: Boolean, onUpgradeClick: () -> Unit, modifier: Modifier) {
    // The error container colour shows when today's free queries are used up, and the secondary
    // container colour shows otherwise.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = if (exhausted) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The placeholders are filled in order, so a count of 3 and a limit of 5 read as 3/5.
            Text(
                localize("今日已用 {0}/{1} 次", queryCount, queryLimit),
                Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
            )
            Button(onClick = onUpgradeClick) { `ComposableSingletons$AIFoodQueryScreenKt`.lambda8.invoke(this, currentComposer, 0) }
        }
    }
}

/** One titled paragraph of an answer card, the title led by an emoji. */
@Composable
fun CardSection(icon: String, title: String, content: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The emoji and title are joined with one space into a single label line.
        Text("$icon $title", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(content, style = MaterialTheme.typography.bodyMedium)
    }
}

/** One portion line of an answer card: its name in the accent colour, then the amount. */
@Composable
fun PortionReferenceRow(title: String, value: String, accent: Color) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The pill's background is the accent at 15% alpha, and its text is the full accent
        // colour.
        Surface(shape = RoundedCornerShape(8.dp), color = accent.copy(alpha = 0.15f)) {
            Text(title, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = accent, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
        }
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The stage a running query has reached (the step counter's value), as an icon and a label. */
@Composable
fun StagedTypingIndicator(reveal: Int) {
    // The list is rebuilt and re-localized on every composition. Its order is the order of the
    // counter's values 0 to 4.
    val stages = listOf(
        LoadingStageInfo(Icons.Filled.Search, localize("正在识别食物…")),
        LoadingStageInfo(Icons.Filled.Restaurant, localize("正在查询 FODMAP 数据…")),
        LoadingStageInfo(Icons.Filled.Scale, localize("正在估算安全份量…")),
        LoadingStageInfo(Icons.Filled.Checklist, localize("正在核对风险成分…")),
        LoadingStageInfo(Icons.Filled.Lightbulb, localize("正在整理建议…")),
    )
    // Out-of-range counts are clamped: a counter of -1 shows the search stage, and 7 shows the
    // last stage.
    val stage = stages[reveal.coerceIn(0, stages.lastIndex)]
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // Icon and label animate in separate AnimatedContents, each keyed on its own value, so
        // each animates only when that value changes.
        AnimatedContent(stage.icon, label = "stage_icon") { icon -> `ComposableSingletons$AIFoodQueryScreenKt`.lambda9.invoke(this, icon, currentComposer, 0) }
        AnimatedContent(stage.label, label = "stage_label") { label -> `ComposableSingletons$AIFoodQueryScreenKt`.lambda10.invoke(this, label, currentComposer, 0) }
    }
}

/**
 * An answer's food card (RoutedComposableLambda kind 6 restarts it): AICardBubbleContent tinted by
 * the card's FODMAP level, with the answer's [source] and the [query] that re-asking sends to [onAction].
 */
@Composable
fun AICardBubble(card: AICard, source: String?, query: String?, onAction: (String) -> Unit) {
    // The level is matched in lower case, so "LOW" and "Low" both count as low. Any other level
    // falls back to the outline colour.
    val levelColor = when (card.level.lowercase()) {
        "low" -> MaterialTheme.colorScheme.primary
        "moderate" -> MaterialTheme.colorScheme.tertiary
        "high" -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.outline
    }
    // The bubble background is the level colour at 12% alpha, and the full level colour is its
    // accent.
    AICardBubbleContent(levelColor.copy(alpha = 0.12f), levelColor, card, source, query, onAction).invoke()
}

/**
 * One chat message: the user's on the right; an answer with a food card as AICardBubbleContent
 * (re-asking goes to onAction, the detail link puts the food's id in selection); any other as text.
 */
@Composable
fun MessageBubble(message: ChatMessage, onAction: (String) -> Unit, selection: MutableState<String?>) {
    // Only the exact role "user" counts as the user's own message; every other role is drawn on
    // the left.
    val isMine = message.role == "user"
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start) {
        val card = message.aiCard
        Surface(
            modifier = Modifier.widthIn(max = 340.dp),
            shape = RoundedCornerShape(16.dp),
            color = when {
                // The error check comes first, so a user message flagged as an error still gets
                // the error container, not the primary colour.
                message.isError -> MaterialTheme.colorScheme.errorContainer
                isMine -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.surfaceContainerLow
            },
        ) {
            // A message without a food card is drawn as plain text by ChatBubbleText.
            if (card == null) {
                ChatBubbleText(message, isMine).invoke(currentComposer, 0)
            } else {
                Column {
                    // The message's own content is passed as the query, so re-asking sends that
                    // same text to onAction.
                    AICardBubble(card, message.source, message.content, onAction)
                    // The detail link row appears only when the message carries a food id; tapping
                    // it opens the screen's detail sheet.
                    message.foodId?.let { id ->
                        Row(
                            Modifier.clickable { selection.value = id }.padding(horizontal = 16.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) { `ComposableSingletons$AIFoodQueryScreenKt`.lambda11.invoke(this, currentComposer, 0) }
                    }
                }
            }
        }
    }
}

/** The foods asked about so far, counted by risk (the phase's own levels in bold). */
@Composable
fun SummarySection(safeResults: List<FodmapFood>, cautionResults: List<FodmapFood>, avoidResults: List<FodmapFood>, currentPhase: String) {
    // When all three lists are empty, nothing is drawn at all, not even an empty row.
    if (safeResults.isEmpty() && cautionResults.isEmpty() && avoidResults.isEmpty()) return
    // levelsForPhase can return null, and then no count is shown in bold.
    val allowed = FodmapRules.levelsForPhase(currentPhase)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The order is fixed as low, mid, high, and empty lists are skipped. For example, 2 safe
        // foods and 1 avoid food give a low pill with 2 and a high pill with 1.
        for ((risk, foods) in listOf("low" to safeResults, "mid" to cautionResults, "high" to avoidResults)) {
            if (foods.isEmpty()) continue
            RiskPill(risk)
            Text("${foods.size}", fontWeight = if (allowed != null && risk in allowed) FontWeight.Bold else FontWeight.Normal)
        }
    }
}

/** The three phases in order, the current one marked. */
@Composable
fun PhaseNavigationSection(currentPhase: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The three phases are always shown in this order. A currentPhase that matches none of the
        // keys leaves every pill unmarked.
        for ((phase, label) in listOf("elimination" to localize("排除期"), "challenge" to localize("挑战期"), "personalized" to localize("个体化期"))) {
            val current = phase == currentPhase
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = if (current) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
            ) {
                Text(
                    label,
                    Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.labelMedium,
                    color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = if (current) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
    }
}

/**
 * The AI query's input bar, as SearchFieldLambda restarts it: the field (read-only while a query
 * runs), its clear action, send from the keyboard and the send button.
 */
@Composable
fun AIFoodQueryContent(
    state: AIFoodUiState,
    enabled: Boolean,
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onClearQuery: () -> Unit,
    onSubmit: () -> Unit,
    onQueryFocused: () -> Unit,
    onQueryBlurred: () -> Unit,
    onPrimaryAction: () -> Unit,
    onRequestRegenerate: (String) -> Unit,
    onRequestKeepUserMessages: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The keyboard's Send key calls onSubmit, while the button calls onPrimaryAction. The
        // button's enabled checks are not applied on the keyboard path. The clear icon is present
        // only while the text is non-empty.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f).onFocusChanged { if (it.isFocused) onQueryFocused() else onQueryBlurred() },
            enabled = enabled,
            readOnly = state.isLoading,
            placeholder = { Text(localize("输入要查询的食物…")) },
            trailingIcon = if (query.text.isEmpty()) null else ({ IconButton(onClick = onClearQuery) { androidx.compose.material3.Icon(Icons.Filled.Close, localize("清除")) } }),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onSubmit() }),
            maxLines = 3,
        )
        // The button is enabled only when the bar is enabled, the text is not blank and no query
        // is running, so text of only spaces keeps it disabled.
        FilledIconButton(onClick = onPrimaryAction, enabled = enabled && query.text.isNotBlank() && !state.isLoading) { SendButtonContent(query, state)() }
    }
}

