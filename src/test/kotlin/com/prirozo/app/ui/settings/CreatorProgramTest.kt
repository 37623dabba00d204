package com.prirozo.app.ui.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.settings.CommissionSummaryItem
import app.ui.settings.KolContentState
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.remote.Commission
import com.prirozo.app.data.remote.KolProfile
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J44: a user who is not a creator gets the program intro; a creator's totals add up their commissions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatorProgramTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun nonCreatorGetsTheIntro() {
        val s = SettingsStub(stub)
        s.register("kol@example.com", "secret1")
        val vm = KOLViewModel(s.api, s.auth)
        s.awaitMain { vm.state.value != KolContentState.Loading }
        assertEquals(KolContentState.Unauthenticated, vm.state.value)
    }

    @Test
    fun dashboardTotalsCommissions() {
        val state = KolContentState.Dashboard(
            KolProfile(id = "k", inviteCode = "K1", balanceFen = 12_000),
            listOf(Commission("o1", 1_000, "pending", 1), Commission("o2", 2_550, "settled", 2)),
        )
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { LazyColumn { item { CommissionSummaryItem(state)(this) } } }
        }
        compose.onNodeWithText("¥35.50").assertExists()
        compose.onNodeWithText("¥10.00").assertExists()
        compose.onNodeWithText("¥120.00").assertExists()
    }
}
