/*
 * Defines a shared composable lambda with a ColumnScope receiver that draws a padded, full-width,
 * centered column of three texts spaced 12 dp apart: a large glyph, a semibold title and a muted
 * body line. Both text strings are passed through Localizer.localize before display.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

object EmptyStateLambda {
    // Placeholder content for the empty Progress screen state.
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(32.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The glyph is drawn as text at 48 sp rather than as an icon, so its size follows the
            // user's font scaling.
            Text("\ud83d\udcca", fontSize = 48.sp)
            Text(
                Localizer.localize("\u8fd8\u6ca1\u6709\u8bb0\u5f55"),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // onSurfaceVariant sets the body apart from the title in the theme's secondary text
            // colour.
            Text(
                Localizer.localize("\u5f00\u59cb\u8bb0\u5f55\u75c7\u72b6\u548c\u6392\u4fbf\u540e\uff0c\u8fd9\u91cc\u4f1a\u5c55\u793a\u4f60\u7684\u8d8b\u52bf\u56fe\u3001\u5468\u5bf9\u6bd4\u548c Bristol \u5206\u5e03\u3002"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
