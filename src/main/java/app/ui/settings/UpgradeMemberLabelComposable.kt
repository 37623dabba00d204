/*
 * Shows a centred, semi-bold localized label in the theme's onPrimary colour with 16 dp vertical
 * padding, for use on primary-coloured backgrounds.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun UpgradeMemberLabelComposable() {
    // Localizer resolves this fixed key again on every recomposition.
    val localized = Localizer.localize("升级会员")
    Text(
        localized,
        modifier = Modifier.padding(vertical = 16.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
