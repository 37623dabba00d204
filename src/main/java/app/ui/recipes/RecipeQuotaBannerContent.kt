/*
 * Draws a quota banner: a header row with an icon, a status label and a used/total counter,
 * followed by a full-width progress bar. The single quotaExhausted flag drives every state change,
 * switching the label text and turning the icon, label, counter and bar from their normal colors
 * to the error color. The progress fraction and the counts arrive as separate values, and nothing
 * here checks that progress matches usedCount divided by totalCount.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * progress is passed straight to the indicator as a fraction of the full bar, so 3 of 5 used needs
 * 0.6f from the caller; the error styling follows quotaExhausted alone, not the counts.
 */
class RecipeQuotaBannerContent(
    private val progress: Float,
    private val quotaExhausted: Boolean,
    private val usedCount: Int,
    private val totalCount: Int
) {
    @Composable
operator fun invoke() {
            Column(
                Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Icon(
                        Icons.Filled.AutoAwesome,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = if (quotaExhausted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    )
                    // weight(1f) lets the label take the width left over by the icon and counter,
                    // which pushes the counter to the row's end.
                    Text(
                        if (quotaExhausted) Localizer.localize("今日免费额度已用完") else Localizer.localize("今日免费 AI 食谱推荐"),
                        style = MaterialTheme.typography.labelSmall,
                        color = if (quotaExhausted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.weight(1f),
                    )
                    // The counter is plain interpolation, so usedCount 3 and totalCount 5 show "3
                    // / 5", unlocalized and unclamped; outside the exhausted state it uses
                    // onSurfaceVariant, not primary.
                    Text(
                        "$usedCount / $totalCount",
                        style = MaterialTheme.typography.labelSmall,
                        color = if (quotaExhausted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(Modifier.height(6.dp))
                // The track is outlineVariant at 30% alpha, so the unfilled part of the bar stays
                // faint next to the filled part.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth(),
                    color = if (quotaExhausted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
                )
            }
        }
}
