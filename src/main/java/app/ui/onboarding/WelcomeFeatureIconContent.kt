/*
 * Shows an 18dp icon tinted with the scheme's primary color, centered in a box that has no size of
 * its own, so the box wraps the icon. The null content description marks the icon as decorative,
 * so screen readers skip it.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
internal fun WelcomeFeatureIcon(colorScheme: ColorScheme, icon: ImageVector) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = colorScheme.primary,
            modifier = Modifier.size(18.dp),
        )
    }
}
