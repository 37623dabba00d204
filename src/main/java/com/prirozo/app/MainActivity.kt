/*
 * A single activity hosts the Compose UI and does its Hilt injection by hand: a lazily built
 * component manager supplies the graph, and a context-available listener fills the @Inject fields.
 * The base context is wrapped with the app locale, and onCreate sets up the splash screen,
 * edge-to-edge drawing and the content. Invite codes and navigation targets are read from the
 * launching intent and from each new intent into Compose state, so the UI can react to them.
 * Injection depends on the listener being registered during construction, before onCreate runs.
 */
package com.prirozo.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.GutBrainAudioRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.data.repository.VersionCheckRepository
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.i18n.LanguageManager
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    // What Hilt_MainActivity would do without the Gradle plugin: MainActivityInjector fills the
    // @Inject fields once a context is available, from the component this manager builds.
    @JvmField
    var injected = false

    /**
     * Lazy, so the manager is built on first request, once the activity instance exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered during construction, so the listener is in place before
        // ComponentActivity.onCreate dispatches context-available callbacks; registering later
        // would miss that dispatch and leave the lateinit fields unset.
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt-aware ViewModels get their dependencies, while other
     * ViewModels fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var versionCheckRepository: VersionCheckRepository

    @Inject
    lateinit var membershipRepository: MembershipRepository

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var gutBrainAudioRepository: GutBrainAudioRepository

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var privacyConsentManager: PrivacyConsentManager

    /**
     * Backed by Compose state, so composables reading these fields recompose when onNewIntent
     * replaces them; null means no code or target.
     */
    var inviteCode: String? by mutableStateOf(null)
    var navigationTarget: String? by mutableStateOf(null)

    companion object {
        // Only ACTION_VIEW intents with data are parsed. The https form needs a path of at least
        // two segments starting with "invite", e.g. path invite/ab12 gives "AB12", and any extra
        // segments are ignored. The custom-scheme form with host "invite" uses its first path
        // segment, also uppercased.
        fun parseInviteCode(intent: Intent?): String? {
            return intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.let { uri ->
                when {
                    uri.scheme == "https" && uri.host == "app.example" -> {
                        val segs = uri.pathSegments
                        if (segs.size >= 2 && segs[0] == "invite") segs[1].uppercase()
                        else null
                    }
                    uri.scheme == "czz" && uri.host == "invite" -> {
                        uri.pathSegments.firstOrNull()?.uppercase()
                    }
                    else -> null
                }
            }
        }

        // Takes the first path segment of a custom-scheme URI whose host is "navigate", unchanged
        // in case; any other URI gives null.
        fun parseNavigateTarget(intent: Intent?): String? {
            return intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.let { uri ->
                if (uri.scheme == "czz" && uri.host == "navigate") {
                    uri.pathSegments.firstOrNull()
                } else null
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here makes the activity's resources use the locale chosen by LanguageManager
        // from the first inflation on.
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }

    @Composable
    fun SyncSystemBars(isDark: Boolean) {
        // Runs after each composition of this scope, so a switch in isDark reapplies transparent
        // bars with icon colours that suit the theme.
        SideEffect {
            enableEdgeToEdge(
                statusBarStyle = when {
                    isDark -> SystemBarStyle.dark(Color.TRANSPARENT)
                    else -> SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                },
                navigationBarStyle = when {
                    isDark -> SystemBarStyle.dark(Color.TRANSPARENT)
                    else -> SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The property exists only from API 29; false stops the system drawing its own
            // contrast scrim behind the navigation bar.
            window.isNavigationBarContrastEnforced = false
        }

        inviteCode = parseInviteCode(intent)
        // An explicit "navigate_to" extra takes precedence over a navigate deep link.
        navigationTarget = intent.getStringExtra("navigate_to") ?: parseNavigateTarget(intent)

        setContent {
            SyncSystemBars(isDark = isSystemInDarkTheme())
            MainActivityContent(1, this).invoke()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this one. Both fields are overwritten even
        // with null, so a new intent without an invite clears an earlier code.
        setIntent(intent)
        inviteCode = parseInviteCode(intent)
        navigationTarget = intent.getStringExtra("navigate_to") ?: parseNavigateTarget(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the locale held by LanguageManager when the activity handles a configuration
        // change without being recreated.
        LanguageManager.applyLocale()
    }
}
