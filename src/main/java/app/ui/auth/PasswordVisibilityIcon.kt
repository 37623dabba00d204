/*
 * Draws a 20dp eye icon for a password field: the crossed-out eye while the password is visible,
 * the open eye otherwise. It is tinted with the subtitle color at 75% alpha and has no content
 * description, so screen readers skip it.
 */
package app.ui.auth

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun PasswordVisibilityIcon(visible: Boolean, theme: AuthColors) {
    val icon = if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = theme.subtitleColor.copy(alpha = 0.75f)
    )
}
