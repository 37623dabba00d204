package com.prirozo.app.ui.settings

import android.app.Application
import android.graphics.Bitmap
import com.prirozo.app.data.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.FeedbackState

/** J42: feedback with an image reaches the server; a blank text is refused before any call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Test
    fun submitsFeedbackWithAnImage() {
        val s = SettingsStub(stub)
        s.register("fb@example.com", "secret1")
        val vm = FeedbackViewModel(s.api, s.auth)
        vm.submit("bug", "The log page is empty", listOf(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        s.awaitMain { vm.state.value !is FeedbackState.Submitting }
        assertEquals(FeedbackState.Submitted, vm.state.value)
    }

    @Test
    fun blankTextIsRefused() {
        val s = SettingsStub(stub)
        val vm = FeedbackViewModel(s.api, s.auth)
        vm.submit("bug", "   ", emptyList())
        assertTrue(vm.state.value is FeedbackState.Error)
    }
}
