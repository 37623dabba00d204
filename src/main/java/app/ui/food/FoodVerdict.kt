/*
 * Models the verdict that opens an AI food explanation as a level plus a label, and draws it as a
 * badge. VerdictBadge reads only these two fields: the level picks the colour pair and the
 * fallback word, and the label decides whether that word is shown.
 */
package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

/** The verdict an AI explanation opens with: "[[VERDICT:avoid|caution|safe]] label" (the first commit's SafetyLevel). */
typealias VerdictLevel = SafetyLevel

data class FoodVerdict(val level: VerdictLevel, val label: String)

/** The verdict as a coloured badge; a blank label shows the level's own word. */
@Composable
fun VerdictBadge(verdict: FoodVerdict) {
    /**
     * The when must cover every level, so adding a level to SafetyLevel stops this from compiling
     * until it gets a colour pair and word here.
     */
    val (container, content, word) = when (verdict.level) {
        VerdictLevel.AVOID -> Triple(MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer, localize("建议避开"))
        VerdictLevel.CAUTION -> Triple(MaterialTheme.colorScheme.tertiaryContainer, MaterialTheme.colorScheme.onTertiaryContainer, localize("谨慎食用"))
        VerdictLevel.SAFE -> Triple(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, localize("可以吃"))
    }
    /**
     * contentColor passes the on-container colour down, so the Text inside takes it without a
     * colour argument of its own.
     */
    Surface(shape = RoundedCornerShape(12.dp), color = container, contentColor = content) {
        Text(
            verdict.label.ifBlank { word },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
