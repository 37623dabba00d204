/*
 * Wraps InviteFriendsInfoContent's content in a full-width Surface with the theme's medium shape
 * and low surface-container colour, and can only be called inside a lazy list item scope.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.InviteFriendsSurfaceItem() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        InviteFriendsInfoContent.Content()
    }
}
