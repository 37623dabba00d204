/*
 * Draws the inside of a retry button: a white, semi-bold, localised label centred on a two-colour
 * horizontal gradient. It takes no parameters, so every call draws the same content.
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

object RetryButtonContent {
    @Composable
    operator fun invoke() {
        // fillMaxSize makes the box take all the space its container allows, so the gradient
        // covers the whole content area rather than only the text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.horizontalGradient(listOf(Color(0xFF456655), Color(0xFF395A4A)))),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = Localizer.localize("再来一次"),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
