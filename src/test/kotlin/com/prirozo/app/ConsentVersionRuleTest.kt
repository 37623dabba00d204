/*
 * Checks PrivacyConsentManager's rule that consent counts only for the required policy version.
 * Each test writes an accepted version straight into the privacy_consent preferences and then asks
 * hasAcceptedCurrentPolicy.
 */
package com.prirozo.app

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.repository.PrivacyConsentManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The consent rule the start rests on: only an acceptance of the required policy version counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentVersionRuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * commit() writes synchronously, so the manager sees the value at once. The file name and key
     * must match the ones the manager reads, or the second test's final assertTrue fails.
     */
    private fun acceptVersion(version: Int) =
        context.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit()
            .putInt("accepted_policy_version", version).commit()

    @Test
    fun freshInstallHasNotAccepted() {
        // Robolectric gives each test fresh app state, so no version is stored and the check must
        // be false.
        assertFalse(PrivacyConsentManager(context).hasAcceptedCurrentPolicy())
    }

    @Test
    fun olderPolicyVersionMustBeAcceptedAgain() {
        val manager = PrivacyConsentManager(context)
        // For example, with a required version of 3, storing 2 must still read as not accepted,
        // and only storing 3 turns it to accepted.
        acceptVersion(manager.requiredPolicyVersion - 1)
        assertFalse(manager.hasAcceptedCurrentPolicy())
        acceptVersion(manager.requiredPolicyVersion)
        assertTrue(manager.hasAcceptedCurrentPolicy())
    }
}
