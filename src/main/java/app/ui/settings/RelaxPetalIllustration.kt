/*
 * Draws a decorative picture from the icon's drawable, fitted to the modifier's bounds, then
 * scaled up by 10% in the graphics layer.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun RelaxPetalIllustration(
    icon: ContentIllustration,
    modifier: Modifier,
    alpha: Float = 1f,
) {
    // The null description makes accessibility services skip the picture.
    Image(
        painter = painterResource(id = icon.drawableRes),
        contentDescription = null,
        modifier = modifier.graphicsLayer(scaleX = 1.1f, scaleY = 1.1f),
        contentScale = ContentScale.Fit,
        alpha = alpha,
    )
}
