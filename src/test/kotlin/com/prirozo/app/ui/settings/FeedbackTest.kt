/*
 * Checks J42's blank rule. FeedbackViewModel.submit with whitespace-only text must set
 * FeedbackState.Error, and the check runs with no wait, so the refusal has to happen
 * synchronously, before any request.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import com.prirozo.app.data.StubServer
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.FeedbackState

/** J42 rule: a blank text is refused before any call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Test
    fun blankTextIsRefused() {
        val s = SettingsStub(stub)
        val vm = FeedbackViewModel(s.api, s.auth)
        vm.submit("bug", "   ", emptyList())
        assertTrue(vm.state.value is FeedbackState.Error)
    }
}
