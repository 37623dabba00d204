/*
 * Holds one stored composable lambda that draws a centered stack: an icon tinted with the theme
 * primary color, a 4dp gap, then a small caption in the variant color.
 */
package app.ui.settings

import app.i18n.localize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FeedbackScreenIconLambda {
    @JvmField val instance: @Composable (() -> Unit) = @Composable {Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon description and the caption below pass the same localized key, so screen
        // readers hear the visible label.
        Icon(Icons.Filled.AddPhotoAlternate, contentDescription = localize("\u6dfb\u52a0\u56fe\u7247"), modifier = Modifier.size(26.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(4.dp))
        Text(localize("\u6dfb\u52a0\u56fe\u7247"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }}
}
