/*
 * Runs the settings screens of MainActivity end to end under Robolectric, against one backend rule
 * that the whole class shares. Each test signs in an account with its own email and opens a route
 * as an ActivityScenario, which use closes. It drives that screen through the empty Compose rule,
 * then checks the result outside the UI through AuthRepository, the Room database or a stored
 * preference flow. Effects run on a StandardTestDispatcher, so the tests wait on conditions
 * instead of assuming work is done.
 */
package com.prirozo.app.ui.settings

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import app.ui.settings.ContactEmail
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.MainActivity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.tap
import com.prirozo.app.show
import com.prirozo.app.tapTag
import com.prirozo.app.waitFor
import com.prirozo.app.waitText
import androidx.compose.ui.test.onFirst
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import androidx.datastore.preferences.core.edit
import app.challenge.ChallengeStore
import org.robolectric.shadows.ShadowLooper

/** J7, J8, J38, J40 and J46 from MainActivity on their routes, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
// j8 runs last: after the account is deleted, the next test of this class never finds Compose idle at its start.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SettingsJobsTest {
    /**
     * JUnit builds a ClassRule once, so every test talks to the same backend. NAME_ASCENDING runs
     * the tests in the order j38_chooseEnglish, j38_settingsAndMoreSettings, j40, j46, j7, j8.
     * Names compare character by character, so "j7" and "j8" sort after "j46", which keeps j8
     * last.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    /**
     * An empty rule sets no content: it finds the Compose tree of whatever activity the scenario
     * launched, and runs composition effects on the dispatcher it is given.
     */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val auth get() = backend.app.authRepository
    private val db get() = (backend.app.generatedComponent() as ApplicationComponentImpl).appDatabase()

    /**
     * Presses back through the activity's OnBackPressedDispatcher on its main thread, so j46 can
     * leave each sub-page for the list it came from.
     */
    private fun back(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun j7_changePassword() {
        // The steps below treat secret12 as this account's current password.
        backend.signIn("pw@example.com")
        backend.open("change_password").use {
            compose.waitFor(hasTestTag("change_password_page"))
            // The new and confirmation fields match, so the rejection awaited next comes from the
            // current password.
            compose.onNodeWithTag("current_password").performTextInput("wrong-1")
            compose.onNodeWithTag("new_password").performTextInput("secret34")
            compose.onNodeWithTag("confirm_password").performTextInput("secret34")
            compose.onNodeWithTag("change_password_submit").performClick()
            // A wrong current password: the server's message shows, not its error code.
            compose.waitFor(hasText("Current password is wrong"))
            // performTextInput adds to what is already there, so without the clearance the field
            // would read wrong-1secret12.
            compose.onNodeWithTag("current_password").performTextClearance()
            compose.onNodeWithTag("current_password").performTextInput("secret12")
            compose.tapTag("change_password_submit")
            // Success shows as the page leaving: the wait polls until no node carries its tag, and
            // fails after 15 seconds.
            compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("change_password_page")).fetchSemanticsNodes().isEmpty() }
        }
        // Checked on the server after the scenario closes: the old password must fail and the new
        // one must work.
        runBlocking {
            assertTrue(auth.loginEmail("pw@example.com", "secret12").isFailure)
            assertTrue(auth.loginEmail("pw@example.com", "secret34").isSuccess)
        }
    }

    @Test
    fun j8_deleteAccountWipesServerAndLocalData() {
        val userId = backend.signIn("del@example.com")
        // Seeded straight into Room before the screen opens, so the later lookup proves the local
        // data goes with the account, not only the server's.
        runBlocking { db.mealLogDao().insert(MealLogEntity(id = "m-$userId", userId = userId, date = 1L, mealType = "午餐", foodIds = "rice")) }
        backend.open("delete_account").use {
            compose.waitFor(hasTestTag("delete_account_page"))
            compose.onNodeWithTag("delete_account_password").performTextInput("secret12")
            compose.onNodeWithTag("delete_account_confirmation").performTextInput("确认删除")
            compose.tapTag("delete_account_submit")
            compose.waitFor(hasTestTag("auth_login_page"))
        }
        runBlocking {
            assertNull(auth.getStoredSession())
            assertNull(db.mealLogDao().getById("m-$userId"))
            assertTrue(auth.loginEmail("del@example.com", "secret12").isFailure)
        }
    }

    @Test
    fun j38_settingsAndMoreSettings() {
        val userId = backend.signIn("settings@example.com")
        // A plan started today (as choosing a phase on today does).
        runBlocking { (backend.app.generatedComponent() as ApplicationComponentImpl).challengeRepositoryProvider.get().dataStoreFor(userId).edit { it[ChallengeStore.startDateMsKey] = System.currentTimeMillis() } }
        backend.open("settings").use {
            compose.waitFor(hasTestTag("settings_page"))
            // The profile card's avatar opens the picker; the picked avatar is saved.
            compose.tapTag("settings_avatar")
            compose.tapTag("avatar_option_avatar_20")
            // The save runs through the main looper: each poll drains it with idleMainLooper, then
            // reads the stored avatar's first value until it is avatar_20, for at most 10 seconds.
            compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); runBlocking { auth.avatarEmoji.first() == "avatar_20" } }
            // The billing stand-in answers unpaid and the server holds no membership.
            compose.tap("恢复购买")
            compose.waitFor(hasText("恢复失败"))
            compose.onNodeWithText("知道了").performClick()
            compose.show("每日记录提醒")
            // Reminder switches run once notifications are allowed (asked for on today).
            shadowOf(backend.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
            compose.tapTag("switch_每日记录提醒")
            compose.tapTag("switch_音效")
            compose.tap("深色")
            compose.tap("进入第 2 周")
            compose.onNodeWithText("确认").performClick()
            compose.waitFor(hasText("第 2 周"))
            // The plan row sets the stored plan back a week.
            compose.tap("第 2 周")
            compose.waitFor(hasText("调整计划进度"))
            compose.tap("第 1 周")
            // After moving back, 进入第 2 周 is offered again, which is what this wait checks.
            compose.onNodeWithText("确认").performClick()
            compose.waitFor(hasText("进入第 2 周"))
            // One wait covers the three saved choices: daily reminder on, theme dark, sound off.
            // Each poll reads every flow's current first value, so saves that land late still pass
            // within 10 seconds.
            compose.waitUntil(10_000) {
                runBlocking { auth.dailyReminderHourFlow.first().enabled && auth.theme.first() == "dark" && auth.soundEnabled.first() == false }
            }

            compose.tap("更多设置")
            compose.waitFor(hasTestTag("more_settings"))
            // The stand-in's version is the app's own: the manual check says so.
            compose.tap("检查更新")
            compose.waitFor(hasText("已是最新版本"))
            compose.onNodeWithText("知道了").performClick()
            compose.tap("退出登录")
            // The first tap leaves two nodes with this text; onLast takes the one later in tree
            // order, the confirmation's button rather than the row.
            compose.onAllNodesWithText("退出登录").onLast().performClick()
            compose.waitFor(hasTestTag("auth_login_page"))
        }
        assertNull(runBlocking { auth.getStoredSession() })
    }

    @Test
    fun j38_chooseEnglish() {
        backend.signIn("lang@example.com")
        backend.open("more_settings").use {
            compose.waitFor(hasTestTag("more_settings"))
            compose.tap("语言")
            compose.tap("繁體中文")
            // The page's own text switches at once to Traditional characters: 更多設置, not 更多设置.
            compose.waitFor(hasText("更多設置"))
        }
        // The platform restarts the screen for a new app language: the Android string resources (the back button's label)
        // read in Traditional too.
        backend.open("more_settings").use {
            compose.waitFor(hasContentDescription("返回"))
            compose.tap("語言")
            compose.tap("English")
            compose.waitFor(hasText("More settings"))
            compose.onNodeWithText("Log out").assertHasClickAction()
        }
    }

    @Test
    fun j40_notificationCenterListsReadsAndClears() {
        backend.signIn("nc@example.com")
        backend.open("notification_center").use {
            compose.waitFor(hasText("Welcome to PriroZo"))
            compose.onNodeWithText("Welcome to PriroZo").performClick()
            // The click marks the notification read: the unread label reaches 0, and single()
            // requires exactly one stored notification, with isRead set.
            compose.waitFor(hasText("0 未读"))
            assertTrue(runBlocking { db.notificationDao().observeAll().first().single().isRead })
            // A left swipe removes the row; the wait passes once no node with that text is left.
            compose.onNodeWithText("Welcome to PriroZo").performTouchInput { swipeLeft() }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Welcome to PriroZo")).fetchSemanticsNodes().isEmpty() }
        }
        assertEquals(0, runBlocking { db.notificationDao().observeAll().first().size })
    }

    @Test
    // A tall screen: the about list is lazy, and its contact card must be composed without a swipe (a swipe's fling
    // leaves the next test of this class waiting for Compose to idle).
    @Config(qualifiers = "zh-rCN-w400dp-h1600dp")
    fun j46_helpReferencesAndAbout() {
        backend.signIn("help@example.com")
        backend.open("more_settings").use {
            compose.waitFor(hasTestTag("more_settings"))
            compose.tap("帮助中心")
            compose.waitFor(hasText("什么是 FODMAP？"))
            back(it)
            compose.tap("医学依据与参考文献")
            compose.waitFor(hasText("Monash University · 低 FODMAP 饮食"))
            back(it)
            compose.tap("关于肠自在")
            // ContactEmail is the app's constant, so the check follows whatever address it holds.
            compose.waitFor(hasText(ContactEmail))
        }
    }
}
