/*
 * Checks J7. A wrong current password makes ChangePasswordViewModel end with an error and not
 * submitting. checkNewPassword, a plain function, flags a short, unchanged or mismatched new
 * password before any call.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import app.ui.settings.checkNewPassword
import com.prirozo.app.data.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J7's rules: a wrong current password is refused with an error; the form's rules hold before anything is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Test
    fun wrongCurrentPasswordShowsAnError() {
        val s = SettingsStub(stub)
        s.register("pw2@example.com", "secret1")
        val vm = ChangePasswordViewModel(s.api, s.auth)
        vm.changePassword("wrong-1", "secret2")
        // Waits for either outcome, so a wrongly accepted change also ends the wait and then fails
        // on the null error.
        s.awaitMain { vm.state.value.shouldDismiss || vm.state.value.errorMsg != null }
        assertNotNull(vm.state.value.errorMsg)
        assertFalse(vm.state.value.isSubmitting)
    }

    @Test
    fun passwordRules() {
        assertTrue(checkNewPassword("secret1", "abc", "").tooShort)
        assertTrue(checkNewPassword("secret1", "secret1", "secret1").sameAsCurrent)
        assertTrue(checkNewPassword("secret1", "secret2", "secret3").mismatch)
        assertTrue(checkNewPassword("secret1", "secret2", "secret2").ok)
        // Five matching characters that differ from the current password are still not ok.
        assertEquals(false, checkNewPassword("secret1", "12345", "12345").ok)
    }
}
