/*
 * Maps a risk string to a colour: "high" and "moderate" get distinct colours, and any other value
 * gets the fallback.
 */
package app.ui.logging

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object RiskColorMapper {
    @Composable
    fun color(risk: String): Color = when (risk) {
        "high" -> Color(0xFFFA746F)
        "moderate" -> Color(0xFFFFB74D)
        else -> Color(0xFF456655)
    }
}
