/*
 * Lays out the AI food query screen as one vertical column: a quota status area at the top, a
 * scrolling list that fills the remaining height, an optional cancel button, and the query input
 * row pinned at the bottom. All content is read from the AIFoodUiState passed in, and every user
 * action goes back out through the callbacks, so the caller owns the state and decides what
 * happens on submit, cancel, retry and food taps. The text field value is hoisted the same way:
 * query comes in and edits go out through onQueryChange.
 */
package app.ui.food

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.ui.food.AIFoodUiState
import com.prirozo.app.data.model.FodmapFood

import app.i18n.Localizer

@Composable
internal fun AiFoodQueryContent(
    padding: PaddingValues,
    uiState: AIFoodUiState,
    results: LazyListState,
    onFoodClick: (FodmapFood) -> Unit,
    onCancel: () -> Unit,
    onActivateClick: () -> Unit,
    onQuotaRetry: () -> Unit,
    resultsExpanded: MutableState<Boolean>,
    gateTickSeconds: MutableIntState,
    onSubmitQuery: () -> Unit,
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onAction: (String) -> Unit,
    selection: MutableState<String?>,
    loadingStep: MutableIntState,
) {
    // consumeWindowInsets(padding) marks the scaffold padding as already applied, so the following
    // imePadding adds only the part of the keyboard inset that exceeds it instead of stacking
    // both.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .consumeWindowInsets(padding)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The upsell panel shows only once quota is loaded, the user is not a member and the quota
        // gate is not showing; a member, a quota still loading or an open gate each hide it, with
        // a fade either way.
        AnimatedVisibility(
            visible = !uiState.showQuotaGate && uiState.quotaLoaded && !uiState.quotaIsMember,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The call returns a block that is run at once with the AnimatedVisibilityScope as its
            // argument.
            AnimatedFoodQueryContent(
                uiState = uiState,
                onClick = onActivateClick,
            )(this)
        }
        // Until quota is loaded, a status line stands in for the count; when loading failed,
        // quotaError switches the text and adds a retry button wired to onQuotaRetry.
        if (!uiState.quotaLoaded) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (uiState.quotaError) Localizer.localize("读取使用次数失败，请重试") else Localizer.localize("正在同步今日使用次数…"),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (uiState.quotaError) {
                    TextButton(onClick = onQuotaRetry) { Text("重试") }
                }
            }
        }
        // Members see today's count with no limit, while non-members get the animated panel above
        // instead, so at most one of the two appears once quota is loaded, and none while the gate
        // is showing.
        if (uiState.quotaLoaded && uiState.quotaIsMember) {
            Text(
                text = Localizer.localize("今日使用 {0} 次 · 不限次数", uiState.queryCount),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        Text(
            text = Localizer.localize("仅 AI 生成消耗次数，食物库与已审核结果免费。"),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // weight(1f) gives the list all the height left after the status lines and the input row,
        // so the input stays at the bottom and the list scrolls; item order is summary, chat, food
        // results, phase navigation, then any error.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = results,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keys in one LazyColumn must be unique, so the fixed keys here and any that
            // ScreenContent adds must never match each other or the id_index result keys.
            item(key = "summary") {
                SummarySection(
                    safeResults = uiState.safeResults,
                    cautionResults = uiState.cautionResults,
                    avoidResults = uiState.avoidResults,
                    currentPhase = uiState.currentPhase,
                )
            }
            // Keys combine id and position so they stay unique even when results repeat an id,
            // e.g. two entries with id 7 become "7_0" and "7_1". Duplicate keys make LazyColumn
            // throw. Item state follows position rather than the food.
            // The chat: the welcome, the questions and answers, the loading row.
            ScreenContent(uiState, onAction, selection, loadingStep)
            // Every result row is drawn without personalization: isPersonalizedHit is false and
            // matchedVerdict is null for all of them.
            itemsIndexed(
                items = uiState.results,
                key = { index, food: FodmapFood -> "${food.id}_$index" },
            ) { _, food: FodmapFood ->
                FoodRow(
                    food = food,
                    onClick = { onFoodClick(food) },
                    isPersonalizedHit = false,
                    matchedVerdict = null,
                )
            }
            item(key = "phase_nav") {
                PhaseNavigationSection(currentPhase = uiState.currentPhase)
            }
            // The error item has no key, so LazyColumn keys it by its position.
            if (uiState.errorMessage != null) {
                item {
                    Text(
                        text = uiState.errorMessage,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.errorContainer,
                                RoundedCornerShape(12.dp),
                            )
                            .padding(16.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
        // Cancel appears only while loading, the same time the field below is read-only and send
        // is disabled.
        if (uiState.isLoading) {
            TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.End).testTag("ai_food_cancel")) {
                Text("取消")
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The keyboard's Send action and the round button both call onSubmitQuery.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).testTag("ai_food_input"),
                readOnly = uiState.isLoading,
                placeholder = { Text("输入要查询的食物…") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { onSubmitQuery() }),
                maxLines = 3,
                minLines = 1,
                shape = RoundedCornerShape(22.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            // Send needs non-blank text and no request in flight: "  " gives false, and "apple"
            // while isLoading is true also gives false.
            val sendEnabled = query.text.isNotBlank() && !uiState.isLoading
            // A 999.dp corner radius is clamped to half of the 48.dp size, so the button renders
            // as a circle; its color follows sendEnabled.
            Surface(
                onClick = onSubmitQuery,
                modifier = Modifier.size(48.dp).testTag("ai_food_send"),
                enabled = sendEnabled,
                shape = RoundedCornerShape(999.dp),
                color = if (sendEnabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.surfaceContainerHighest
                },
            ) {
                // SendButtonContent returns a composable block, which is invoked immediately as
                // the button's content.
                SendButtonContent(query, uiState)()
            }
        }
    }
}
