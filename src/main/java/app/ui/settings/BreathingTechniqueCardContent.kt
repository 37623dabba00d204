/*
 * Renders the body of a breathing technique card. A header row puts the rhythm label and name
 * beside a fixed 72dp illustration, then come the description and a wrapping row with one tag per
 * phase. Every value shown comes from the BreathingTechnique passed in, and the function holds no
 * state.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.sp

/**
 * The opt-in is required because FlowRow below is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BreathingTechniqueCardContent(technique: BreathingTechnique) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // weight(1f) gives the text column all the width left after the illustration and the
            // 12dp gap, so a long name wraps instead of pushing the illustration out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = technique.rhythm,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelSmall
                )
                Text(
                    text = technique.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The illustration is picked by the technique id, not by its name.
            BreathingTechniqueIllustration(
                key = technique.id,
                modifier = Modifier.size(72.dp)
            )
        }
        Text(
            text = technique.description,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall
        )
        // FlowRow moves tags that do not fit onto a new line; only horizontal spacing is set, so
        // wrapped lines sit with no vertical gap.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // One tag per phase, e.g. "吸气 4s".
            technique.phases.forEach { Text("${it.label} ${it.seconds}s", style = MaterialTheme.typography.labelSmall) }
        }
    }
}
