/*
 * Checks two LoggingRepository rules against a Room database from AppModule under Robolectric.
 * First, a meal slot whose row was deleted takes a new meal. Second, a free account is refused an
 * eighth distinct recorded day. setUp builds the database, the API and MembershipRepository before
 * each test, and close releases the database after it. The API's base URL property is set before
 * the Retrofit chain is built.
 */
package com.prirozo.app.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.challenge.StateFailureException
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggingRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var repo: LoggingRepository
    /**
     * Milliseconds in one day (24 × 3,600,000); tests add multiples of it to land on distinct
     * calendar days.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        System.setProperty("prirozo.api.base_url", "http://127.0.0.1:9/")
        db = AppModule.provideAppDatabase(context)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val membership = MembershipRepository(context, api, AuthRepository(api, context))
        repo = LoggingRepository(db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(), membership)
    }

    @After
    fun close() = db.close()

    @Test
    fun aMealLoggedAgainAfterDeletingTheSlotIsShown() = runBlocking {
        // The start of the day holding the epoch plus ten days, plus 12 hours, gives that day's
        // noon, so noon and noon + 1 fall in the same getDayRange range.
        val noon = LoggingRepository.getDayRange(10 * day).first + 12 * 3_600_000L
        repo.upsertMealLog(null, "u", "早餐", noon, listOf("rice"), null, null, null)
        val (start, end) = LoggingRepository.getDayRange(noon)
        // The single 早餐 row is deleted through the DAO itself, not the repository, so the second
        // upsert must not find a row for that slot.
        db.mealLogDao().deleteById(db.mealLogDao().getForDay("u", start, end).single().id)

        repo.upsertMealLog(null, "u", "早餐", noon + 1, listOf("oats"), null, null, null)
        assertEquals(listOf("oats"), db.mealLogDao().getForDay("u", start, end).map { it.foodIds })
    }

    @Test
    fun freeAccountsRecordSevenDistinctDays() = runBlocking {
        // base is 01:00 of the day holding the epoch plus twenty days; base + i * day for i from 0
        // to 6 gives seven distinct days.
        val base = LoggingRepository.getDayRange(20 * day).first + 3_600_000L
        for (i in 0 until 7) repo.insertBowelLog("u", base + i * day, 4, 0, false, null)
        // This entry falls on base + 2 days, a day already recorded, so it adds no eighth day.
        repo.upsertDormeTo(null, "u", base + 2 * day, 1, 2, 0, 3, 1, null)

        // base + 7 days would be an eighth distinct day, so the upsert throws
        // StateFailureException; runCatching keeps the exception for the check, and no meal row is
        // written.
        val refused = runCatching { repo.upsertMealLog(null, "u", "午餐", base + 7 * day, listOf("egg"), null, null, null) }
        assertTrue(refused.exceptionOrNull() is StateFailureException)
        assertEquals(0, db.mealLogDao().countAll("u"))
    }
}
