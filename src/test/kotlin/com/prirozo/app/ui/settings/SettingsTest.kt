/*
 * Exercises SettingsViewModel without UI, against a StubServer that the whole class shares. setUp
 * registers a fresh account, restarts WorkManager on a single background thread and builds the
 * view model from the real repositories and schedulers. Each test then calls view-model methods
 * and polls with awaitMain until the stored preferences, the restore state or the queued unique
 * work reflect them. Saves and work finish on other threads or on the main looper, so every check
 * after a call waits rather than reading once.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.i18n.LanguageManager
import app.ui.settings.RestoreState
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.di.AppModule
import com.prirozo.app.notifications.DailyReminderScheduler
import com.prirozo.app.notifications.RenewalNotificationScheduler
import dagger.Lazy
import java.util.Locale
import java.util.concurrent.Executors
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38's rules: restore with a paid server membership, reminder times and switches, theme and language applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Registration comes first, so the repositories built below start with a stored session for
     * this account.
     */
    private fun setUp(email: String): Triple<SettingsStub, SettingsViewModel, WorkManager> {
        val s = SettingsStub(stub)
        s.register(email, "secret1")
        // One background thread serves as both WorkManager's executor and its task executor, so
        // work runs off the test thread and the checks below poll for it.
        val inline = Executors.newSingleThreadExecutor()
        // Each test has a new application: WorkManager starts afresh on it, not on the last one's.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build())
        val wm = WorkManager.getInstance(context)
        val db = AppModule.provideAppDatabase(context)
        // The same MembershipRepository goes to the view model and to BillingRepository.
        val membership = MembershipRepository(context, s.api, s.auth)
        val vm = SettingsViewModel(
            s.auth, ChallengeRepository(context, s.auth), DailyReminderScheduler(context, Lazy { wm }),
            RenewalNotificationScheduler(context, Lazy { wm }, s.auth, PrivacyConsentManager(context)),
            VersionCheckRepository(context, s.api), membership, BillingRepository(context, s.api, s.auth, membership),
            db.mealLogDao(), db.dormeToDao(),
        )
        return Triple(s, vm, wm)
    }

    /**
     * Only ENQUEUED entries count, so work that is running, cancelled or finished reads as false;
     * get() blocks until WorkManager answers.
     */
    private fun queued(wm: WorkManager, name: String) =
        wm.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun restoreReadsAPaidMembershipBackFromTheServer() {
        val (s, vm, _) = setUp("restore@example.com")
        // The stub marks this user paid before restoring, so the restore has a paid membership to
        // read back.
        stub.setPaid(runBlocking { s.auth.getStoredSession()!!.userId })
        vm.restorePurchases()
        // Either end state stops the wait, so a failure is reported by the assert below rather
        // than as a timeout.
        s.awaitMain { vm.restoreState.value is RestoreState.Success || vm.restoreState.value is RestoreState.Failed }
        assertEquals(RestoreState.Success, vm.restoreState.value)
    }

    @Test
    fun timeSetWhileOffIsSavedNotScheduledAndEnablingUsesIt() {
        val (s, vm, wm) = setUp("times@example.com")
        // The savers read the states the settings screen collects.
        vm.viewModelScope.launch { vm.breakfastReminder.collect {} }
        vm.viewModelScope.launch { vm.symptomReminder.collect {} }
        // Breakfast starts off, so a time set now must be saved as 6:45 with nothing queued.
        vm.setBreakfastTime(6, 45)
        s.awaitMain { vm.breakfastReminder.value.hour == 6 }
        val off = runBlocking { s.auth.breakfastReminderPrefs.first() }
        // One list compares all three fields at once: off, 6, 45.
        assertEquals(listOf(false, 6, 45), listOf(off.enabled, off.hour, off.minute))
        assertFalse(queued(wm, "meal_reminder_breakfast"))

        // Enabling afterwards keeps the saved 6:45 and must queue meal_reminder_breakfast.
        vm.setBreakfastReminder(true)
        s.awaitMain { runBlocking { s.auth.breakfastReminderPrefs.first().enabled } }
        val on = runBlocking { s.auth.breakfastReminderPrefs.first() }
        assertEquals(listOf(true, 6, 45), listOf(on.enabled, on.hour, on.minute))
        s.awaitMain { queued(wm, "meal_reminder_breakfast") }

        // Symptom reminders carry an hour only; turning one off cancels its work.
        vm.setSymptomReminder(true)
        s.awaitMain { vm.symptomReminder.value.enabled }
        vm.setSymptomHour(22)
        // The hour wait also requires enabled, so the queue check below runs only once both are in
        // place.
        s.awaitMain { vm.symptomReminder.value.let { it.enabled && it.hour == 22 } }
        s.awaitMain { queued(wm, "symptom_reminder") }
        vm.setSymptomReminder(false)
        s.awaitMain { runBlocking { !s.auth.symptomReminderPrefs.first().enabled } }
        // Turning the reminder off keeps its hour at 22.
        assertEquals(22, runBlocking { s.auth.symptomReminderPrefs.first().hour })
        s.awaitMain { !queued(wm, "symptom_reminder") }
    }

    @Test
    fun themeAndLanguageChoicesAreApplied() {
        val (s, vm, _) = setUp("theme@example.com")
        // The activity reads auth.theme for dark mode; anything unsaved reads as "system".
        assertEquals("system", runBlocking { s.auth.theme.first() ?: "system" })
        vm.setThemePref("light")
        s.awaitMain { runBlocking { s.auth.theme.first() == "light" } }

        LanguageManager.appContext = context
        runBlocking { LanguageManager.setLanguage(context, "en") }
        assertEquals("en", LanguageManager.getEffectiveLanguage())
        // Choosing en also sets the JVM's default Locale.
        assertEquals("en", Locale.getDefault().language)
        // Switching to zh-Hans afterwards shows that the effective language follows each change,
        // not only the first.
        runBlocking { LanguageManager.setLanguage(context, "zh-Hans") }
        assertEquals("zh-Hans", LanguageManager.getEffectiveLanguage())
    }
}
