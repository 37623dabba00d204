package app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Eco
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's logo as a tintable vector, drawn where a screen shows the brand mark.
 */
fun appLogoIcon(): ImageVector = Icons.Filled.Eco
