package com.prirozo.app

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J1: the splash leaves auth_splash for login when signed out and for today when a session is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRouteTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val repo = AuthRepository(
        AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson())),
        context,
    )

    private fun splashNav() = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "auth_splash") {
            composable("auth_splash") {}
            composable("login") {}
            composable("today") {}
        }
    }

    @Test
    fun signedOutGoesToLogin() = runBlocking {
        repo.resetPreferences() // the DataStore outlives a single test in this process
        val nav = splashNav()
        SplashDelayCheck(repo, nav)()
        assertEquals("login", nav.currentDestination?.route)
    }

    @Test
    fun storedSessionGoesToToday() = runBlocking {
        repo.saveAuthSession("token-1", ServerUser(id = "u1"))
        val nav = splashNav()
        SplashDelayCheck(repo, nav)()
        assertEquals("today", nav.currentDestination?.route)
        assertEquals(listOf("today"), nav.currentBackStack.value.mapNotNull { it.destination.route })
    }
}
