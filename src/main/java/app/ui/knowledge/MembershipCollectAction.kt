/*
 * Re-checks article access whenever membership status or gates change, for as long as the view
 * model scope lives.
 */
package app.ui.knowledge

import androidx.lifecycle.viewModelScope
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal fun ArticleDetailViewModel.MembershipCollectAction() {
    viewModelScope.launch {
        // Emits whenever either membership flow changes
        val flow = membershipRepository.isMemberFlow
            .combine(membershipRepository.gatesFlow) { _, _ -> }

        // A new emission cancels a still-running re-check before starting another.
        flow.collectLatest {
            AccessTrackingAction()
        }
    }
}
