/*
 * Renders one full-width row with a text button at its end edge. Tapping the button calls
 * markAllRead on the NotificationCenterViewModel that was passed in, and
 * NotificationEmptyStateLambdas.markAllReadButtonContent supplies the button's label.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.ui.settings.NotificationCenterViewModel

object MarkAllReadItemComposable {
    /**
     * Content is an extension on LazyItemScope, so it can only be called inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content(viewModel: NotificationCenterViewModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The method reference is bound to this viewModel instance, so each click calls its
            // markAllRead with no arguments.
            TextButton(onClick = viewModel::markAllRead, content = NotificationEmptyStateLambdas.markAllReadButtonContent)
        }
    }
}
