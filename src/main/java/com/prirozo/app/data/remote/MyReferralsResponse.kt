/*
 * Decodes the referrals payload; missing items or rewards decode as empty lists, and rewards stay
 * untyped JSON.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MyReferralsResponse(
    val items: List<Referral> = emptyList(),
    val rewards: List<JsonElement> = emptyList(),
)
