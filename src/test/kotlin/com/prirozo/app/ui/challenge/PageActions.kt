package com.prirozo.app.ui.challenge

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.ExperimentalTestApi
import app.challenge.StoredChallengeState
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** Starts the diet plan [daysAgo] days back, as today's start button stores it, and counts its week as today's page does. */
fun startPlan(backend: AppBackend, daysAgo: Int) = runBlocking {
    val challenge = (backend.app.generatedComponent() as ApplicationComponentImpl).challengeRepositoryProvider.get()
    challenge.startUnified84Days(backend.app.authRepository.getStoredSession()!!, System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000)
    challenge.refreshChallengeWeek()
}

/**
 * Waits until the signed-in user's stored challenge state meets [check]. The page's writes resume on the main looper, which
 * waitUntil alone does not run, so it is idled between reads.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.awaitStored(backend: AppBackend, timeoutMs: Long = 5_000, check: (StoredChallengeState) -> Boolean) {
    val challenge = (backend.app.generatedComponent() as ApplicationComponentImpl).challengeRepositoryProvider.get()
    waitUntil(timeoutMs) {
        ShadowLooper.idleMainLooper()
        check(runBlocking { challenge.challengeUpdates.first() })
    }
}
