package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun AboutCopyrightText() {
    // The embedded newline splits the text over two lines, each centred by TextAlign.Center.
    val copyright =
        Localizer.localize("\u00a9 2026 Example Studio Ltd.\n\u4fdd\u7559\u6240\u6709\u6743\u5229")
    Text(
        text = copyright,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall
    )
    Spacer(Modifier.height(16.dp))
}
