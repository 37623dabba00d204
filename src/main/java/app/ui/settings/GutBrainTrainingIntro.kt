/*
 * Draws an intro card for a training course: a small localized label with a brain graphic at the
 * far right, a bold title, a short localized description, and a wrapping row of items. All visible
 * text goes through Localizer before display. The wrapping row's items come from a shared
 * composable lambda rather than being built here.
 */
package app.ui.settings

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun GutBrainTrainingIntro() {
    // A spacing of 8dp separates the header row, the title, the description and the wrapping row.
    Column(
        Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(Localizer.localize("\u7cfb\u7edf\u8bfe\u7a0b"),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The weighted spacer takes all free width, which pushes the 64dp brain shape to the
            // right edge of the row.
            Spacer(Modifier.weight(1f))
            GBTBrainShape(Modifier.size(64.dp))
        }
        Text(Localizer.localize("\u80a0\u8111\u5171\u632f\uFF1A\u0037\u5468\u81ea\u5728\u8bad\u7ec3"),
            style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface)
        Text(
            Localizer.localize(
                "\u80a0\u9053\u4e0e\u5927\u8111\u901a\u8fc7\u8ff7\u8d70\u795e\u7ecf\u6301\u7eed\u5bf9\u8bdd\u3002\u4ece\u547c\u5438\u3001\u610f\u8c61\u4e0e\u8eab\u4f53\u6280\u672f\u5165\u624b\uff0c\u5e2e\u4f60\u4ece\u795e\u7ecf\u5c42\u9762\u91cd\u5efa\u80a0\u8111\u4fe1\u4efb\u611f\u3002"),
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // FlowRow moves items onto a new line when they overflow the width, with 4dp between items
        // and 6dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            content = { ComposableSingletons.lambda07.invoke(this, currentComposer, 0) }
        )
    }
}
