/*
 * Runs NotificationRepository against a StubServer class rule. A user registers by email code, and
 * server notifications are fetched into Room. The test then checks they end up read both locally
 * and on the server. It also checks that a removed notification does not come back on the next
 * refresh. The base URL property is pointed at the stub before the API is built, and the database
 * is closed after each test.
 */
package com.prirozo.app.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRepositoryStubTest {
    companion object {
        /**
         * As a ClassRule, one StubServer process starts before the class and stops after it, so
         * every test here shares its data file.
         */
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db: AppDatabase = AppModule.provideAppDatabase(context)

    @After
    fun close() = db.close()

    @Test
    fun serverNotificationsAreFetchedMarkedReadAndStayDeleted() = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val repo = NotificationRepository(context, db.notificationDao(), api, auth)
        auth.sendEmailCode("nia@example.com", "register").getOrThrow()
        // codeFor polls the stub's log for up to 10 seconds for the code written after
        // sendEmailCode, so the two calls must run in this order.
        auth.registerEmail("nia@example.com", stub.codeFor("nia@example.com"), null, "Nia", "secret1").getOrThrow()
        val session = auth.getStoredSession()!!

        repo.refreshNotifications()
        val stored = db.notificationDao().observeAll().first()
        assertEquals(1, stored.size)
        // The stored notification's id must belong to the newly registered user's id.
        assertTrue(NotificationRepository.belongsTo(stored[0].id, session.userId))
        assertEquals(0, db.notificationDao().observeUnreadCount().first())
        // The server's own unread count is zero too, so the read marking reached the server, not
        // only Room.
        assertEquals(0, api.notificationUnreadCount("Bearer ${session.token}").count)

        repo.removeNotificationForUser(stored[0].id)
        // The second refresh must not insert the removed notification again.
        repo.refreshNotifications()
        assertEquals(0, db.notificationDao().observeAll().first().size)
    }
}
