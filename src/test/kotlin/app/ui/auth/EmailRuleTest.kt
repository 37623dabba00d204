package app.ui.auth

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The address check that enables "继续", "发送验证码" and the reset request. */
class EmailRuleTest {
    @Test
    fun needsAtSignDotAndMoreThanFiveCharacters() {
        assertTrue(isValidEmail("a.b@example.com"))
        assertFalse(isValidEmail("ab@cd"))
        assertFalse(isValidEmail("a@b.c"))
        assertFalse(isValidEmail("name.example.com"))
    }
}
