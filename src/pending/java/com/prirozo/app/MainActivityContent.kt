package com.prirozo.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal class MainActivityContent(private val caseId: Int, private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // caseId 0 renders the app itself. Any other value shows the consent gate first.
        when (caseId) {
            0 -> { AppContent(
                authRepository = activity.authRepository,
                versionCheckRepository = activity.versionCheckRepository,
                membershipRepository = activity.membershipRepository,
                billingRepository = activity.billingRepository,
                gutBrainAudioRepository = activity.gutBrainAudioRepository,
                sessionManager = activity.sessionManager,
                initialInviteCode = activity.inviteCode,
                navigationTarget = activity.navigationTarget
            ) }
            
            else -> {
                // The consent check runs once per composition lifetime. Accepting later must
                // update this state to switch branches.
                val consentAccepted = remember {
                    mutableStateOf(activity.privacyConsentManager.hasAcceptedCurrentPolicy())
                }
                val downloadUrl = remember { mutableStateOf<String?>(null) }

                if (consentAccepted.value) {
                    // The theme mode comes from renewalReminderFlow. Until it emits, "system"
                    // applies, and any value other than "dark" or "light" also follows the system
                    // setting.
                    val themeMode by activity.authRepository.renewalReminderFlow.collectAsState(initial = "system")
                    val isDarkTheme = when (themeMode) {
                        "dark" -> true
                        "light" -> false
                        else -> isSystemInDarkTheme()
                    }

                    AppTheme(darkTheme = isDarkTheme) {
                        ScreenContentLambda(activity, isDarkTheme).invoke()
                    }
                } else {
                    // Before consent, any stored theme preference is ignored and the system
                    // setting decides.
                    AppTheme(darkTheme = isSystemInDarkTheme()) {
                        ScreenContentLambda2(activity, downloadUrl, consentAccepted, 0).invoke()
                    }
                }
            }
        }
    }
}
