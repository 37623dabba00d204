package com.prirozo.app

import com.prirozo.app.data.repository.AuthRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import androidx.navigation.NavHostController

internal class SplashDelayCheck(
    private val authRepository: AuthRepository,
    private val navigator: NavHostController
) {
    suspend operator fun invoke() {
        val minDelay = 500L
        val start = System.currentTimeMillis()
        val token = authRepository.accessToken.first()
        val elapsed = System.currentTimeMillis() - start
        // The splash lasts at least 500ms. If reading the token took 120ms, it waits 380ms more;
        // slower reads add no delay.
        if (elapsed < minDelay) {
            delay(minDelay - elapsed)
        }
        // App's start navigation may already have replaced the splash; navigating again would
        // clear the back stack under a navigate_to target.
        if (navigator.currentDestination?.route != "auth_splash") return
        // Any non-null token goes to "today", even a blank one.
        if (token != null) {
            navigator.navigate("today") { popUpTo(0) }
        } else {
            navigator.navigate("login") { popUpTo(0) }
        }
    }
}
