/*
 * Checks AIQuotaUsage.exhausted and AIQuotaEntryGate.shouldPresent directly, with no UI.
 */
package com.prirozo.app.ui.food

import com.prirozo.app.data.remote.AIQuotaEntryGate
import com.prirozo.app.data.remote.AIQuotaUsage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The quota gate of the AI query, photo and recipe entries. */
class AiQuotaGateRulesTest {

    @Test
    fun exhaustionCountsRemainingFirstAndNeverForUnlimited() {
        // A given remaining decides over used and limit. Without it, used reaching limit counts as
        // exhausted, and unlimited is never exhausted.
        assertTrue(AIQuotaUsage(used = 1, limit = 5, remaining = 0).exhausted)
        assertFalse(AIQuotaUsage(used = 5, limit = 5, remaining = 2).exhausted)
        assertTrue(AIQuotaUsage(used = 5, limit = 5).exhausted)
        assertFalse(AIQuotaUsage(used = 9, limit = 5, remaining = 0, unlimited = true).exhausted)
    }

    @Test
    fun gateShowsOncePerEntryAndNeverToMembers() {
        val gate = AIQuotaEntryGate()
        val spent = AIQuotaUsage(used = 3, limit = 3)
        assertTrue(gate.shouldPresent(spent))
        // A second ask for the same entry is refused, and after reset a member is still refused.
        assertFalse(gate.shouldPresent(spent))
        gate.reset()
        assertFalse(gate.shouldPresent(spent.copy(isMember = true)))
    }
}
