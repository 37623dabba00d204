/*
 * Renders a header for a lazy list item: a title-sized, semi-bold prompt to choose a FODMAP group,
 * and below it a muted note on the schedule (one group at a time, about 7 days each, 6 groups).
 * Each text goes through Localizer.localize before display. The invoke operator is an extension on
 * LazyItemScope, so it can only be called from inside a lazy list item.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object ChallengeGroupLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = Localizer.localize("选择挑战的 FODMAP 组"),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            // The two literals are joined at compile time, so the whole joined sentence is the
            // single key passed to Localizer.localize.
            Text(
                text = Localizer.localize("每次挑战一组，每组约 7 天，共 6 组，全部完成约需 6 周或更长。" +
                        "症状稳定后再开始下一组。"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
