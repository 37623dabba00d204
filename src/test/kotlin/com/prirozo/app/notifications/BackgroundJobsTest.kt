/*
 * Runs two Robolectric tests on a plain Application, so the app's own application class and its
 * startup code do not run. Each test initializes WorkManager itself, with one single-thread
 * executor as both the worker executor and the task executor, and then reads the result back
 * through unique work names. The first test builds the meal reminder worker from hand-made
 * repositories, runs it to the end, and checks both the posted notification and the follow-up work
 * it queues. The second test checks that enqueueing a widget refresh only queues work once a
 * widget is bound to the app's receiver.
 */
package com.prirozo.app.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.NotificationRepository
import java.lang.reflect.Proxy
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.dataStore
import com.prirozo.app.di.AppModule
import com.prirozo.app.ui.widget.PriroZoWidgetReceiver
import com.prirozo.app.ui.widget.WidgetUpdateWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J39 a meal reminder posts and queues the next day's; J47 the widget refresh is queued only for a placed widget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun mealReminderPostsAndQueuesTheNextDay() {
        // commit() writes synchronously, so the accepted policy version is stored before any code
        // reads this store.
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putInt("accepted_policy_version", 3).commit()
        // Every method of this ApiService proxy throws UnsupportedOperationException, so any
        // network call made along the reminder path fails at once.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ApiService
        val auth = AuthRepository(api, app)
        val notifications = NotificationRepository(app, AppModule.provideAppDatabase(app).notificationDao(), api, auth)
        // The session and the two preferences are written to completion before WorkManager is set
        // up and the work runs.
        runBlocking {
            auth.saveAuthSession("tok", ServerUser(id = "u1"))
            app.dataStore.edit {
                it[intPreferencesKey("domestic_reminder_opt_in_version")] = 1
                it[booleanPreferencesKey("breakfast_reminder")] = true
            }
        }
        // The factory ignores workerClassName and always returns a MealReminderWorker that shares
        // the test's repository and auth instances.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                MealReminderWorker(appContext, workerParameters, notifications, auth)
        }
        // With one thread for both roles, WorkManager's bookkeeping tasks and the worker itself
        // run one after another.
        val inline = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(factory).setExecutor(inline).setTaskExecutor(inline).build())
        val workManager = WorkManager.getInstance(app)

        // The "breakfast" input matches the breakfast_reminder preference switched on above.
        val run = OneTimeWorkRequestBuilder<MealReminderWorker>().setInputData(workDataOf("meal_type" to "breakfast")).build()
        workManager.enqueue(run)
        // Polls for up to 20 seconds. Each pass idles the main looper so that work posted to the
        // main thread can run. On timeout the failure message carries the last seen state.
        val deadline = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(run.id).get()?.state?.isFinished != true) {
            check(System.currentTimeMillis() < deadline) { "reminder work did not finish: " + workManager.getWorkInfoById(run.id).get()?.state }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(run.id).get()?.state)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2001)
        assertTrue(posted != null)
        // single() fails unless exactly one work exists under this unique name.
        val next = workManager.getWorkInfosForUniqueWork("meal_reminder_breakfast").get()
        assertEquals(WorkInfo.State.ENQUEUED, next.single().state)
    }

    @Test
    fun widgetRefreshIsQueuedOnlyForAPlacedWidget() {
        val inline = Executors.newSingleThreadExecutor()
        // If WorkManager is already initialized in this process, initialize throws; runCatching
        // drops that exception and the existing instance stays in use.
        runCatching { WorkManager.initialize(app, Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build()) }
        val workManager = WorkManager.getInstance(app)
        fun queued() = workManager.getWorkInfosForUniqueWork("widget_update_one_shot").get()

        WidgetUpdateWorker.enqueue(app)
        // With no widget bound yet, enqueue must leave the unique work list empty.
        assertTrue(queued().isEmpty())

        // Binds widget id 7 to the app's receiver in the shadow AppWidgetManager, which counts as
        // a placed widget.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, ComponentName(app, PriroZoWidgetReceiver::class.java))
        WidgetUpdateWorker.enqueue(app)
        assertEquals(1, queued().size)
        assertTrue(queued().single().state != WorkInfo.State.CANCELLED)
    }
}
