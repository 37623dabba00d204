package com.prirozo.app.ui.onboarding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J11: the feature tour is shown once per user; marking it seen for one account leaves another unseen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureTourViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val repo = AuthRepository(
        AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson())),
        context,
    )

    private fun FeatureTourViewModel.awaitSeen(expected: Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (isSeen.value != expected) {
            check(System.currentTimeMillis() < deadline) { "isSeen stayed ${isSeen.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tourIsSeenOncePerUser() {
        runBlocking { repo.saveAuthSession("token-a", ServerUser(id = "user-a")) }
        val model = FeatureTourViewModel(context, repo)
        model.awaitSeen(false)
        model.markSeen()
        model.awaitSeen(true)

        runBlocking { repo.saveAuthSession("token-b", ServerUser(id = "user-b")) }
        model.awaitSeen(false)
    }
}
