/*
 * Starts auto-renewal checkout for planId through the repository and sets awaitingWechatReturn
 * only on a successful launch. It then always clears isSubmitting and checkoutComplete, shows the
 * result message and reports the launch flag.
 */
package app.ui.membership

import android.app.Activity
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import kotlinx.coroutines.flow.update

internal suspend fun AutoRenewalViewModel.submitAutoRenewal(
    planId: String,
    activity: Activity,
    onComplete: (Boolean) -> Unit
) {
    val result = repository.launchAutoRenewal(activity, planId)
    if (result.launched) awaitingWechatReturn = true
    _uiState.update {
        it.copy(isSubmitting = false, checkoutComplete = false, message = result.message)
    }
    onComplete(result.launched)
}
