/*
 * Emits 0 first. With a non-null session, it then merges FeedbackIcons(2, null), wrapped by
 * FlowCollectorAdapter, with the view model's unread refresh trigger. Each merged element goes to
 * DispatchingCollector, which is also given this collector.
 */
package app.ui.today

import com.prirozo.app.data.session.UserSession
import com.prirozo.app.ui.today.TodayViewModel
import app.challenge.DispatchingCollector
import app.ui.knowledge.FlowCollectorAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge

suspend fun FlowCollector<Int>.UnreadRefreshEffect(session: UserSession?, viewModel: TodayViewModel) {
    // Emitted before the null check, so collectors get an initial 0 even without a session.
    emit(0)
    if (session == null) return
    merge(FlowCollectorAdapter(FeedbackIcons(2, null)), viewModel._unreadRefreshTrigger).collect(
        DispatchingCollector(viewModel, session, this, 2)
    )
}
