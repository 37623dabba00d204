/*
 * Holds serializable quota counters for one feature and derives whether that quota is spent.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AIQuotaUsage(
    val used: Int,
    val limit: Int,
    val remaining: Int? = null,
    val isMember: Boolean = false,
    val unlimited: Boolean = false,
) {
    /**
     * Unlimited is never exhausted; otherwise a present remaining overrides used and limit, so
     * remaining 0 is exhausted even when used 3 is below limit 5.
     */
    val exhausted: Boolean
        get() = !unlimited && (remaining?.let { it <= 0 } ?: (used >= limit))
}
