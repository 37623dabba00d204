/*
 * Builds FoodSearchViewModel over the asset foods with Main set to Dispatchers.Unconfined and
 * waits for its first full load. It then applies the category, phase and text filters in turn,
 * undoing each before the next, and ends by clearing a selection. Under the en-rUS qualifier the
 * names asserted are English, while the category keys are the Chinese ones.
 */
package com.prirozo.app.ui.food

import android.app.Application
import android.content.Context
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The food database's filters (J18): category, phase and search text over the foods in the assets. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class FoodSearchFilterRulesTest {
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

        // The first state with loading done and results present must hold every food, so no filter
        // is on at the start.
        val loaded = withTimeout(10_000) { vm.state.first { !it.isLoading && it.results.isNotEmpty() } }
        assertEquals(all.size, loaded.results.size)

        vm.onCategorySelect("水果")
        assertTrue(vm.state.value.results.isNotEmpty() && vm.state.value.results.all { it.category == "水果" })

        vm.onCategorySelect("全部")
        // With the phase filter on, only foods with low phaseRisk are left; the second toggle
        // turns the filter off again.
        vm.togglePhaseFilter()
        assertTrue(vm.state.value.results.all { it.phaseRisk == "low" })
        vm.togglePhaseFilter()

        // Matching ignores case: APPLE finds Apple and Apple juice, in that order. This result is
        // awaited, while the category and phase results are read at once.
        vm.onQueryChange("APPLE")
        val found = withTimeout(10_000) { vm.state.first { it.results.size < all.size } }
        assertEquals(listOf("Apple", "Apple juice"), found.results.map { it.name })

        vm.onFoodSelect(found.results.first())
        vm.clearSelection()
        assertNull(vm.state.value.selectedFood)
    }
}
