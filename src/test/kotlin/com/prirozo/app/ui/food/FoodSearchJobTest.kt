package com.prirozo.app.ui.food

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ActivityScenario
import app.ui.food.FoodSearchScreen
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.components.CoachmarkViewModel
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J18: the food database loads from the assets and filters by category, phase and search text. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodSearchJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun foodsLoadAndFilterByCategoryPhaseAndText() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val content = ContentRepository(context, AppModule.provideJson())
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val vm = FoodSearchViewModel(content, ChallengeRepository(context, AuthRepository(api, context)))
        val all = content.loadFodmapFoods()

        val loaded = withTimeout(10_000) { vm.state.first { !it.isLoading && it.results.isNotEmpty() } }
        assertEquals(all.size, loaded.results.size)

        vm.onCategorySelect("水果")
        assertTrue(vm.state.value.results.isNotEmpty() && vm.state.value.results.all { it.category == "水果" })

        vm.onCategorySelect("全部")
        vm.togglePhaseFilter()
        assertTrue(vm.state.value.results.all { it.phaseRisk == "low" })
        vm.togglePhaseFilter()

        vm.onQueryChange("APPLE")
        val found = withTimeout(10_000) { vm.state.first { it.results.size < all.size } }
        assertEquals(listOf("Apple", "Apple juice"), found.results.map { it.name })

        vm.onFoodSelect(found.results.first())
        vm.clearSelection()
        assertNull(vm.state.value.selectedFood)
    }

    /** J18 on its screen: type a name, open the food's detail sheet, hand it to the meal log. */
    @Test
    fun foodFoundOnTheScreenGoesToTheMealLog() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val vm = FoodSearchViewModel(ContentRepository(context, AppModule.provideJson()), ChallengeRepository(context, AuthRepository(api, context)))
        var added: FodmapFood? = null
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The coachmark tip's view model comes from Hilt in the app; here it waits in a plain store.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        ViewModelProvider(owner, viewModelFactory { initializer { CoachmarkViewModel(context) } })[CoachmarkViewModel::class.java]
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    FoodSearchScreen(onAiQuery = {}, onPhoto = {}, onAddToMeal = { food -> added = food }, model = vm)
                }
            }
        }
        compose.waitUntil(10_000) { vm.state.value.results.isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("apple juice")
        compose.waitUntil(10_000) { vm.state.value.results.map { it.name } == listOf("Apple juice") }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Apple juice"))
        compose.onNodeWithText("Apple juice").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("决定要吃，去记录餐时").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("Apple juice", added?.name)
    }
}
