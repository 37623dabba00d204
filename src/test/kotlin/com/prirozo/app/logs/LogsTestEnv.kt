package com.prirozo.app.logs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking

/** The app's own Room database and repositories for one test, with user "u1" signed in locally. */
class LogsTestEnv {
    val context: Context = ApplicationProvider.getApplicationContext()
    val db: AppDatabase = AppModule.provideAppDatabase(context)
    val auth: AuthRepository
    val repo: LoggingRepository
    val api: ApiService

    init {
        // No request leaves the machine in these tests; the base URL still points at the stand-in.
        System.setProperty("prirozo.api.base_url", "http://127.0.0.1:8787/")
        api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        auth = AuthRepository(api, context)
        runBlocking { auth.saveAuthSession("token", ServerUser(id = USER)) }
        repo = LoggingRepository(db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(), MembershipRepository(context, api, auth))
    }

    companion object {
        const val USER = "u1"
        const val DAY = 24L * 60 * 60 * 1000
    }
}
