/*
 * Draws an 18 dp Close icon tinted onSurfaceVariant and centered in a Box, with the localized
 * common_close string as its accessibility label.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** From ArticleDetailScreen.kt — centered Box with a Close Icon. */
object CloseIconLambda {
    @Composable
    operator fun invoke() {
        // The Box has no size modifier, so it wraps the icon; centering only shows when the
        // parent's minimum constraints make the Box bigger than 18 dp.
        Box(contentAlignment = Alignment.Center) {
            // The non-null contentDescription makes screen readers announce the icon; null would
            // hide it from them.
            Icon(
                Icons.Filled.Close,
                contentDescription = stringResource(app.medical.R.string.common_close),
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
