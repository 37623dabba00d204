/*
 * Draws a localized delete label in the theme's error color, vertically centered at the end edge
 * of a box that fills all the space its parent allows.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

/**
 * Delete label aligned to the end of a box that fills the available size.
 */
object NotificationDeleteLabel {
    @Composable
    operator fun invoke() {
        // The box fills its parent, so the label's position depends on the parent's size, and the
        // 20 dp end padding keeps the 13 sp text away from the trailing edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 20.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(Localizer.localize("删除"), color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
        }
    }
}
