/*
 * Fills its parent with the drawable whose resource id getAvatarResId returns for avatarName,
 * cropped to cover the space; the null description keeps screen readers from announcing it.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun AccountAvatarImage(avatarName: String) {
    Image(
        painter = painterResource(id = getAvatarResId(avatarName)),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
