/*
 * Builds the food search screen for a FODMAP diet: a coachmark tip, a lazily built food list
 * ending in an AI query button and a data note, and a modal bottom sheet with the selected food's
 * details. State comes from FoodSearchViewModel through collectAsState, and the holder is passed
 * down together with the model. findMatchingVerdict cross-checks a food's triggers against the
 * personal verdicts, and verdict levels 1 and 2+ show as warning and block marks. The risk strings
 * "low" and "mid" choose colors and texts, and any other risk value is styled as high. Phases
 * other than "challenge" and "personalized" get the exclusion-phase texts.
 */
package app.ui.food

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.ui.food.FoodSearchViewModel
import com.prirozo.app.data.model.FodmapFood
import app.ui.components.AdaptiveTileGrid
import app.ui.components.CoachmarkId
import app.ui.components.CoachmarkTip
import app.ui.components.FodmapRiskBadge
import dimens.barHeight
import diet.fodmap.FodmapCatalog
import fodmap.FodmapTolerance
import app.i18n.Localizer

/**
 * Entry composable for the screen. The model defaults to a Hilt-provided instance, so callers
 * normally pass only the three callbacks. onAiQuery is wired to the footer button here and is also
 * handed to FoodSearchContent. onAddToMeal reaches the detail sheet only through
 * FoodDetailSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FoodSearchScreen(
    onAiQuery: () -> Unit,
    onPhoto: () -> Unit,
    onAddToMeal: (FodmapFood) -> Unit,
    model: FoodSearchViewModel = hiltViewModel()
) {
    // The State holder is kept as well as its value. The helpers receive the holder so they can
    // read the current state themselves, not a snapshot taken during this composition.
    val stateHolder = model.state.collectAsState()
    // Reading .value here subscribes this composable to the flow, so a new selectedFood recomposes
    // the screen and opens or closes the sheet.
    val state = stateHolder.value

    // The coachmark keeps its natural height and the LazyColumn takes weight(1f) of the remaining
    // height. This keeps the tip fixed above the list instead of scrolling away with it.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surface)) {
        // With onAction = null the tip is given no action callback. The title and body are Chinese
        // source strings passed through Localizer.localize before display, like every other
        // user-facing string on this screen.
        CoachmarkTip(
            id = CoachmarkId.AI_FOOD_QUERY,
            emoji = "🤖",
            title = Localizer.localize("AI 智能查询"),
            body = Localizer.localize("在食物库里找不到的食材，点上方按钮让 AI 帮你分析 FODMAP 含量，还能追问细节。"),
            onAction = null
        )

        // 食物列表占据剩余空间，底部留出栏高
        LazyColumn(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = barHeight)) {
            // This call runs inside the LazyColumn's item-building lambda, so any items it adds
            // come before the footer item declared just below.
            FoodSearchContent(onPhoto, model, stateHolder, onAiQuery)
            // Below the list: the AI query button and the data source note.
            item {
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // This button calls the same onAiQuery callback that is passed to
                    // FoodSearchContent, so both entry points lead to the same destination.
                    TextButton(onClick = { onAiQuery() }) {
                        Text(Localizer.localize("🧪 让 AI 智能分析任意食材"))
                    }
                    // This Spacer adds to the 12.dp spacedBy of the Column, so the gap between the
                    // button and FoodSourceNote is 24.dp. The other gaps in the Column stay at
                    // 12.dp.
                    Spacer(modifier = Modifier.height(12.dp))
                    FoodSourceNote()
                }
            }
        }
    }

    // The sheet exists only while state.selectedFood is non-null. Dismissing it calls
    // model.clearSelection(), and the sheet leaves the composition once the state no longer holds
    // a selected food.
    state.selectedFood?.let { food ->
        ModalBottomSheet(
            onDismissRequest = { model.clearSelection() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // The same stateHolder goes to the sheet content, so the sheet can follow state
            // changes while it stays open.
            FoodDetailSheetContent(food, model, onAddToMeal, stateHolder)
        }
    }
}

/**
 * 仅在个体化阶段，将当前食物与各个群体的个体化 Verdict 交叉比对。
 * 遍历 level ≥ 1 的群体，若它们的关键字命中了当前食物的 Triggers，则返回其中等级最高的结论。
 */
fun findMatchingVerdict(food: FodmapFood, state: FoodSearchUiState): FodmapTolerance? {
    // Returns null at once outside the "personalized" phase, for a food with no triggers, or when
    // no verdicts exist. Callers can pass any food in any phase without checking first.
    if (state.currentPhase != "personalized" || food.triggers.isEmpty() || state.personalVerdicts.isEmpty()) return null
    // match holds the highest-level verdict found so far. Because the level test below is strict,
    // the first verdict seen at a given level wins ties, in the iteration order of
    // personalVerdicts.
    var match: FodmapTolerance? = null
    for ((key, verdict) in state.personalVerdicts) {
        // Verdicts below level 1 never produce a match, so a food can only get a warning (1) or a
        // block (2+) result.
        if (verdict.level < 1) continue
        // A verdict key with no group in FodmapCatalog.groupsByKey is skipped silently instead of
        // failing.
        val group = FodmapCatalog.groupsByKey[key] ?: continue
        for (trigger in food.triggers) {
            // The match is by substring: a trigger matches when it contains any of the group's
            // keywords. Example: verdict A at level 1 and verdict B at level 2 both have a keyword
            // that occurs in this food's triggers. A is seen first and stored, then B replaces it
            // because 2 > 1, so B is returned.
            if (group.keywords.any { keyword -> trigger.contains(keyword) }) {
                if (match == null || verdict.level > match.level) {
                    match = verdict
                }
            }
        }
    }
    return match
}

/** 阶段筛选开关：显示当前阶段及说明，点击切换是否只显示适合该阶段的食物 */
@Composable
internal fun PhaseFilterToggle(
    phase: String,
    isFiltered: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier
) {
    // The label and description come only from phase and isFiltered. The actual filtering happens
    // in the caller's onToggle.
    val colors = MaterialTheme.colorScheme
    // Phases other than "challenge" and "personalized" are labelled as the exclusion phase.
    val phaseLabel = when {
        phase == "challenge" -> Localizer.localize("挑战期")
        phase == "personalized" -> Localizer.localize("个体化期")
        else -> Localizer.localize("排除期")
    }

    // The challenge texts are chosen only when phase is "challenge". Every other phase gets one of
    // the two remaining texts, picked by isFiltered alone.
    val desc = when {
        phase == "challenge" && isFiltered ->
            Localizer.localize("挑战期可在绿灯基础上纳入部分黄灯食物做测试。点此可查看全部。")
        phase == "challenge" ->
            Localizer.localize("正在显示全部食物。开启后只保留挑战期适合的绿灯+黄灯食物。")
        isFiltered ->
            Localizer.localize("排除期建议只吃低 FODMAP（绿灯）食物，帮肠道休息。点此可查看全部。")
        else ->
            Localizer.localize("正在显示全部食物。开启后只保留排除期适合的绿灯食物。")
    }

    // The whole card is the click target through Surface(onClick). The filtered state is shown by
    // a tinted container and a thin primary border, and the unfiltered state has no border.
    Surface(
        onClick = onToggle,
        shape = RoundedCornerShape(12.dp),
        color = if (isFiltered) colors.primaryContainer.copy(alpha = 0.55f)
        else colors.surfaceContainerLow,
        border = if (isFiltered) BorderStroke(1.dp, colors.primary.copy(alpha = 0.18f)) else null,
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.FilterList,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = if (isFiltered) colors.primary else colors.onSurfaceVariant
            )
            Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                Text(
                    phaseLabel,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = if (isFiltered) FontWeight.SemiBold else FontWeight.Normal,
                    color = if (isFiltered) colors.primary else colors.onSurfaceVariant
                )
                // minLines and maxLines are both 2, so the card keeps the same height when the
                // description switches between its longer and shorter texts. Anything past two
                // lines is cut off with an ellipsis.
                Text(
                    desc,
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.onSurfaceVariant.copy(alpha = 0.82f),
                    maxLines = 2,
                    minLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 14.sp
                )
            }
        }
    }
}

// ══════════════════════════════════════════════════════════════
// 子组件
// ══════════════════════════════════════════════════════════════

@Composable
fun FoodRow(
    food: FodmapFood,
    onClick: () -> Unit,
    isPersonalizedHit: Boolean,
    matchedVerdict: FodmapTolerance?
) {
    // The row shows one food. Its colors, status icon, fallback text and pill all come from a
    // single normalised risk string, so the four always agree.
    val colors = MaterialTheme.colorScheme
    val typo = MaterialTheme.typography

    // After this normalisation only "low" and "mid" have their own styles. Any other value,
    // including "high", uses the high-risk styles below.
    val rawRisk = food.phaseRisk
    // "moderate" 视同 "mid"，其余取值保持原样
    val phaseRisk = if (rawRisk == "moderate") "mid" else rawRisk

    // 风险颜色
    val circleColor = when (phaseRisk) {
        "low" -> colors.primaryContainer
        "mid" -> colors.tertiaryContainer
        else -> colors.errorContainer.copy(alpha = 0.4f)
    }
    // The mid and high icon tints are fixed colors, not theme colors. They match the foreground
    // colors RiskPill uses for the same levels.
    val iconColor = when (phaseRisk) {
        "low" -> colors.primary
        "mid" -> androidx.compose.ui.graphics.Color(0xFF00696F)
        else -> androidx.compose.ui.graphics.Color(0xFF8C2F28)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧：分类图标圆
        Box(
            modifier = Modifier.size(48.dp).clip(CircleShape).background(circleColor),
            contentAlignment = Alignment.Center
        ) {
            // FoodCategoryIcon receives the raw category string, while the text label below
            // prefers food.categoryLabel.
            FoodCategoryIcon(category = food.category, tint = iconColor, modifier = Modifier.size(22.dp))
        }

        // 中间：菜名 + 分类 + 推荐摄入量
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(food.name, style = typo.titleMedium, fontWeight = FontWeight.SemiBold, color = colors.onSurface)
                // The star marker depends only on the isPersonalizedHit flag from the caller. It
                // is independent of matchedVerdict, so a row can show both markers.
                if (isPersonalizedHit) {
                    Surface(shape = RoundedCornerShape(999.dp), color = colors.tertiaryContainer) {
                        Text("★", modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.tertiary)
                    }
                }
                // 命中用户的个体化测试结论时，显示提示胶囊
                if (matchedVerdict != null && matchedVerdict.level >= 1) {
                    // Level 2 or higher gets the error-colored 🚫 capsule, and level 1 gets the
                    // tertiary ⚠️ capsule. This uses the same threshold as the detail banner in
                    // FoodDetailContent.
                    val isHigh = matchedVerdict.level >= 2
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = if (isHigh) colors.errorContainer else colors.tertiaryContainer
                    ) {
                        Text(
                            text = if (isHigh) "🚫" else "⚠️",
                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
                            style = MaterialTheme.typography.labelSmall,
                            color = if (isHigh) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.tertiary
                        )
                    }
                }
            }
            // Falls back to the localized raw category when categoryLabel is null.
            Text(food.categoryLabel ?: Localizer.localize(food.category), style = typo.bodySmall, color = colors.onSurfaceVariant)
            // 推荐摄入量用图标展示
            val safeAmount = food.portions.safe.amount.trim()
            // The safe amount is shown only when, after trimming, it is not empty and not "—", "-"
            // or "无". Otherwise a risk-based hint is shown. Example: a "mid" food whose safe
            // amount is " — " displays "少量尝试，注意反应".
            val amountText = if (safeAmount != "—" && safeAmount.isNotEmpty() && safeAmount != "-" && safeAmount != "无") safeAmount
                else when (phaseRisk) { "low" -> Localizer.localize("可正常食用"); "mid" -> Localizer.localize("少量尝试，注意反应"); else -> Localizer.localize("排除期建议避开") }
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
                // The icon and its tint follow the same three-way split as the colors above: check
                // for low, warning for mid, cancel for everything else. The mid tint is a fixed
                // color outside the theme.
                val ic = when (phaseRisk) { "low" -> Icons.Filled.CheckCircle; "mid" -> Icons.Filled.Warning; else -> Icons.Filled.Cancel }
                val tc = when (phaseRisk) { "low" -> colors.primary; "mid" -> androidx.compose.ui.graphics.Color(0xFFFF9800); else -> colors.error }
                Icon(ic, contentDescription = null, modifier = Modifier.size(11.dp), tint = tc)
                Text(amountText, style = typo.labelSmall, color = colors.onSurfaceVariant)
            }
        }

        // 右侧：风险标签胶囊
        RiskPill(phaseRisk)
    }
}

/** 风险等级胶囊 */
@Composable
fun RiskPill(risk: String) {
    // Only "low" and "mid" are recognised, and any other string is shown as high risk. FoodRow
    // converts "moderate" to "mid" before calling, which is why a moderate food shows the mid
    // pill.
    val colors = MaterialTheme.colorScheme
    // A Triple gives background, foreground and label in one when expression, so the three can't
    // fall out of step for a risk level.
    val (bg, fg, label) = when (risk) {
        "low" -> Triple(colors.primaryContainer, colors.primary, Localizer.localize("低风险"))
        "mid" -> Triple(colors.tertiaryContainer, androidx.compose.ui.graphics.Color(0xFF00696F), Localizer.localize("中风险"))
        else -> Triple(colors.errorContainer.copy(alpha = 0.4f), androidx.compose.ui.graphics.Color(0xFF8C2F28), Localizer.localize("高风险"))
    }
    Surface(shape = RoundedCornerShape(999.dp), color = bg) {
        Text(label, modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), style = androidx.compose.material3.MaterialTheme.typography.labelSmall, color = fg)
    }
}

/** 份量卡片：等级图标 + 标签 + 份量 + 备注；份量为空或为占位符时显示“暂无明确数据” */
@Composable
fun PortionRow(label: String, level: String, amount: String, note: String, bg: androidx.compose.ui.graphics.Color, textColor: androidx.compose.ui.graphics.Color) {
    // level only picks the leading emoji. "low" and "mid" have their own marks, and any other
    // value, such as the "high" passed for the avoid row, gets ❌.
    val icon = when (level) { "low" -> "✅"; "mid" -> "⚠️"; else -> "❌" }
    val formatted = amount.trim()
    // The amount is trimmed before the placeholder check. Example: "  -  " trims to "-", which
    // counts as no data, so the row shows "暂无明确数据" in the smaller, muted style instead of the bold
    // amount.
    val hasData = formatted.isNotEmpty() && formatted != "—" && formatted != "-"
    val isEmpty = !hasData
    val displayVal = if (isEmpty) Localizer.localize("暂无明确数据") else formatted
    androidx.compose.material3.Surface(
        shape = RoundedCornerShape(16.dp),
        color = bg,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(18.dp)) {
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("$icon $label", style = androidx.compose.material3.MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold, color = textColor)
                // The weighted Spacer pushes the amount to the end of the row, whatever the label
                // length.
                Spacer(modifier = Modifier.weight(1f))
                Text(displayVal, style = if (isEmpty) MaterialTheme.typography.bodySmall else MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = if (isEmpty) MaterialTheme.colorScheme.onSurfaceVariant else textColor)
            }
            // The note line and the 6.dp gap above it appear only for a non-blank note, so a card
            // without a note is one row tall.
            if (note.isNotBlank()) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(note, style = androidx.compose.material3.MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** 数据来源小字注释 */
@Composable
fun FoodSourceNote() {
    // Draws a small info heading and a disclaimer paragraph at reduced alpha. It is used both in
    // the list footer and at the end of the detail content.
    val colors = MaterialTheme.colorScheme
    val typo = MaterialTheme.typography
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.Info,
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = colors.onSurfaceVariant.copy(alpha = 0.55f)
            )
            Text(Localizer.localize("数据说明"), style = typo.labelSmall, fontWeight = FontWeight.Medium, color = colors.onSurfaceVariant.copy(alpha = 0.65f))
        }
        Text(
            Localizer.localize("份量参考数据来源于 Monash University 低 FODMAP 研究成果，仅供饮食调理参考，不构成医疗建议。不同个体对同一食物的耐受量存在差异，如有疑问请咨询消化科医生或注册营养师。"),
            style = typo.bodySmall,
            color = colors.onSurfaceVariant.copy(alpha = 0.5f),
            lineHeight = 16.sp
        )
    }
}

/** 食物详情：个体化风险提示、名称与分类、阶段提示、份量指南、诱因成分、小贴士与数据说明 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FoodDetailContent(
    food: FodmapFood,
    phase: String,
    onClick: (() -> Unit)? = null,
    verdict: FodmapTolerance? = null
) {
    // The detail sections are stacked in order: verdict banner, header, phase tip, portion guide,
    // triggers, tip text, source note and optional action button. A section whose data is empty is
    // skipped, apart from the safe portion row and the source note, which always appear.
    val colors = MaterialTheme.colorScheme
    val typo = MaterialTheme.typography

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The banner appears only for verdict level 1 or higher. Level 2 or higher switches the
        // tint, icon and wording to the stronger avoid message.
        if (verdict != null && verdict.level >= 1) {
            val isHigh = verdict.level >= 2
            val bg = if (isHigh) MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f) else MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.5f)
            androidx.compose.material3.Surface(
                shape = RoundedCornerShape(16.dp),
                color = bg,
                modifier = Modifier.fillMaxWidth()
            ) {
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    androidx.compose.material3.Icon(
                        imageVector = if (isHigh) Icons.Filled.Cancel else Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (isHigh) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.tertiary
                    )
                    // The verdict's label is inserted into the sentence with a string template,
                    // and this text is not passed through Localizer.localize.
                    Text(
                        if (isHigh) "只要包含【${verdict.label}】，碳水过高，强烈建议避开或极微量测试。" else "只要包含【${verdict.label}】，碳水过高，建议少量测试并记录。",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Bold,
                        color = if (isHigh) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onTertiaryContainer
                    )
                }
            }
        }
        androidx.compose.foundation.layout.Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // FodmapRiskBadge receives the raw phaseRisk, without the "moderate" to "mid" mapping
            // done in FoodRow.
            FodmapRiskBadge(food.phaseRisk)
            androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(food.name, style = typo.headlineSmall, fontWeight = FontWeight.SemiBold)
                Text(food.categoryLabel ?: Localizer.localize(food.category), style = typo.bodyMedium, color = colors.onSurfaceVariant)
                // At most the first four aliases are shown, joined by "、". Example: six aliases
                // show only the first four.
                if (food.aliases.isNotEmpty()) {
                    Text(
                        Localizer.localize("又称：") + food.aliases.take(4).joinToString("、"),
                        style = typo.bodySmall,
                        color = colors.onSurfaceVariant.copy(alpha = 0.7f)
                    )
                }
            }
        }
        FoodPhaseTipCard(food, phase)
        androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(Localizer.localize("份量指南"), style = typo.titleLarge, fontWeight = FontWeight.SemiBold)
            // The safe row is always added, even when its amount is a placeholder. In that case
            // PortionRow itself shows the no-data text.
            PortionRow(Localizer.localize("安全份量"), "low", food.portions.safe.amount, food.portions.safe.note, colors.primaryContainer.copy(alpha = 0.35f), colors.primary)
            val cautionAmount = food.portions.caution.amount.trim()
            // The caution and avoid rows are hidden entirely when their trimmed amount is empty,
            // "—" or "-". Unlike the safe row, they don't show the no-data text.
            if (cautionAmount.isNotEmpty() && cautionAmount != "—" && cautionAmount != "-") {
                PortionRow(Localizer.localize("谨慎份量"), "mid", cautionAmount, food.portions.caution.note, colors.tertiaryContainer.copy(alpha = 0.35f), colors.tertiary)
            }
            val avoidAmount = food.portions.avoid.amount.trim()
            if (avoidAmount.isNotEmpty() && avoidAmount != "—" && avoidAmount != "-") {
                PortionRow(Localizer.localize("建议避开"), "high", avoidAmount, food.portions.avoid.note, colors.errorContainer.copy(alpha = 0.35f), colors.error)
            }
        }
        if (food.triggers.isNotEmpty()) {
            androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(Localizer.localize("可能的诱因成分"), style = typo.titleLarge, fontWeight = FontWeight.SemiBold)
                // FlowRow wraps the trigger chips onto new lines, with 6.dp spacing both
                // horizontally and vertically.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    food.triggers.forEach { trigger ->
                        androidx.compose.material3.Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                            Text(trigger, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
        }
        // The tip box appears for any non-blank chineseTip, while FoodPhaseTipCard also excludes
        // "—". The same tip can therefore appear both in the phase card and here.
        if (food.chineseTip.isNotBlank()) {
            androidx.compose.material3.Surface(
                shape = MaterialTheme.shapes.medium,
                color = colors.primaryContainer.copy(alpha = 0.5f),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(food.chineseTip, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
            }
        }
        FoodSourceNote()
        // The action button appears only when onClick is given. FoodSearchScreen always passes
        // one, which hands the shown food to onAddToMeal.
        if (onClick != null) {
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colors.primary)
            ) { Text(Localizer.localize("决定要吃，去记录餐时"), fontWeight = FontWeight.Bold) }
        }
    }
}

/**
 * Picks a title by phase and a body from phase, phaseRisk and chineseTip, then draws them beside a
 * 💡 circle.
 */
@Composable
fun FoodPhaseTipCard(food: FodmapFood, phase: String) {
    val title = when {
        phase == "challenge" -> Localizer.localize("挑战期提示")
        phase == "personalized" -> Localizer.localize("个体化阶段提示")
        else -> Localizer.localize("排除期建议")
    }
    val tipBody = when {
        // This compares the raw food.phaseRisk. Only "high" and "mid" (or "moderate") get their
        // own challenge text, and every other value gets the low-FODMAP text.
        phase == "challenge" -> when (food.phaseRisk) {
            "high" -> Localizer.localize("挑战期：如尚未测试该食物所属的 FODMAP 组，请按挑战协议进行（Day 1 少量 → Day 3 较大量），同时记录症状。")
            "mid", "moderate" -> Localizer.localize("挑战期：可适量尝试，注意记录 6h / 12h / 24h 的身体反应。")
            else -> Localizer.localize("低 FODMAP 食物，挑战期和排除期均可正常食用。")
        }
        // In the personalized phase a non-blank tip other than "—" is appended after a blank line.
        // Otherwise only the fixed sentence is shown.
        phase == "personalized" -> Localizer.localize("个体化阶段：根据您的挑战结果决定是否纳入常规饮食。") + (food.chineseTip.takeIf { it.isNotBlank() && it != "—" }?.let { "\n\n$it" } ?: "")
        // In every other phase a usable chineseTip replaces the risk-based text completely. The
        // "high" check below runs only when no such tip exists. Any risk other than "high" gets
        // the safe-portion text.
        food.chineseTip.takeIf { it.isNotBlank() && it != "—" } != null -> food.chineseTip
        food.phaseRisk == "high" -> Localizer.localize("排除期请完全避开此食物。")
        else -> Localizer.localize("排除期可按安全份量食用。")
    }
    androidx.compose.material3.Surface(
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        shadowElevation = 1.dp,
        modifier = Modifier.fillMaxWidth()
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.65f)),
                contentAlignment = Alignment.Center
            ) {
                Text("💡", style = MaterialTheme.typography.labelLarge)
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    tipBody,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

// ══════════════════════════════════════════════════════════════
// 分类图标圆（选中时渐变底 + 白色图标）
// ══════════════════════════════════════════════════════════════
@Composable
internal fun CategoryIconCell(
    cat: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The selected cell gets a gradient circle from primary to primary at 82% alpha, with a white
    // icon and a primary, semibold label. Unselected cells use a flat surface fill and
    // onSurfaceVariant colors.
    val schemeAll = MaterialTheme.colorScheme
    val gradStart = schemeAll.primary
    val gradEnd   = schemeAll.primary.copy(alpha = 0.82f)
    val bgModifier = if (isSelected) Modifier.background(Brush.linearGradient(listOf(gradStart, gradEnd)))
    else Modifier.background(schemeAll.surfaceContainerLow)
    val iconTint = if (isSelected) Color.White else schemeAll.onSurfaceVariant
    val labelColor = if (isSelected) schemeAll.primary else schemeAll.onSurfaceVariant

    // The caller's modifier comes first and clickable is added after it, so the click area covers
    // whatever size the grid gives the cell.
    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The clip is applied before bgModifier, so the gradient or flat fill is drawn inside the
        // 44.dp circle and not as a square.
        Box(
            modifier = Modifier
                .size(44.dp).clip(CircleShape).then(bgModifier),
            contentAlignment = Alignment.Center
        ) {
            FoodCategoryIcon(cat, iconTint, Modifier.size(20.dp))
        }
        Text(
            Localizer.localize(cat),
            color = labelColor,
            fontSize = 11.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

/** 分类图标网格：最多 5 列，每格最小宽度 76dp */
@Composable
internal fun CategoryIconGrid(
    categories: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier
) {
    // AdaptiveTileGrid receives maxColumns = 5 and tileWidth = 76f. Each tile's cell modifier is
    // passed to CategoryIconCell, so the grid decides the cell's size.
    AdaptiveTileGrid(
        items = categories,
        maxColumns = 5,
        tileWidth = 76f,
        modifier = modifier
    ) { coins, cell ->
        CategoryIconCell(coins, selected == coins, { onSelect(coins) }, modifier = cell)
    }
}
