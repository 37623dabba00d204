package app.ui.today

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.challenge.VisibleState
import app.ui.membership.RenewalReminderCard
import com.prirozo.app.ui.today.TodayViewModel

/**
 * What the assessment ScreenContentLambda's today kinds show at the head of the Today list: kind 11
 * the weekly digest card ([state] the digest, [action] the flag that opens its detail sheet), kind
 * 12 the renewal reminder ([state] the visible banner, [action] the way to the membership screen).
 */
class TodayHeadItem(
    private val state: Any,
    private val viewModel: TodayViewModel,
    private val action: Any,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        if (kind == 11) {
            WeeklyDigestCard(state as WeeklyDigestState, onDismiss = viewModel::dismissDigest, onClick = { (action as MutableState<Boolean>).value = true })
        } else {
            val banner = state as VisibleState
            RenewalReminderCard(banner, 0, 0, onDismiss = { viewModel.dismissRenewalBanner(banner.expiresAt) }, onRenew = action as () -> Unit)
        }
    }
}
