/*
 * Shows a centred empty-state block of three stacked texts: an emoji, a localized headline and a
 * fainter localized hint, spaced 6 dp apart inside 24 dp padding.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

internal object EmptyEarningsPlaceholder {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(24.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "\ud83d\udced",
                fontSize = 32.sp,
            )
            // Each text key goes through Localizer.localize on every composition. The headline
            // uses the plain onSurfaceVariant colour.
            Text(
                text = Localizer.localize("\u8fd8\u6ca1\u6709\u4f63\u91d1\u8bb0\u5f55"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Centre alignment only shows when the hint wraps. The 70% alpha draws it fainter than
            // the headline above it.
            Text(
                text = Localizer.localize("\u5206\u4eab\u4f60\u7684\u9080\u8bf7\u7801\uff0c\u7528\u6237\u4ed8\u6b3e\u540e\u8fd9\u91cc\u4f1a\u5b9e\u65f6\u51fa\u73b0\u8bb0\u5f55"),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
