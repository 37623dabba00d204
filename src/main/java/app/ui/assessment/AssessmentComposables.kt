/*
 * Holds the composable content for the assessment screens. Two RowScope lambdas fill buttons with
 * a title-medium label. Two LazyItemScope lambdas emit AdviceCard items built from localized
 * lines.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

internal val startButtonContent: @Composable RowScope.() -> Unit = {
    Text(Localizer.localize("开始首次评估"), style = MaterialTheme.typography.titleMedium)
}

/**
 * The card body is one string joined from separately localized pieces; each piece carries its own
 * newlines, which gives a bullet list with a blank line before the closing note.
 */
internal val emergencyWarningItem: @Composable LazyItemScope.() -> Unit = {
    AdviceCard(
        Localizer.localize("⚠️ 需要立刻就医的信号"),
        Localizer.localize("以下症状出现时请暂停低 FODMAP 计划，优先就诊：\n") +
        Localizer.localize("• 便血或黑便\n") +
        Localizer.localize("• 夜间腹痛将你唤醒\n") +
        Localizer.localize("• 近 3 个月非刻意减重 ≥5%\n") +
        Localizer.localize("• 新发的贫血或极度疲乏\n\n") +
        Localizer.localize("这些是「红旗症状」，需由医生排除炎症性肠病、肿瘤等器质性疾病。"),
    )
}

/**
 * Four numbered steps are localized one by one and joined; only the last has no trailing newline.
 */
internal val nextStepsItem: @Composable LazyItemScope.() -> Unit = {
    AdviceCard(
        Localizer.localize("🚀 接下来怎么做"),
        Localizer.localize("1. 前往「查食物」熟悉低 FODMAP 食物清单\n") +
        Localizer.localize("2. 每天记录三餐 + 症状，数据越多越精准\n") +
        Localizer.localize("3. 排除期第 4 周，症状有改善即可进入挑战期\n") +
        Localizer.localize("4. 在「进度」页定期复测，对比基线看改善百分比"),
    )
}

internal val completeButtonContent: @Composable RowScope.() -> Unit = {
    Text(Localizer.localize("完成"), style = MaterialTheme.typography.titleMedium)
}
