/*
 * Draws a 26 dp filled assignment icon, tinted with the theme's onPrimary colour and centred in a
 * box that fills whatever space the caller gives it.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AssignmentTurnedIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CompletedIconContent {
    @Composable
    fun Content() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The null content description marks the icon as decorative, so screen readers skip
            // it.
            Icon(Icons.Filled.AssignmentTurnedIn, null, Modifier.size(26.dp), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
