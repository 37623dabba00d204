package com.prirozo.app.ui.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J40: the server's notifications are fetched into the list, marked read, and a dismissed one disappears. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationCenterTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Test
    fun listsReadsAndDismissesNotifications() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val s = SettingsStub(stub)
        s.register("nc@example.com", "secret1")
        val repo = NotificationRepository(context, AppModule.provideAppDatabase(context).notificationDao(), s.api, s.auth)
        val vm = NotificationCenterViewModel(repo)
        val watcher = CoroutineScope(Dispatchers.Main).apply { launch { vm.notifications.collect {} } }

        vm.refresh()
        s.awaitMain { vm.notifications.value.isNotEmpty() }
        val welcome = vm.notifications.value.single()
        assertEquals("Welcome to PriroZo", welcome.title)
        s.awaitMain { vm.notifications.value.single().isRead }

        vm.dismiss(welcome.id)
        s.awaitMain { vm.notifications.value.isEmpty() }
        assertTrue(vm.notifications.value.isEmpty())
        watcher.cancel()
    }
}
