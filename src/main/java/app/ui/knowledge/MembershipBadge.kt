/*
 * Draws a small centred circle filled with the caller's colour and overlays a white lock icon on
 * it, with a localized content description for accessibility.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

// Small round lock badge marking member-only content.
@Composable
fun MembershipBadge(containerColor: Color) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The empty content lambda leaves this Surface as a bare 18 dp coloured disc; the icon is
        // a sibling, so it is drawn above the disc.
        Surface(Modifier.size(18.dp), CircleShape, containerColor) { }
        // At 9 dp, the icon fills half the disc's width, which leaves a margin around the lock.
        Icon(Icons.Filled.Lock, Localizer.localize("会员专享"), Modifier.size(9.dp), tint = Color.White)
    }
}
