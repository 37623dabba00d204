/*
 * Chooses the activity's root UI by caseId. A value of 0 composes App with the activity's
 * repositories, its session manager and its routes. Any other value gates the UI on privacy
 * consent. Without accepted consent it shows TodayRecordHeader under a theme that follows the
 * system, passing it the consent and help-doc states. With consent it composes ScreenContentLambda
 * under the stored theme. ActivityContentLambda wraps an instance as a composable lambda.
 */
package com.prirozo.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.ui.settings.HelpDocType
import app.ui.theme.AppTheme

internal class MainActivityContent(private val caseId: Int, private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        when (caseId) {
            // initialRoute takes the activity's invite code and pendingRoute its navigation
            // target, both read when this composes.
            0 -> { App(
                authRepository = activity.authRepository,
                versionCheckRepo = activity.versionCheckRepository,
                membershipRepo = activity.membershipRepository,
                billingRepo = activity.billingRepository,
                gutBrainAudioRepo = activity.gutBrainAudioRepository,
                sessionManager = activity.sessionManager,
                initialRoute = activity.inviteCode,
                pendingRoute = activity.navigationTarget
            ) }
            
            else -> {
                // The stored consent is read only on first composition; after that, only writes to
                // this state switch the branch.
                val consentAccepted = remember {
                    mutableStateOf(activity.privacyConsentManager.hasAcceptedCurrentPolicy())
                }
                // Starts as null and is only handed to TodayRecordHeader here.
                val downloadUrl = remember { mutableStateOf<HelpDocType?>(null) }

                if (consentAccepted.value) {
                    // The theme mode comes from the stored theme. Until it emits, "system"
                    // applies, and any value other than "dark" or "light" also follows the system
                    // setting.
                    val themeMode by activity.authRepository.theme.collectAsState(initial = "system")
                    val isDarkTheme = when (themeMode) {
                        "dark" -> true
                        "light" -> false
                        else -> isSystemInDarkTheme()
                    }

                    AppTheme(darkTheme = isDarkTheme) {
                        // isDarkTheme is passed down so the screen content matches the theme
                        // chosen just above.
                        ScreenContentLambda(activity, isDarkTheme).invoke(currentComposer, 0)
                    }
                } else {
                    AppTheme(darkTheme = isSystemInDarkTheme()) {
                        TodayRecordHeader(activity, downloadUrl, consentAccepted, 0).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}

/** The app behind the language transition, as ScreenContentLambda composes it. */
fun ActivityContentLambda(activity: MainActivity, caseId: Int): @Composable () -> Unit =
    { MainActivityContent(caseId, activity)() }
