/*
 * Shows a white 18 dp volume icon centred in its parent and picks the muted or the sound-on glyph
 * from a MutableState that it shares with its caller.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class VolumeToggleIcon(val isMuted: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Reading isMuted.value during composition subscribes the icon to that state. A change
            // made elsewhere therefore redraws the glyph and updates the localized description
            // together. The description names the action a tap would perform, not the current
            // state.
            Icon(imageVector = if (isMuted.value) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp, tint = Color.White, contentDescription = if (isMuted.value) Localizer.localize("取消静音") else Localizer.localize("静音"), modifier = Modifier.size(18.dp))
        }
    }
}
