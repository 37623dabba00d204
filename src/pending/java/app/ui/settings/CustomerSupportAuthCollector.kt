package app.ui.settings

import app.ui.assessment.ResultCollector

/**
 * Collects the auth state flow for the customer support screen.
 */
internal suspend fun CustomerSupportViewModel.collectAuthState() {
    // Suspends until the authState flow completes.
    auth.authState.collect(ResultCollector(this, 8))
}
