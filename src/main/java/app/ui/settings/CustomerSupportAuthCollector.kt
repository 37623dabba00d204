package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel

/**
 * Collects the auth state flow for the customer support screen.
 */
internal suspend fun CustomerSupportViewModel.collectAuthState() {
    // Suspends until the session flow completes.
    auth.sessionSnapshotFlow.collect { onSessionChanged(it) }
}
