/*
 * Draws the body of a bottom sheet for AI recipe recommendations as a stateless Compose layout.
 * All data comes in as parameters, and every user action leaves through a callback. From top to
 * bottom it shows a header with a close button, an intro row, a summary card, the quota, error and
 * upgrade notices, a requirement text field and a submit button. Below that comes either a cancel
 * button with a placeholder while generating, or a quick-start area with a random prompt and
 * scenario tiles. The caller owns `userRequirement` and must write back what `onRequirementChange`
 * delivers. The only state this code writes directly is `requirementFocused`.
 */
package app.ui.recipes

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.prirozo.app.data.remote.AIQuotaUsage

import app.i18n.Localizer
import app.ui.components.AdaptiveTileGrid

/**
 * Any negative `remainingQuota` counts as "not loaded yet" and drives the sync row. The quota
 * banner takes its limit from `quotaTotal` rather than from `quotaUsage`. `isGenerating` both
 * disables input and swaps the bottom section. `randomPrompt` and `scenarios` feed only the
 * quick-start area, which is composed only when not generating.
 */
@Composable
fun ColumnScope.AiRecommendSheetContent(
    scrollState: ScrollState,
    colorScheme: ColorScheme,
    remainingQuota: Int,
    errorMessage: String?,
    quotaUsage: AIQuotaUsage?,
    quotaTotal: Int,
    onOpenPurchase: () -> Unit,
    showUpgradePrompt: Boolean,
    onDismiss: () -> Unit,
    summaryTitle: String,
    summaryText: String,
    quotaLoadFailed: Boolean,
    onRefresh: () -> Unit,
    isGenerating: Boolean,
    userRequirement: String,
    onGenerate: (String) -> Unit,
    onRequirementChange: (String) -> Unit,
    onCancel: () -> Unit,
    requirementFocused: MutableState<Boolean>,
    randomPrompt: String,
    scenarios: List<String>
) {
    // The scroll position lives in the caller's `scrollState`. `imePadding` comes after
    // `verticalScroll`, so the keyboard inset is added inside the scrollable content, and the
    // field and button can still be scrolled above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp)
            .padding(bottom = 29.dp)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This spacer is the first child, so nothing comes before it, and the 12dp `spacedBy` gap
        // follows it: the header starts 27 + 12 = 39dp below the sheet top.
        Spacer(modifier = Modifier.height(27.dp))
        // The Box stacks the centred title and the close button. The title's 44dp side padding
        // keeps long centred text from running under the 36dp button at the end.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = Localizer.localize("AI 食谱推荐"),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 44.dp),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
            // The clickable Surface acts as the dismiss button. A 999dp corner radius is clamped
            // to half the side, so the 36dp surface is drawn as a circle.
            Surface(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(36.dp),
                shape = RoundedCornerShape(999.dp),
                color = colorScheme.surfaceContainerHigh
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = Localizer.localize("关闭"),
                        tint = colorScheme.onSurface
                    )
                }
            }
        }
        // The column adds a 12dp gap on each side of this spacer, giving 12 + 13 + 12 = 37dp
        // between the header and the intro row.
        Spacer(modifier = Modifier.height(13.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 56dp badge is clipped before its background is drawn, so the gradient from full
            // primary to 78% alpha primary fills only the rounded square.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorScheme.primary,
                                colorScheme.primary.copy(alpha = 0.78f)
                            )
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The white tint is fixed rather than theme-derived, and the null description
                // marks the icon as decorative next to the heading.
                Icon(
                    imageVector = Icons.Default.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = Localizer.localize("我来为你定制一份食谱"),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = colorScheme.onSurface
                )
                // `fillMaxWidth` lets the subtitle take the row's remaining width and wrap there
                // instead of pushing past the sheet edge.
                Text(
                    text = Localizer.localize("基于你的症状、偏好和手头食材，给出低 FODMAP 食谱建议"),
                    style = MaterialTheme.typography.bodySmall,
                    color = colorScheme.onSurfaceVariant,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // The summary card shows `summaryTitle` and `summaryText` exactly as the caller passes
        // them.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = colorScheme.surfaceContainerLowest
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = summaryTitle,
                    style = MaterialTheme.typography.labelMedium,
                    color = colorScheme.onSurfaceVariant
                )
                Text(
                    text = summaryText,
                    style = MaterialTheme.typography.bodySmall,
                    color = colorScheme.onSurface
                )
            }
        }

        // A negative quota means the usage count has not been loaded yet
        if (remainingQuota < 0) {
            // For example, with `remainingQuota` = -1 and `quotaLoadFailed` false, only the
            // syncing text appears. Once the load fails, the failure text appears with a retry
            // button that calls `onRefresh`.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // `weight(1f)` lets the message take all free width, so the retry button, when
                // present, sits at the row's end.
                Text(
                    text = if (quotaLoadFailed) Localizer.localize("读取使用次数失败，请重试") else Localizer.localize("正在同步今日使用次数…"),
                    style = MaterialTheme.typography.bodySmall,
                    color = colorScheme.onSurfaceVariant,
                    modifier = Modifier.weight(1f)
                )
                if (quotaLoadFailed) {
                    TextButton(onClick = onRefresh) {
                        Text(text = Localizer.localize("重试"))
                    }
                }
            }
        }

        // The error card depends only on `errorMessage` being non-null. It can appear together
        // with the quota row, the banner and the upgrade prompt.
        if (errorMessage != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = colorScheme.errorContainer.copy(alpha = 0.3f)
            ) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(12.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = colorScheme.onErrorContainer
                )
            }
        }
        // The banner shows only when usage has loaded and the user is neither a member nor
        // unlimited. A null `quotaUsage` hides it entirely.
        if (quotaUsage != null && !quotaUsage.isMember && !quotaUsage.unlimited) {
            val isQuotaExhausted = quotaUsage.exhausted
            RecipeQuotaBanner(
                used = quotaUsage.used,
                limit = quotaTotal,
                exhausted = isQuotaExhausted,
                onClick = onOpenPurchase
            )
        }
        // The upgrade notice depends only on `showUpgradePrompt`, not on `quotaUsage.exhausted`,
        // so it can appear alongside an exhausted banner. Both the banner and this button send the
        // user to `onOpenPurchase`.
        if (showUpgradePrompt) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                color = colorScheme.errorContainer.copy(alpha = 0.35f)
            ) {
                Text(
                    text = Localizer.localize("今日 AI 推荐次数已用完"),
                    modifier = Modifier.padding(12.dp),
                    color = colorScheme.onErrorContainer
                )
            }
            Button(
                onClick = onOpenPurchase,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(22.dp)
            ) {
                Text(text = Localizer.localize("升级继续使用"))
            }
        }
        Text(
            text = Localizer.localize("描述你的需求"),
            style = MaterialTheme.typography.labelMedium,
            color = colorScheme.onSurfaceVariant
        )

        // The field is controlled: it shows `userRequirement` and sends each edit to
        // `onRequirementChange`, so typing has no visible effect unless the caller stores the new
        // value. It is disabled while generating. Every focus change is written into
        // `requirementFocused` for the caller to read.
        TextField(
                value = userRequirement,
                onValueChange = onRequirementChange,
                enabled = !isGenerating,
                textStyle = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(110.dp)
                    .onFocusChanged { state ->
                        requirementFocused.value = state.isFocused
                    },
                placeholder = {
                    Text(
                        text = Localizer.localize("例如：我三餐后腹胀得厉害，有点焦虑，只想吃米饭面食，手头有鸡蛋牛肉。"),
                        style = MaterialTheme.typography.bodySmall,
                        color = colorScheme.onSurfaceVariant.copy(alpha = 0.8f)
                    )
                },
                shape = RoundedCornerShape(22.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colorScheme.surfaceContainerLow,
                    unfocusedContainerColor = colorScheme.surfaceContainerLow,
                    disabledContainerColor = colorScheme.surfaceContainerLow.copy(alpha = 0.72f),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (!isGenerating && userRequirement.isNotBlank()) {
                            // The keyboard Done action does not pass through the submit button's
                            // `enabled` flag, so it repeats the blank and generating checks. Only
                            // the sent text is trimmed: typing "  rice  " sends "rice" while the
                            // field still holds the spaces.
                            onGenerate(userRequirement.trim())
                        }
                    }
                ),
                maxLines = 4,
                minLines = 3
            )

        // This is the single gate for the submit button. For example, "   " is blank, so it gives
        // false and the button stays disabled and faded.
        val canSubmit = userRequirement.isNotBlank() && !isGenerating
        // The enabled gradient runs from full primary to 82% alpha. The disabled one runs from 24%
        // to 20% alpha, giving a washed-out pill.
        val submitGradient = if (canSubmit) {
            Brush.horizontalGradient(
                listOf(
                    colorScheme.primary,
                    colorScheme.primary.copy(alpha = 0.82f)
                )
            )
        } else {
            Brush.horizontalGradient(
                listOf(
                    colorScheme.primary.copy(alpha = 0.24f),
                    colorScheme.primary.copy(alpha = 0.2f)
                )
            )
        }
        // The text colour follows the same flag, so the label, icon and spinner keep contrast
        // against whichever gradient is drawn.
        val submitTextColor = if (canSubmit) {
            colorScheme.onPrimary
        } else {
            colorScheme.onSurfaceVariant
        }
        // A Box with `clickable` stands in for a Button so it can paint a gradient. The clip comes
        // before `background` and `clickable`, so both the fill and the press ripple stay inside
        // the pill. With `enabled = canSubmit`, taps do nothing while disabled.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(submitGradient)
                .clickable(
                    enabled = canSubmit,
                    onClick = { onGenerate(userRequirement.trim()) }
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // `canSubmit` is false while generating, so this spinner label always appears on
                // the faded, non-clickable button.
                if (isGenerating) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp,
                        color = submitTextColor
                    )
                    Text(
                        text = Localizer.localize("生成中…"),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = submitTextColor
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.AutoAwesome,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = submitTextColor
                    )
                    Text(
                        text = Localizer.localize("让 AI 推荐"),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = submitTextColor
                    )
                }
            }
        }
        // The `align` here uses the enclosing Column's scope to centre the cancel button. The
        // placeholder then takes the place of the whole quick-start section until generation
        // stops.
        if (isGenerating) {
            TextButton(
                onClick = onCancel,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(text = Localizer.localize("停止生成"))
            }
            AiGeneratingPlaceholder()
        } else {
            Text(
                text = Localizer.localize("输入你的需求或选择下方场景后即可生成"),
                style = MaterialTheme.typography.labelSmall,
                color = colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = Localizer.localize("快速开始"),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    color = colorScheme.onSurface
                )
                // The tap first writes `randomPrompt` into the requirement, so the field shows
                // what was sent, then generates with it untrimmed. It skips the `isGenerating`
                // check because it is only composed when not generating.
                Surface(
                    onClick = {
                        onRequirementChange(randomPrompt)
                        onGenerate(randomPrompt)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = colorScheme.primaryContainer.copy(alpha = 0.62f)
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.AutoAwesome,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = Localizer.localize("让 AI 随机推荐"),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.SemiBold,
                            color = colorScheme.onSurface
                        )
                    }
                }
                // `AdaptiveTileGrid` takes a plain Float, so `.value` strips the dp unit and
                // passes 240.
                val tileBaseWidth = 240.dp
                // Each scenario string becomes one tile in the cell the grid provides. The tile
                // gets `onRequirementChange` as `onSelect` and `onGenerate` as `onRetry`, so it
                // reaches the same requirement and generate paths as the field and the button.
                AdaptiveTileGrid(
                    items = scenarios,
                    tileWidth = tileBaseWidth.value
                ) { template, cell ->
                    AiRecommendTile(
                        prompt = template,
                        tileModifier = cell,
                        colorScheme = colorScheme,
                        onSelect = onRequirementChange,
                        onRetry = onGenerate
                    )
                }
            }
        }
    }
}
