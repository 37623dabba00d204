/*
 * Builds the content of a sheet that explains the user's current diet phase. It shows a header
 * with a close button, the current phase's title and description, and a fixed disclaimer. Below
 * that come three cards, one per phase, and a button that opens an external research link. Fixed
 * text goes through Localizer.localize, while the current phase's title and description arrive
 * already resolved from the caller. The only link to the rest of the program is currentPhaseKey,
 * which picks the highlighted card, plus the dismiss and link callbacks.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.onboarding.openResearchLink

/**
 * currentPhaseKey is compared against the literal keys "elimination", "challenge" and
 * "personalized". Any other value, including an empty string, leaves every card unhighlighted
 * without error.
 */
@Composable
internal fun ColumnScope.PhaseInfoSheetContent(
    currentPhaseTitle: String,
    currentPhaseDescription: String,
    currentPhaseKey: String,
    uriHandler: UriHandler,
    onDismiss: () -> Unit,
) {
    // verticalScroll comes before both paddings, so the padding sits inside the scrollable content
    // and scrolls with it. The extra 32dp at the bottom keeps the final button clear of the edge
    // when scrolled to the end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the header text take all width not used by the icon button, which
            // pins the close button to the row's end even for short titles.
            Text(
                text = Localizer.localize("了解当前阶段"),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f),
            )
            // Only calls onDismiss; hiding the sheet is left to the caller.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Rounded.Close, contentDescription = Localizer.localize("关闭"))
            }
        }

        // The {0} placeholder in the localized template is filled with currentPhaseTitle.
        Text(
            text = Localizer.localize("为什么现在是{0}？", currentPhaseTitle),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = currentPhaseDescription,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = Localizer.localize("阶段标签反映已保存的计划进度；App 的 8 周是记录节奏，不能说明身体已经适合进入下一阶段。是否进阶应结合症状和医生或营养师的建议。"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

        Text(
            text = Localizer.localize("一共 3 个阶段"),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )

        // Each entry: phase key, title, description
        listOf(
            Triple(
                "elimination",
                Localizer.localize("1 · 排除期"),
                Localizer.localize("通常进行 2–6 周，短期减少高 FODMAP 食物，以低 FODMAP 选择替代，同时记录症状变化。若无改善，建议咨询专业人员，避免自行长期严格限制。"),
            ),
            Triple(
                "challenge",
                Localizer.localize("2 · 挑战期（重引入）"),
                Localizer.localize("症状改善后，在指导下逐组、逐量尝试食物，观察可耐受的种类和份量。每个人的速度不同，不必赶在固定周数完成。"),
            ),
            Triple(
                "personalized",
                Localizer.localize("3 · 个体化饮食期"),
                Localizer.localize("结合挑战结果尽量扩大食物种类，只对个人需要的食物或份量作调整，并在日常生活中继续观察。"),
            ),
        ).forEach { (key, title, description) ->
            val isCurrent = key == currentPhaseKey
            // The card colour depends on isCurrent. For example, with currentPhaseKey "challenge",
            // only the second card gets primaryContainer and the other two use
            // surfaceContainerLow.
            Surface(
                shape = MaterialTheme.shapes.small,
                color = if (isCurrent) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.surfaceContainerLow
                },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Appends the localized current marker only to the matching card; other cards
                    // append an empty string, so their titles stay unchanged.
                    Text(
                        text = title + if (isCurrent) Localizer.localize(" · 当前") else "",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = description,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // Uses the UriHandler passed in from the caller through the onboarding helper. Tapping it
        // does not dismiss the sheet.
        TextButton(
            onClick = { openResearchLink(uriHandler) },
        ) {
            Text(Localizer.localize("查看官方资料"))
        }
    }
}
