/*
 * Runs against the manifest's PriroZoApp and a StubServer to check that a boot broadcast restores
 * the daily reminder. The test signs a user in, switches the reminder on, and empties the
 * reminder's unique work. It then sends BOOT_COMPLETED to the time-change receiver and polls until
 * the work is ENQUEUED again.
 */
package com.prirozo.app.notifications

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prirozo.app.PriroZoApp
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.PrivacyConsentManager
import com.prirozo.app.data.repository.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J39: after a boot the time-change receiver, injected through its Hilt base, queues the reminders again. */
@RunWith(RobolectricTestRunner::class)
class ReminderRescheduleTest {
    companion object {
        private val stub = StubServer()

        @get:ClassRule
        @JvmStatic
        val backend: TestRule = RuleChain.outerRule(stub).around(object : ExternalResource() {
            override fun before() { System.setProperty("prirozo.api.base_url", stub.baseUrl) }
        })
    }

    @Test
    fun bootRequeuesTheDailyReminder() {
        val app = ApplicationProvider.getApplicationContext<PriroZoApp>()
        val consent = PrivacyConsentManager(app)
        // Stores the manager's own required version, so the stored consent matches whatever
        // version the manager asks for.
        consent.prefs.edit().putInt("accepted_policy_version", consent.requiredPolicyVersion).commit()
        runBlocking {
            Thread.sleep(1000)
            app.authRepository.saveAuthSession("token-1", ServerUser(id = "u1"))
            app.dataStore.edit {
                it[intPreferencesKey("domestic_reminder_opt_in_version")] = 1
                it[booleanPreferencesKey("reminder_enabled")] = true
            }
        }
        val workManager = WorkManager.getInstance(app)
        // Waiting on result makes the cancel take effect first, so any ENQUEUED entry seen
        // afterwards can only come from the boot broadcast.
        workManager.cancelUniqueWork("daily_reminder_periodic").result.get()

        // setClass makes this an explicit broadcast, delivered to that receiver alone.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, ReminderTimeChangeReceiver::class.java))

        val deadline = System.currentTimeMillis() + 15_000
        while (workManager.getWorkInfosForUniqueWork("daily_reminder_periodic").get().none { it.state == WorkInfo.State.ENQUEUED }) {
            check(System.currentTimeMillis() < deadline) { "daily reminder was not queued again" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
