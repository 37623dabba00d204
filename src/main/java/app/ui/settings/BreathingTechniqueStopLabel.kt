/*
 * Draws the breathing session's stop label as white 16sp text, centred in all the space its parent
 * gives it. Because it is an object, one shared instance serves every call.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

/** The breathing session's stop button label (SettingsLambdas.lambda7), as the session screen draws it. */
object BreathingTechniqueStopLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The source text goes through Localizer.localize before it is shown.
            Text(Localizer.localize("停止"), color = Color.White, fontSize = 16.sp)
        }
    }
}
