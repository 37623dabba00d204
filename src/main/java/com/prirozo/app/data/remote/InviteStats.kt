/*
 * Serializable referral counts and earned days, each decoding as zero when absent.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class InviteStats(val totalReferrals: Int = 0, val paidReferrals: Int = 0, val totalDaysEarned: Int = 0)
