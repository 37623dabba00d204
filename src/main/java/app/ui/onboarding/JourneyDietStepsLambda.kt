/*
 * Draws a full-width padded column of three numbered guide rows, separated by inset,
 * half-transparent dividers, and passes each row title and description through localize before
 * display. Because it is a single top-level value, every caller that hands it to a ColumnScope
 * content slot gets the same lambda instance. The rows themselves are drawn by GuideRow, which is
 * given the step number as a string.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localize

/**
 * One shared composable ColumnScope content lambda, so the same instance can
 * be passed wherever a content lambda is expected.
 */
internal val JourneyDietStepsLambda: @Composable ColumnScope.() -> Unit = {
    run {
        // The column fills the parent's width with 18dp padding on every side. spacedBy puts 16dp
        // between neighbouring children only, so rows and dividers alternate with even gaps and
        // there is no extra space at the top or bottom.
        Column(
            Modifier.fillMaxWidth().padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            GuideRow("1", localize("先留下日常记录"), localize("记录吃了什么，以及身体有什么感受。"))
            // The divider starts 48dp in from the start edge and uses outlineVariant at 50% alpha,
            // so it draws lighter than a full outline. The second divider repeats exactly the same
            // styling.
            HorizontalDivider(Modifier.padding(start = 48.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
            GuideRow("2", localize("了解排除阶段"), localize("在合适的指导下，尝试减少高 FODMAP 食物。"))
            HorizontalDivider(Modifier.padding(start = 48.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
            GuideRow("3", localize("逐步重新引入"), localize("分组尝试并记录反应，观察自己的耐受范围。"))
        }
    }
}
