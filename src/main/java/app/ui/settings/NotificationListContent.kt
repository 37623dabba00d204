/*
 * Fills a lazy list with the notification center rows, in this order: an optional mark-all-read
 * row, one row per notification, an empty-state row when there are none, and the footer last. Each
 * call builds every row from one reading of the notification state.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import achievements.TodayLambdaGroupL
import app.ui.challenge.ListIndexLambda
import app.ui.common.ItemTypeProvider
import com.prirozo.app.ui.settings.NotificationCenterViewModel

class NotificationListContent(
    private val headerCount: Int,
    private val viewModel: NotificationCenterViewModel,
    private val notifications: State<List<Notification>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val data = scope

        // A headerCount of zero or below leaves out the mark-all-read row.
        if (headerCount > 0) {
            data.item {
                MarkAllReadItemComposable.run { Content(viewModel) }
            }
        }

        // The state is read once, so the count and every item provider see the same list even if
        // the state changes meanwhile.
        val n = notifications.value
        data.items(
            n.size,
            ItemTypeProvider(UiCallbackDispatcher(4), n, 17),
            ListIndexLambda(n, 15),
            TodayLambdaGroupL(n, viewModel, 4) as Any as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
        )

        // An empty list shows the bell and its words above the footer.
        if (n.isEmpty()) data.item(content = NotificationEmptyStateLambdas.emptyState)

        data.item(content = NotificationEmptyStateLambdas.footer)
    }
}
