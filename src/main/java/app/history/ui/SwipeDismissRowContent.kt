/*
 * Draws the background revealed behind a row while it is swiped: a rounded error-container panel
 * with a trailing delete icon for end-to-start swipes, and nothing visible otherwise. Color and
 * icon both follow the swipe state's current dismiss direction.
 */
package app.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class SwipeDismissRowContent(
    val swipeState: SwipeToDismissBoxState,
) {
    /**
     * The RowScope parameter matches a row-scoped background slot such as SwipeToDismissBox's
     * backgroundContent.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Start-to-end and settled states both give a transparent fill, so only the delete
        // direction is tinted.
        val color =
            if (swipeState.dismissDirection ==
                SwipeToDismissBoxValue.EndToStart
            ) {
                MaterialTheme.colorScheme.errorContainer
            } else {
                Color.Transparent
            }
        // Fill and 8 dp rounding come before the 16 dp end padding, so the color spans the whole
        // row while the icon sits 16 dp from the end edge.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        color,
                        RoundedCornerShape(8.dp),
                    ).padding(end = 16.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            if (swipeState.dismissDirection ==
                SwipeToDismissBoxValue.EndToStart
            ) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    // Content description of the delete icon
                    contentDescription = stringResource(2131820550),
                    tint = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        }
    }
}
