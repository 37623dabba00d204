package com.prirozo.app.ui.food

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.ui.food.FoodPhotoRecognizeScreen
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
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
import food.FoodPhotoUiState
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

/** J20: a photo goes to the AI (the stand-in refuses), and a result is saved as a meal of the signed-in user. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodPhotoJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun analysisShowsTheServerAnswerAndSavingLogsTheMeal() {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val userId = runBlocking {
            auth.sendEmailCode("photo@example.com", "register").getOrThrow()
            auth.registerEmail("photo@example.com", stub.codeFor("photo@example.com"), null, "P", "secret1").getOrThrow().user.id
        }
        val membership = MembershipRepository(context, api, auth)
        val db = AppModule.provideAppDatabase(context)
        val logging = LoggingRepository(db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(), membership)
        val vm = FoodPhotoViewModel(api, auth, membership, ChallengeRepository(context, auth), logging, context)

        // On the screen, "take a photo" hands the camera a file from the app's FileProvider.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        lateinit var activity: ComponentActivity
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            activity = it
            it.setContent { FoodPhotoRecognizeScreen(onBack = {}, onUpgrade = {}, onRecordMeal = { _, _ -> }, viewModel = vm) }
        }
        compose.onNodeWithText("拍照").performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("com.prirozo.app.provider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.authority)

        vm.analyzeImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        compose.waitUntil(10_000) { vm.state.value is FoodPhotoUiState.Error }
        assertEquals("AI service is not available in this stand-in", (vm.state.value as FoodPhotoUiState.Error).message)
        compose.onNodeWithText("重新拍照").performClick()
        compose.waitUntil(5_000) { vm.state.value == FoodPhotoUiState.Idle }

        vm.saveToMealLog("lunch", FoodPhotoResult(dishName = "Rice bowl", ingredients = listOf(FoodIngredient("rice", "low"))))
        compose.waitUntil(10_000) { vm.addedMealType.value == "lunch" }
        val meal = runBlocking { logging.getMealLogForDay(userId, "lunch") }
        assertEquals("Rice bowl：rice", meal?.freeText)
        assertEquals("Rice bowl", meal?.foodIds)
    }
}
