/*
 * Draws an AI result card: a tinted header with the FODMAP level, then a padded body that can show
 * portion rows, a source label, risk and advice sections, and a regenerate button, and always ends
 * with a disclaimer. Every value comes from the constructor, and nothing is remembered between
 * recompositions. Because the class is itself a composable function type, callers keep an instance
 * and invoke it. Each optional section shows only when its own field is non-blank or non-null, so
 * a sparse card shrinks to the header, the source label and the disclaimer.
 */
package app.ui.food

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prirozo.app.data.remote.AICard
import app.i18n.Localizer

/**
 * AI 结构化卡片气泡内容：FODMAP 等级、份量参考、来源、风险成分与建议；
 * 来源为数据库且有查询内容时附查询按钮，末尾附免责声明。
 */
class AICardBubbleContent(
    val backgroundColor: Color,
    val levelColor: Color,
    val card: AICard,
    /** 来源标识（"cache" / "database" 等）；为 null 时不显示来源。 */
    val source: String?,
    /** 来源为 "database" 时由查询按钮传给 [onQuery]。 */
    val query: String?,
    val onQuery: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // Only this header column gets backgroundColor, and fillMaxWidth stretches the tint
            // across the whole bubble width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = Localizer.localize("FODMAP 等级："),
                    style = MaterialTheme.typography.labelMedium,
                    color = levelColor,
                )
                // A non-blank levelText is shown as is. Otherwise level is lowercased before
                // matching, so "Low" and "LOW" both give the low label, while an unmatched value
                // such as "medium" gives the unknown label.
                val levelText = card.levelText.ifBlank {
                    when (card.level.lowercase()) {
                        "low" -> Localizer.localize("低")
                        "moderate" -> Localizer.localize("中")
                        "high" -> Localizer.localize("高")
                        else -> Localizer.localize("未知")
                    }
                }
                Text(
                    levelText,
                    style = MaterialTheme.typography.titleSmall,
                    color = levelColor,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The block appears when either condition holds. If hasFullPortions is true but
                // safePortion is blank, the safe row still shows and displays "—".
                if (card.safePortion.isNotBlank() || card.hasFullPortions) {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(
                            Localizer.localize("份量参考"),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // 仅对已知等级使用语义色，否则统一用描边色
                        val standard = card.level.lowercase() in setOf("low", "moderate", "high")
                        val leanColor = MaterialTheme.colorScheme.outline
                        // Inside the block the safe row is always drawn. The caution and avoid
                        // rows below are drawn only when their values are present.
                        PortionReferenceRow(
                            title = Localizer.localize("安全份量"),
                            value = card.safePortion.ifBlank { "—" },
                            accent = if (standard) MaterialTheme.colorScheme.primary else leanColor,
                        )
                        // A caution row is skipped when cautionPortion is null or only whitespace.
                        // The same rule applies to avoidPortion below.
                        card.cautionPortion?.takeIf { it.isNotBlank() }?.let { value ->
                            PortionReferenceRow(
                                title = Localizer.localize("谨慎份量"),
                                value = value,
                                accent = if (standard) MaterialTheme.colorScheme.tertiary else leanColor,
                            )
                        }
                        card.avoidPortion?.takeIf { it.isNotBlank() }?.let { value ->
                            PortionReferenceRow(
                                title = Localizer.localize("触发份量"),
                                value = value,
                                accent = if (standard) MaterialTheme.colorScheme.error else leanColor,
                            )
                        }
                    }
                }
                // A null source hides the label entirely. "cache" and "database" each get their
                // own text. Any other non-null string, for example "model", falls back to the
                // generic AI label.
                if (source != null) {
                    Text(
                        when (source) {
                            "cache" -> Localizer.localize("AI生成/辅助分析（已审核）")
                            "database" -> Localizer.localize("数据库")
                            else -> Localizer.localize("AI生成/辅助分析")
                        },
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (card.risks.isNotBlank()) CardSection("⚗️", Localizer.localize("主要风险成分"), card.risks)
                if (card.advice.isNotBlank()) CardSection("💡", Localizer.localize("AI辅助建议"), card.advice)
                // The button needs both a "database" source and a non-null query. An empty query
                // string still shows the button, because only null is checked.
                if (source == "database" && query != null) {
                    Spacer(Modifier.height(4.dp))
                    // The click passes the query value captured when this instance was built, not
                    // a value re-read at click time.
                    TextButton(onClick = { onQuery(query) }, modifier = Modifier.fillMaxWidth()) {
                        Text(Localizer.localize("↻ AI 生成"))
                    }
                }
                // The disclaimer is drawn unconditionally as the last item in the body, whatever
                // the card contains.
                Text(
                    text = Localizer.localize("本内容由人工智能模型生成或辅助分析，仅供参考，不构成医疗诊断、治疗或用药建议。"),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                )
            }
        }
    }
}
