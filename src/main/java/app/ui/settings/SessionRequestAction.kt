/*
 * Suspend action that checks a request's account and timestamp against the view model's session
 * tracker before acting.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel
import kotlin.jvm.internal.Ref

// 仅当请求仍属于当前会话时执行回调并置位标记
class SessionRequestAction(
    private val viewModel: CustomerSupportViewModel, private val request: AccountInfo,
    private val onSuccess: () -> Unit, private val sentFlag: Ref.BooleanRef
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val session = viewModel.sessionTracker
        // Both fields must match; a request from the same account but with another time is
        // ignored, and the flag keeps its value.
        val shouldSend = session.source == request.account &&
                session.timeMillis == request.timeMillis
        if (shouldSend) {
            onSuccess()
            sentFlag.element = true
        }
    }
}
