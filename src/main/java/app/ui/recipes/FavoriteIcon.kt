/*
 * Draws a 22dp heart whose look follows the single favorite flag. When it is true, the heart is
 * filled, tinted primary and described by fav_done. When it is false, it is outlined, tinted
 * onSurfaceVariant at 60% opacity and described by fav_tap. The object holds no state, so a
 * changed flag needs a new instance.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prirozo.app.R

/**
 * Favorite heart icon of the recipe card.
 */
class FavoriteIcon(
    private val favorite: Boolean,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (favorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
            contentDescription = stringResource(if (favorite) R.string.fav_done else R.string.fav_tap),
            modifier = Modifier.size(22.dp),
            tint = if (favorite) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        )
    }
}
