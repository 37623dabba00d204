/*
 * Shows a localized label in white at 60% opacity, 15 sp, with 8 dp vertical padding.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

@Composable
fun BackLabelComposable() {
    // Localizer resolves this fixed key again on every recomposition.
    val localized = Localizer.localize("返回列表")
    Text(
        localized,
        modifier = Modifier.padding(vertical = 8.dp),
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 15.sp
    )
}
