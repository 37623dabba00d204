/*
 * Sends a support message through the view model's api, then applies the result for the account,
 * and reports failures unless silent.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel
import app.ui.auth.AuthSideEffectHandler
import java.util.concurrent.CancellationException

suspend fun CustomerSupportViewModel.sendSupportMessage(
    account: AccountInfo,
    role: String,
    message: String?,
    silent: Boolean,
    showFeedback: Boolean
) {
    try {
        // Returns before any network call when applyCurrent returns false.
        if (!applyCurrent(account) {}) return
        val refreshed = api.supportMessages(
            account.token(),
            role,
            message
        )
        applyCurrent(account, AuthSideEffectHandler(this, role, refreshed, showFeedback))
    } catch (exception: CancellationException) {
        throw exception
    } catch (error: Exception) {
        if (!silent) {
            applyCurrent(account, CustomerSupportActions(this, 6))
        }
    }
}
