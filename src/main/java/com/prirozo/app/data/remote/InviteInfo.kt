/*
 * Serializable invite data with default bonuses and three reward tiers. The referral totals prefer
 * the nested stats when positive and otherwise use the flat count fields.
 */
package com.prirozo.app.data.remote

@kotlinx.serialization.Serializable data class InviteInfo(
    val inviteCode: String = "",
    val bonusForReferee: Int = 14,
    val bonusForInviter: Int = 15,
    val tiers: List<InviteTier> = listOf(
        InviteTier(5, 15, "tier_m5"), InviteTier(15, 30, "tier_m15"), InviteTier(30, 90, "tier_m30")
    ),
    val stats: InviteStats = InviteStats(),
    val invitedCount: Int = 0,
    val paidCount: Int = 0,
    val rewardDays: Int = 0,
) {
    // 统一取值，兼容两套字段
    val totalReferrals get() = stats.totalReferrals.takeIf { it > 0 } ?: invitedCount
    val paidReferrals  get() = stats.paidReferrals.takeIf { it > 0 } ?: paidCount
    /**
     * A stats value of zero or below falls back, so totalDaysEarned 0 with rewardDays 30 yields
     * 30.
     */
    val daysEarned     get() = stats.totalDaysEarned.takeIf { it > 0 } ?: rewardDays
}
