package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/*
 * The notification center's fixed blocks that its singleton holder (ComposableSingletons22) wraps:
 * the empty list's bell (3), the mark-all-read button's word (4), the list's closing gap (5), the
 * swipe-to-delete background (7) around the delete label (6).
 */

/** The bell over an empty notification list. */
object NotificationBellIcon : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Notifications, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(48.dp))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The mark-all-read button's word. */
object ComposeLambdaSet {
    private val markAllReadWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("全部已读")) }

    @JvmField val notificationLambda4 = ComposableBlock3<RowScope>(markAllReadWord)
}

/** The gap under the list's last row. */
object NotificationSpacerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = ComposableBlock3<LazyItemScope>(content).invoke(scope, composer, changed)
}

/** NotificationDeleteLabel as the two-argument block the holder's lambda 6 calls. */
object NotificationDeleteLabelBlock : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { NotificationDeleteLabel() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** What a row uncovers while it is swiped away: the delete label on the error container colour. */
class NotificationSwipeBackground private constructor() : Function3<RowScope, Composer, Int, Unit> {
    private val content: @Composable RowScope.() -> Unit = {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.errorContainer)) {
            (ComposableSingletons22.lambda6 as Any as @Composable () -> Unit)()
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = ComposableBlock3<RowScope>(content).invoke(scope, composer, changed)

    companion object {
        @JvmField val Instance = NotificationSwipeBackground()
    }
}
