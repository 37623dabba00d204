package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** The notification list's rows (NotificationListContent's element type). */
typealias Notification = NotificationItem

/** The notification list's fixed pieces: the mark-all-read button's label and the list's end spacer. */
object NotificationEmptyStateLambdas {
    @JvmField val markAllReadButtonContent: @Composable RowScope.() -> Unit = { Text(Localizer.localize("全部已读")) }
    @JvmField val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
