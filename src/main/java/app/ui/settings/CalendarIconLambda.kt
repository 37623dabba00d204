/*
 * Holds one shared composable lambda that draws a filled calendar-month icon, 24 dp and tinted
 * with the theme's primary colour, centred in a Box.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CalendarIconLambda {
    val instance: @Composable () -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Icon(imageVector = Icons.Filled.CalendarMonth, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}
