package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first

/** Emits a single value taken from the auth repository's user id flow. */
internal fun TodayViewModel.authStateFlow() = flow {
    // Emits exactly once and then completes, so later values are never re-emitted.
    emit(authRepository.userId.first())
}
