/*
 * Draws the avatar image that getAvatarResId picks for avatarKey, cropped to fill all the space
 * its parent allows, with no accessibility description.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun AvatarImageContent(
    avatarKey: String
) {
    val painter = painterResource(getAvatarResId(avatarKey))
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
