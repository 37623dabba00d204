package com.prirozo.app.ui.food

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.R
import com.prirozo.app.util.MealTimeUtils
import com.prirozo.app.await
import com.prirozo.app.ui.challenge.startPlan
import com.prirozo.app.waitFor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18, J20, J22, J30 from MainActivity, signed in against the stand-in (J19 in AIFoodQueryJobTest). */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FoodJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl

    /** J18: find a food, open its detail (portions), add it to a meal, save the meal. */
    @Test
    fun j18_foodFoundIsLoggedAsMeal() {
        val userId = backend.signIn("ann@example.com")
        backend.open("food").use {
            compose.waitFor(hasSetTextAction())
            compose.onNode(hasSetTextAction()).performTextInput("苹果")
            // The search waits out its debounce on the main looper's clock; the result sits below the title, search bar, AI entry, grid and toggle.
            compose.waitUntil(15_000) {
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
                runCatching { compose.onNode(hasScrollAction()).performScrollToKey("apple_juice") }
                compose.onAllNodes(hasText("苹果汁")).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("苹果汁").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("份量指南"))
            compose.onNodeWithText("决定要吃，去记录餐时").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("apple_juice"))
            // The button is enabled once the route's food is put in the form (a click action fires on a disabled button too).
            compose.await { compose.onAllNodes(hasText("保存进餐记录") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("保存进餐记录").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                runBlocking { graph.loggingRepositoryProvider.get().getAllMealLogs(userId) }.isNotEmpty()
            }
            val meal = runBlocking { graph.loggingRepositoryProvider.get().getAllMealLogs(userId) }.single()
            assertEquals("apple_juice", meal.foodIds)
        }
    }

    /** J18 in the challenge phase: a moderate food's detail asks to try it in measure and note the reactions. */
    @Test
    fun j18_challengePhaseTipOfAModerateFood() {
        backend.signIn("gil@example.com")
        startPlan(backend, daysAgo = 29)
        runBlocking { graph.challengeRepositoryProvider.get().confirmChallengeDay() }
        backend.open("food").use {
            compose.waitFor(hasSetTextAction())
            compose.onNode(hasSetTextAction()).performTextInput("牛油果")
            val row = hasText("牛油果") and !hasSetTextAction()
            compose.waitUntil(15_000) {
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
                runCatching { compose.onNode(hasScrollAction()).performScrollToKey("avocado") }
                compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onAllNodes(row).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("挑战期提示"))
            compose.onNodeWithText("挑战期：可适量尝试，注意记录 6h / 12h / 24h 的身体反应。").assertExists()
        }
    }

    /** J20: the camera gets a file of the app's FileProvider; a photo picked is analysed (the stand-in names no food), logged as a meal
     *  of the hour, and saved again under another meal type. */
    @Test
    fun j20_photoIsAnalysedAndSavedAsMeal() {
        val userId = backend.signIn("cat@example.com")
        backend.open("food_photo").use { scenario ->
            compose.waitFor(hasText("今日 0/3 · 免费"))
            compose.onNodeWithText("拍照").performClick()
            scenario.onActivity { activity ->
                val camera = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
                assertEquals("com.prirozo.app.provider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.authority)
            }
            compose.onNodeWithText("从相册选择").performClick()
            scenario.onActivity { activity ->
                // Robolectric can't open a FileProvider stream here (java.io not opened to it), so the picked photo is a plain file.
                val photo = File(activity.cacheDir, "picked.jpg")
                photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                val picker = shadowOf(activity).nextStartedActivityForResult.intent
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            }
            val hour = MealTimeUtils.mealTypeForCurrentHour()
            compose.waitFor(hasText("已记入$hour"))
            compose.waitFor(hasText("今日 1/3 · 免费"))
            val other = listOf("早餐", "午餐", "晚餐", "加餐").first { it != hour }
            compose.onNodeWithText(other).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("已记入$other"))
            compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                runBlocking { graph.loggingRepositoryProvider.get().getAllMealLogs(userId) }.size == 2
            }
            val meals = runBlocking { graph.loggingRepositoryProvider.get().getAllMealLogs(userId) }
            assertEquals(setOf(hour, other), meals.map { it.mealType }.toSet())
            assertEquals(listOf("Photo meal", "Photo meal"), meals.map { it.freeText })
        }
    }

    /** J22: the list opens filtered to the phase (reset shows all), a recipe opens and is saved to the favourites. */
    @Test
    fun j22_recipeOpenedAndFavourited() {
        backend.signIn("dan@example.com")
        backend.open("recipes").use {
            // The list opens filtered to the phase; the status row's reset shows every phase.
            compose.waitFor(hasText("正在显示「排除期」食谱"))
            compose.onNodeWithText("重置").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("正在显示全部阶段食谱"))
            // The list is lazy: each recipe row is composed once scrolled to.
            compose.waitUntil(15_000) {
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
                runCatching { compose.onNode(hasScrollToKeyAction()).performScrollToKey("steamed_fish") }
                compose.onAllNodes(hasText("清蒸鱼")).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("清蒸鱼").performSemanticsAction(SemanticsActions.OnClick)
            // The list rows have their own favourite buttons; the detail page shows the ingredients.
            compose.waitFor(hasText(backend.app.getString(R.string.recipe_detail_recipe)))
            val fav = backend.app.getString(R.string.fav_tap)
            compose.waitFor(hasContentDescription(fav))
            compose.onNodeWithContentDescription(fav).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                runBlocking { graph.authRepositoryProvider.get().recipeFavorites.first() }.orEmpty().contains("steamed_fish")
            }
        }
    }

    /** J22's AI recommendation: the stand-in's answer (recipes of the phase) opens on its own page and uses the day's quota; with
     *  the quota used up, opening it again leads to the membership gate. */
    @Test
    fun j22_aiRecommendationUsesTheQuota() {
        backend.stub.edit { it.getJSONObject("quotas").put("aiRecipeFree", 1) }
        backend.signIn("fay@example.com")
        backend.open("recipes").use { scenario ->
            compose.waitFor(hasText("AI 推荐"))
            compose.onNodeWithText("AI 推荐").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("让 AI 随机推荐"))
            compose.onNodeWithText("让 AI 随机推荐").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("燕麦粥 — 简单的早餐", substring = true))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor(hasText("AI 推荐"))
            compose.onNodeWithText("AI 推荐").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor(hasText("今日 1/1 次", substring = true))
        }
    }

    /** J30: the challenge's verdicts become the tolerance profile, with example foods for the group the user reacts to. */
    @Test
    // A tall screen: every FODMAP group has its card, and the fructans card must be composed without a swipe (a swipe's
    // fling leaves the next test of this class waiting for Compose to idle).
    @Config(qualifiers = "zh-rCN-w400dp-h2400dp")
    fun j30_verdictsShowAsProfile() {
        val userId = backend.signIn("eve@example.com")
        val challenge = graph.challengeRepositoryProvider.get()
        runBlocking { challenge.dataStoreFor(userId).edit { it[challenge.challengeVerdictsKey] = setOf("fructans:intolerant", "lactose:tolerated") } }
        backend.open("tolerance_profile").use {
            compose.waitFor(hasText("例如：", substring = true) and hasText("大蒜", substring = true))
            compose.onNodeWithText("可以吃").assertExists()
        }
    }
}
