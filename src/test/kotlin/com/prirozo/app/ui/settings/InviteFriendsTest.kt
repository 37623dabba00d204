package com.prirozo.app.ui.settings

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.settings.InviteContent
import app.ui.settings.ReadyState
import app.ui.settings.inviteLink
import com.prirozo.app.data.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J43: the invite page loads the caller's code from the server and copies it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun loadsInviteCodeAndCopiesIt() {
        val s = SettingsStub(stub)
        s.register("inv@example.com", "secret1")
        val vm = InviteFriendsViewModel(s.api, s.auth)
        s.awaitMain { vm.state.value is ReadyState || vm.state.value is app.ui.settings.ErrorState }
        val ready = vm.state.value as ReadyState
        val code = ready.info.inviteCode
        assertTrue(code.isNotBlank())
        assertEquals("https://app.example/invite/$code", inviteLink(code))

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        var copied = 0
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { InviteContent(ready) { copied++ } } }
        compose.onNodeWithText(code).assertExists()
        compose.onNodeWithText(" 复制邀请码").performClick()
        assertEquals(1, copied)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clip.primaryClip?.getItemAt(0)?.text.toString())
    }
}
