/*
 * Draws the top of the research screen inside a caller's Column: a bold heading, a rounded card
 * with a welcome line, a short summary and a disclaimer, and a button that shows or hides the
 * details. Visibility is not held here. The caller owns detailsExpanded and decides what to render
 * from its value, while the button only flips it.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

/**
 * The ColumnScope receiver means this can only be called inside a Column. The heading, card and
 * button become direct children of that column, placed in that order.
 */
@Composable
internal fun ColumnScope.ResearchHeaderContent(detailsExpanded: MutableState<Boolean>) {
    Text(
        text = localize("低 FODMAP 饮食，\n对肠易激有什么帮助？"),
        modifier = Modifier.testTag("research_heading"),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Bold
    )
    Card(
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(localize("欢迎来到舒安"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(
                localize("一天少肠胀，不用拖着今天。")
            )
            Text(
                localize("肠易激、平时爱放屁腹胀？研究显示，低 FODMAP 饮食可能短期改善腹痛、胀气、便秘等症状，但不同方案有差异。如果症状严重、持续、伴勤便、黑便、明显减重或贫血，请先看医生。参与前需了解自己的症状或诊断。")
            )
            Text(
                text = localize("说明：本文不提供个人化医疗建议。"),
                modifier = Modifier.testTag("research_disclaimer")
            )
            Text(
                text = localize("论文：Doe 等，BMC Med 2024 ｜ 编号 udk-gn: 1902120"),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
    // Toggling rather than setting true lets the same button also close the details: false becomes
    // true, and the next tap returns it to false.
    TextButton(
        onClick = { detailsExpanded.value = !detailsExpanded.value },
        modifier = Modifier.testTag("research_details_open")
    ) {
        Text(
            text = localize("查看试验摘要与边界"),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
