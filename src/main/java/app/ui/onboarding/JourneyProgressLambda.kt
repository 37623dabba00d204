/*
 * Shows a short pacing note in a padded column: a semibold heading followed by a smaller, muted
 * paragraph. The paragraph says the eight-week schedule is the app's guidance and not the study
 * duration, and that reintroduction may take longer. Both strings pass through localize. Unlike
 * the guide steps, this column has no fillMaxWidth, so it only takes the width its text needs.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

/**
 * One shared composable ColumnScope content lambda, so it can be passed as a
 * content lambda.
 */
internal val JourneyProgressLambda: @Composable ColumnScope.() -> Unit = {
    run {
        Column(
            Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                localize("按自己的进度进行"),
                fontWeight = FontWeight.SemiBold,
            )
            // The onSurfaceVariant colour and bodySmall type keep this paragraph visually below
            // the heading. The 8dp spacing sits only between the two texts.
            Text(
                localize("8 周是 App 的引导安排，并非上述研究时长；个人进度不同，重新引入可能需要更长时间。"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
