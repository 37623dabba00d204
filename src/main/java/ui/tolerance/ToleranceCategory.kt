package ui.tolerance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize
import diet.fodmap.FodmapGroup
import fodmap.FodmapTolerance

/** One FODMAP group of the tolerance profile and its assessed level, null while untested. */
data class ToleranceCategory(val group: FodmapGroup, val result: FodmapTolerance?)

/** A group's card: its name, its level (or that it is untested) and example foods. */
@Composable
fun ToleranceCategoryCard(category: ToleranceCategory, ui: ToleranceProfileState) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                "${category.group.emoji} ${localize(category.group.label)}",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(localize(category.result?.tolerance?.description ?: "未测试"), style = MaterialTheme.typography.bodyMedium)
            val examples = ui.classExamples[category.group.key].orEmpty()
            if (examples.isNotEmpty()) {
                Text(
                    localize("例如：") + examples.joinToString("、"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
