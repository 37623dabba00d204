package com.prirozo.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J48's rules: which intents carry an invite code or a navigate target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRulesTest {
    /**
     * Every intent from this helper is ACTION_VIEW, so only the hand-made SEND intent below tests
     * the action check.
     */
    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun inviteCodeFromBothLinkFormsIsUpperCased() {
        assertEquals("AB12", MainActivity.parseInviteCode(view("https://app.example/invite/ab12")))
        assertEquals("AB12", MainActivity.parseInviteCode(view("czz://invite/ab12")))
    }

    @Test
    fun otherLinksAndActionsCarryNoInviteCode() {
        // The first case keeps the right host with a share path, and the next keeps the invite
        // path on another host; both must be refused.
        assertNull(MainActivity.parseInviteCode(view("https://app.example/share/ab12")))
        assertNull(MainActivity.parseInviteCode(view("https://other.example/invite/ab12")))
        // A valid invite URI on a SEND intent still gives null, so the action decides as well as
        // the URI.
        assertNull(MainActivity.parseInviteCode(Intent(Intent.ACTION_SEND, Uri.parse("czz://invite/ab12"))))
    }

    @Test
    fun navigateTargetKeepsItsCase() {
        assertEquals("weekly_Report", MainActivity.parseNavigateTarget(view("czz://navigate/weekly_Report")))
        assertNull(MainActivity.parseNavigateTarget(view("czz://invite/ab12")))
    }
}
