/*
 * Renders the challenge screen header as a lazy list item, with a small secondary subtitle stacked
 * 2 dp above a large semibold title.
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
import app.i18n.Localizer.localize

/**
 * As an extension on LazyItemScope, it can only be called from inside lazy list item content.
 */
@Composable
fun LazyItemScope.ChallengeHeaderItem() {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            localize("7 天循环 · FODMAP 重新引入（B 计划）"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            localize("食物耐受挑战"),
            style = MaterialTheme.typography.displayMedium,
            fontWeight = FontWeight.SemiBold
        )
    }
}
