/*
 * Loads the KOL profile and its commissions into the view model's state, after reading the current
 * access token. A missing token leads straight to Unauthenticated. A silent call keeps an existing
 * Dashboard on screen and marks it refreshing, where a normal call switches to Loading. HTTP
 * errors, and non-silent failures, end in Unauthenticated. A silent non-HTTP failure keeps the old
 * data and attaches a localized error. Cancellation is always rethrown.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.KOLViewModel
import app.i18n.Localizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

internal suspend fun KOLViewModel.loadProfile(silent: Boolean = false) {
    val token = authRepository.accessTokenFlow.first() ?: run {
        _state.value = KolContentState.Unauthenticated
        return
    }
    if (!silent) {
        _state.value = KolContentState.Loading
    } else {
        val s = _state.value
        // Only a Dashboard gets the refreshing flag and its old error cleared; in any other state
        // a silent load leaves the state untouched until the result arrives.
        if (s is KolContentState.Dashboard) _state.value = s.copy(refreshing = true, error = null)
    }
    val authHeader = "Bearer $token"
    try {
        val profile = apiService.kolMe(authHeader)
        // Commissions are optional: any failure falls back to an empty list.
        val commissions = try { apiService.kolCommissions(authHeader) } catch (e: CancellationException) { throw e } catch (e: Throwable) { emptyList() }
        _state.value = KolContentState.Dashboard(profile = profile, commissions = commissions)
    } catch (e: HttpException) {
        _state.value = KolContentState.Unauthenticated
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (silent) {
            val s = _state.value
            if (s is KolContentState.Dashboard) {
                _state.value = s.copy(refreshing = false, error = Localizer.localize("刷新失败，请检查网络"))
            }
        } else {
            _state.value = KolContentState.Unauthenticated
        }
    }
}
