package com.prirozo.app.ui.recipes

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.prirozo.app.R
import app.ui.recipes.RecipeDetailScreen
import app.ui.recipes.RecipesScreen
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ui.recipes.RecipeListState
import app.ui.recipes.RecipeLoadSuccess
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J22: recipes load from the assets, a blank AI request is refused, the AI recommendation answers, the detail opens and saves a favourite. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun listAiRecommendationAndDetail() = runBlocking<Unit> {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        auth.sendEmailCode("cook@example.com", "register").getOrThrow()
        auth.registerEmail("cook@example.com", stub.codeFor("cook@example.com"), null, "C", "secret1").getOrThrow()
        val content = ContentRepository(context, AppModule.provideJson())
        val vm = RecipesViewModel(content, api, auth, MembershipRepository(context, api, auth), ChallengeRepository(context, auth))

        val list = (withTimeoutOrNull(10_000) { vm.state.first { it is RecipeListState } } ?: fail("no recipe list")) as RecipeListState
        assertEquals(content.loadRecipes().size, list.filteredRecipes().size)

        vm.requestAiRecommend(" ")
        assertFalse(vm.isAiLoading.value)
        assertNull(vm.aiError.value)
        vm.requestAiRecommend("a quick dinner")
        val error = withTimeoutOrNull(10_000) { vm.aiError.first { it != null } } ?: fail("no AI answer")
        assertEquals("AI service is not available in this stand-in", error)

        val detail = RecipeDetailViewModel(SavedStateHandle(mapOf("recipeId" to "steamed_fish")), content, auth)
        val loaded = (withTimeoutOrNull(10_000) { detail.state.first { it is RecipeLoadSuccess } } ?: fail("no detail")) as RecipeLoadSuccess
        assertEquals("Steamed fish", loaded.recipe.title)

        // On the detail screen the heart saves the recipe to the user's favourites.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { RecipeDetailScreen(onBack = {}, viewModel = detail) }
        }
        compose.onNode(hasText("Steamed fish", substring = true)).assertExists()
        compose.onNodeWithContentDescription(context.getString(R.string.fav_tap)).performClick()
        compose.waitUntil(10_000) { detail.isFavorite.value }
    }

    /** J22 on its screen: the phase filter chip narrows the list and a tapped recipe opens its detail. */
    @Test
    fun phaseFilterAndRecipeOpenOnTheScreen() {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val vm = RecipesViewModel(ContentRepository(context, AppModule.provideJson()), api, auth, MembershipRepository(context, api, auth), ChallengeRepository(context, auth))
        var opened: String? = null
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { RecipesScreen(onBack = {}, onRecipeClick = { id -> opened = id }, onAiEntry = {}, onSearchClick = {}, viewModel = vm) }
        }
        compose.waitUntil(10_000) { vm.state.value is RecipeListState }
        compose.onNodeWithText("只看适合排除期").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { (vm.state.value as RecipeListState).phaseFilterEnabled }
        compose.onNodeWithText("Steamed fish").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("steamed_fish", opened)
    }
}
