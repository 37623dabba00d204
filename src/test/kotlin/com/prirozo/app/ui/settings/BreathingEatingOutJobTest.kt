package com.prirozo.app.ui.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.ChallengeCatalog
import app.ui.settings.BreathingExerciseContent
import app.ui.settings.BreathingTechnique
import app.ui.settings.BreathingTechniqueListScreen
import app.ui.settings.EatingOutScreen
import app.ui.settings.RawResourceHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J26 breathing list and guided session, J27 eating-out guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreathingEatingOutJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { content() } }
    }

    @Test
    fun breathingListOpensATechniqueWhoseGuideAudioIsBundled() {
        val picked = mutableListOf<BreathingTechnique>()
        show { BreathingTechniqueListScreen(onBack = {}, onSelectTechnique = { picked += it }) }
        compose.onNodeWithText("4-7-8 舒缓呼吸").performClick()
        assertEquals("controlled_478", picked.single().id)
        val assets = ApplicationProvider.getApplicationContext<Application>().assets
        for (technique in ChallengeCatalog.breathingTechniques()) {
            for (language in listOf("zh-Hans", "zh-Hant-TW", "en")) {
                assets.open(RawResourceHelper.getBreathingGuideResName(technique.id, language)).close()
            }
        }
    }

    @Test
    fun breathingSessionStartsFromTheStartButton() {
        val logged = mutableListOf<String>()
        // BreathingExerciseScreen is this content with the analytics view model's callbacks.
        show { BreathingExerciseContent(ChallengeCatalog.breathingTechniques()[1], {}, { logged += "start" }, { logged += "finish" }) }
        compose.onNodeWithText("准备好了吗").assertIsDisplayed()
        compose.onNodeWithTag("breathing_start").performScrollTo().performClick()
        // Running: the prompt has moved on to the first phase.
        compose.onNodeWithText("准备好了吗").assertDoesNotExist()
        assertEquals(listOf("start"), logged)
    }

    @Test
    fun eatingOutGuideShowsASceneAndMovesToTheNext() {
        show { EatingOutScreen(onBack = {}) }
        compose.onNodeWithText("火锅店攻略").assertIsDisplayed()
        compose.onNodeWithText("下一步").performScrollTo().performClick()
        compose.onNodeWithText("火锅店攻略").assertDoesNotExist()
    }
}
