/*
 * Grants support health consent by first checking the current state with an empty action, then
 * sending consented = true to the API, then recording the outcome through ConsentUpdateAction,
 * true on success and false on any other exception.
 */
package app.ui.settings

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.SupportConsentRequest
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import java.io.IOException
import java.util.concurrent.CancellationException

class SupportConsentGrantAction(
    private val viewModel: CustomerSupportViewModel,
    private val authSession: AccountInfo,
    private val userId: String,
) {
    suspend fun run() {
        try {
            // The empty action is passed only to get the Boolean result, and a false result stops
            // before any network call.
            val applied = viewModel.applyCurrent(authSession) {}
            // Nothing to do when the current state could not be updated.
            if (!applied) return
            val service: ApiService = viewModel.api
            service.grantSupportHealthConsent(
                authSession.token(),
                userId,
                SupportConsentRequest(consented = true),
            )
            viewModel.applyCurrent(authSession, ConsentUpdateAction(viewModel, true))
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so it is not recorded as a refused consent.
            throw exception
        } catch (exception: Exception) {
            val networkError = exception is IOException
            viewModel.applyCurrent(authSession, ConsentUpdateAction(viewModel, false))
        }
    }
}
