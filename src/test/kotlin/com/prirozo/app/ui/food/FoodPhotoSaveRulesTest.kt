/*
 * Builds FoodPhotoViewModel by hand from AppModule providers against a StubServer class rule. It
 * registers a user by email code, seeds a 午餐 meal, and saves a photo result under the same meal
 * type. Main is an unconfined test dispatcher between setUp and tearDown, so the view model's
 * launches start at once. The test waits on addedMealType before reading the stored meal.
 */
package com.prirozo.app.ui.food

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.remote.FoodIngredient
import com.prirozo.app.data.remote.FoodPhotoResult
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import com.prirozo.app.util.MealTimeUtils
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J20's saving: a result added to a meal already logged today under that type joins it: its note goes on a new line after
 *  the meal's, the higher risk level wins (moderate counts as mid), under the meal keys today's slots read. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodPhotoSaveRulesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun savedResultBecomesAMealOfTheUser() {
        // The stub's address is set as a system property before any API object is built below.
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val userId = runBlocking {
            // Registration needs the code the stub sent, so the code is requested first. The new
            // user's id keys every meal read below.
            auth.sendEmailCode("photo@example.com", "register").getOrThrow()
            auth.registerEmail("photo@example.com", stub.codeFor("photo@example.com"), null, "P", "secret1").getOrThrow().user.id
        }
        val membership = MembershipRepository(context, api, auth)
        val db = AppModule.provideAppDatabase(context)
        val logging = LoggingRepository(db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(), membership)
        val vm = FoodPhotoViewModel(api, auth, membership, ChallengeRepository(context, auth), logging, context)

        // The analysis saves under the hour's meal type; both it and the result card's buttons use the keys today's slots read.
        assertEquals("午餐", MealTimeUtils.mealTypeForCurrentHour(LocalTime.NOON))
        // The seeded meal has the food rice, the note Soup and the level mid.
        runBlocking { logging.upsertMealLog(null, userId, "午餐", System.currentTimeMillis(), listOf("rice"), "Soup", null, "mid") }
        // This is a high result with one garlic ingredient. Merged into the seed, the note gains a
        // line of the dish name, a full-width colon and the ingredient names. High beats mid, and
        // the food ids stay rice.
        vm.saveToMealLog("午餐", FoodPhotoResult(dishName = "Rice bowl", ingredients = listOf(FoodIngredient("garlic", "high")), overallRisk = "high"))
        // addedMealType emitting 午餐 marks the save as done; the wait fails after 10 seconds.
        runBlocking { withTimeout(10_000) { vm.addedMealType.first { it == "午餐" } } }
        val meal = runBlocking { logging.getMealLogForDay(userId, "午餐") }
        assertEquals("Soup\nRice bowl：garlic", meal?.freeText)
        assertEquals("high", meal?.quickLevel)
        assertEquals("rice", meal?.foodIds)
    }
}
