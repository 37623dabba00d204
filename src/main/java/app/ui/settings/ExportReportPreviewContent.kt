/*
 * Shows a fixed preview of a six-page report's contents: a bold localized heading, then one
 * smaller, dimmer localized line per page, stacked in a padded column.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize

/**
 * A singleton object is enough, since the content takes no parameters and holds no state.
 */
object ExportReportPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The page count is written into the heading text itself, so it must stay in step with
            // the entries listed below.
            Text(localize("📋 报告内容（共 6 页）"), color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Entries appear in list order, page 1 first; adding or removing one means updating
            // the heading's count too.
            for (line in listOf(localize("第 1 页 · 封面 — 关键指标总览、症状强度和 FODMAP 达标率"), localize("第 2 页 · 症状趋势 — 腹胀 / 腹痛 / 排气 折线图及统计"), localize("第 3 页 · 排便分布 — Bristol 分型分布图及洞察"), localize("第 4 页 · 餐食与心情 — 餐次、FODMAP 等级、常见食物及心情"), localize("第 5 页 · 总结建议 — 个性化洞察与行动清单"), localize("第 6 页 · 挑战结论 — 个人耐受档案（可吃 / 可少量 / 避开）"))) {
                // Each page line is its own Text, so the Column's 6dp spacing separates the
                // entries.
                Text(text = line, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}
