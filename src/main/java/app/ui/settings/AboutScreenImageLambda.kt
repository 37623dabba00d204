/*
 * Holds one composable lambda that draws the avatar drawable to fill its parent, with a localized
 * content description.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.i18n.localize
import com.prirozo.app.R

internal object AboutScreenImageLambda {
    /**
     * Crop scales the image to cover the bounds and clips whatever overflows.
     */
    val instance: @Composable (() -> Unit) = @Composable {Image(painter = painterResource(id = R.drawable.cz_avatar), contentDescription = localize("肠自在"), modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)}
}
