/*
 * Covers three parts of the reminder rules. It checks the delay arithmetic of
 * DailyReminderScheduler, checks that the daily reminder is kept as a single unique work, and
 * checks which renewal notices RenewalNotificationScheduler queues per plan. setUp makes a
 * WorkManager on a single-thread executor before each test. The renewal test reads results back
 * through work tags and through WorkManager's own WorkSpec table.
 */
package com.prirozo.app.notifications

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import com.prirozo.app.data.repository.dataStore
import dagger.Lazy
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J39: reminder trigger times, the daily reminder's queued work and the renewal notice days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderRulesTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var workManager: WorkManager
    private val optInVersion = intPreferencesKey("domestic_reminder_opt_in_version")
    /**
     * The preference that switches renewal notices on and off; the renewal test flips it to check
     * cancelling.
     */
    private val renewalOn = booleanPreferencesKey("renewal_reminder")

    @Before
    fun setUp() {
        val inline = Executors.newSingleThreadExecutor()
        // runCatching drops the exception initialize throws when WorkManager already exists in
        // this process.
        runCatching { WorkManager.initialize(app, Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build()) }
        workManager = WorkManager.getInstance(app)
    }

    /**
     * Fixed date in the default time zone, with seconds and milliseconds zeroed, so the expected
     * delays come out exact.
     */
    private fun at(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2026, Calendar.MARCH, 10, hour, minute, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun nextTriggerIsTodayOrTomorrowNeverNow() {
        // At 21:30 the 08:00 slot has passed today, so the trigger moves to tomorrow: 2.5 h to
        // midnight plus 8 h gives 10.5 h, which is 37,800,000 ms.
        assertEquals(37_800_000L, DailyReminderScheduler.delayMillisUntil(8, 0, at(21, 30)))
        assertEquals(TimeUnit.MINUTES.toMillis(30), DailyReminderScheduler.delayMillisUntil(20, 0, at(19, 30)))
        // A trigger time equal to now is not used; the delay is a full day instead.
        assertEquals(TimeUnit.DAYS.toMillis(1), DailyReminderScheduler.delayMillisUntil(8, 0, at(8, 0)))
    }

    @Test
    fun dailyReminderIsQueuedOnceUnderItsName() {
        val scheduler = DailyReminderScheduler(app, Lazy { workManager })
        // Scheduling twice under the same name must leave one ENQUEUED entry. Entries that were
        // replaced may still be listed, so only ENQUEUED entries are counted.
        scheduler.scheduleDailyReminder(20, 0)
        scheduler.scheduleDailyReminder(21, 0)
        val infos = workManager.getWorkInfosForUniqueWork("daily_reminder_periodic").get()
        assertEquals(1, infos.count { it.state == WorkInfo.State.ENQUEUED })
        scheduler.cancelDailyReminder()
        // all() also holds on an empty list, so this passes whether the entries are listed as
        // CANCELLED or have been removed.
        assertTrue(workManager.getWorkInfosForUniqueWork("daily_reminder_periodic").get().all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun renewalNoticesFollowThePlanAndSkipPastDays() = runBlocking {
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putInt("accepted_policy_version", 3).commit()
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ApiService
        val auth = AuthRepository(api, app)
        auth.saveAuthSession("tok", ServerUser(id = "u1"))
        app.dataStore.edit {
            it[optInVersion] = 1
            it[renewalOn] = true
        }
        val scheduler = RenewalNotificationScheduler(app, Lazy { workManager }, auth, PrivacyConsentManager(app))
        // Returns the day tags of ENQUEUED work tagged renewal_<plan>, sorted as strings, so d1
        // comes before d7.
        fun queued(plan: String) = workManager.getWorkInfosByTag("renewal_$plan").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
            .flatMap { info -> info.tags.filter { it.startsWith("renewal_${plan}_d") } }.sorted()

        val now = System.currentTimeMillis()
        // With 20 days left on the annual plan, only the d1 and d7 notices are queued.
        scheduler.scheduleRenewalReminders("annual", now + TimeUnit.DAYS.toMillis(20))
        assertEquals(listOf("renewal_annual_d1", "renewal_annual_d7"), queued("annual"))
        // With 10 days left, the quarterly plan gets only d3.
        scheduler.scheduleRenewalReminders("quarterly", now + TimeUnit.DAYS.toMillis(10))
        assertEquals(listOf("renewal_quarterly_d3"), queued("quarterly"))
        // The notice quotes the plan's price from the plans the code defines.
        val id = workManager.getWorkInfosByTag("renewal_quarterly").get().single().id.toString()
        // Reads the queued WorkSpec from WorkManager's internal database on Dispatchers.IO, which
        // keeps the query off the test thread.
        val spec = withContext(Dispatchers.IO) { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id) }
        assertEquals(99, spec?.input?.getInt("price_yuan", 0))
        // The monthly plan with 10 days left queues no notice at all.
        scheduler.scheduleRenewalReminders("monthly", now + TimeUnit.DAYS.toMillis(10))
        assertEquals(emptyList<String>(), queued("monthly"))

        // Switching the renewal reminder off cancels what was queued.
        app.dataStore.edit { it[renewalOn] = false }
        // With the preference off, scheduling again leaves no ENQUEUED annual notice, so the
        // earlier d1 and d7 work is cancelled.
        scheduler.scheduleRenewalReminders("annual", now + TimeUnit.DAYS.toMillis(20))
        assertEquals(emptyList<String>(), queued("annual"))
    }
}
