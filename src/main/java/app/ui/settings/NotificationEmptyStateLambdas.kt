package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The notification list's rows (NotificationListContent's element type). */
typealias Notification = NotificationItem

/**
 * The notification list's fixed pieces, as the notification center's singleton holder
 * (ComposableSingletons22) builds them: the mark-all-read button's label (4), the list's end
 * spacer (5), and an empty list's bell (3) over its words (8).
 */
object NotificationEmptyStateLambdas {
    @JvmField val markAllReadButtonContent = ComposableBlock3<RowScope>(ComposableSingletons22.lambda4) as @Composable RowScope.() -> Unit
    @JvmField val footer = ComposableBlock3<LazyItemScope>(ComposableSingletons22.lambda5) as @Composable LazyItemScope.() -> Unit
    @JvmField val emptyState: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier.fillMaxWidth().padding(vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            (ComposableSingletons22.lambda3 as Any as @Composable () -> Unit)()
            (ComposableSingletons22.lambda8 as Any as @Composable () -> Unit)()
        }
    }
}
