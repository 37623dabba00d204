/*
 * Draws a box that fills all the space its parent gives it, paints it with a two-color horizontal
 * gradient, and centers one white, semi-bold, 16 sp label whose text comes from
 * Localizer.localize.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

object BreathingTechniqueHeaderComposable {
    @Composable
    fun Content() {
        // The background is added after fillMaxSize, so the gradient covers the whole sized box
        // and not just the label.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(Color(0xFF456655), Color(0xFF395A4A)))),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = Localizer.localize("开始练习"),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
