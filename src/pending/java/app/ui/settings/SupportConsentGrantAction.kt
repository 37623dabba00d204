package app.ui.settings

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.SupportConsentRequest
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import errors.isNetworkError
import java.util.concurrent.CancellationException

class SupportConsentGrantAction(
    private val viewModel: CustomerSupportViewModel,
    private val authSession: AuthSession,
    private val userId: String,
) {
    suspend fun run() {
        try {
            // The identity transform changes nothing; its result only reports whether the current
            // state accepts updates.
            val applied = viewModel.applyCurrent(authSession) { it }
            // Nothing to do when the current state could not be updated.
            if (!applied) return
            val service: ApiService = viewModel.api
            service.grantSupportHealthConsent(
                authSession.accessToken,
                userId,
                SupportConsentRequest(consented = true),
            )
            // The state shows consent only after the server call has returned without throwing.
            viewModel.applyCurrent(authSession) { state ->
                state.copy(isConsented = true, consentMessage = viewModel.strings.supportConsentGranted)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            val networkError = isNetworkError(exception)
            viewModel.applyCurrent(authSession) { it.copy(consentMessage = viewModel.consentFailureMessage(networkError)) }
        }
    }
}
