/*
 * Maps an avatar name to a bundled drawable and draws it without a description, cropped to fill
 * all the space its parent gives it.
 */
package app.ui.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.prirozo.app.R

@Composable
internal fun AvatarImageContent(avatarName: String) {
    run {
        // Only the exact names avatar_18 to avatar_24 get their own drawable; any other name, such
        // as avatar_99 or one differing in case, falls back to avatar_17.
        val resId = when (avatarName) {
            "avatar_18" -> R.drawable.avatar_18
            "avatar_19" -> R.drawable.avatar_19
            "avatar_20" -> R.drawable.avatar_20
            "avatar_21" -> R.drawable.avatar_21
            "avatar_22" -> R.drawable.avatar_22
            "avatar_23" -> R.drawable.avatar_23
            "avatar_24" -> R.drawable.avatar_24
            else -> R.drawable.avatar_17
        }
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
