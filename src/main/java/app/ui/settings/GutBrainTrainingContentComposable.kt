/*
 * Lays out a full-width column with 16 dp padding. It shows a top row with a small label on the
 * left and a 64 dp GBTToolsShape pushed to the right, then a bold title, a short description, and
 * a wrapping row of items that comes from ComposableSingletons.lambda21. All visible text goes
 * through Localizer.localize, and the secondary text uses the theme's onSurfaceVariant color.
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

object GutBrainTrainingContentComposable {
    /**
     * The opt-in lets this function call layout APIs marked ExperimentalLayoutApi.
     */
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @Composable
    fun Content() {
        // spacedBy(8.dp) puts 8 dp between each pair of children, so five children get four gaps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(text = Localizer.localize("按需使用"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                // weight(1f) gives the spacer all the width the row has left, which pushes the
                // shape to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                GBTToolsShape(modifier = Modifier.size(64.dp))
            }
            Text(text = Localizer.localize("急性工具包"), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(
                text = Localizer.localize("症状出现时随时使用，无需按顺序，每次 2–5 分钟，可配合 7 周课程也可完全独立使用。"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Items wrap to a new line when the width runs out, with 4 dp between neighbors, and
            // the shared lambda is invoked with this row's scope and the current composer.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                content = { ComposableSingletons.lambda21.invoke(this, currentComposer, 0) }
            )
        }
    }
}
