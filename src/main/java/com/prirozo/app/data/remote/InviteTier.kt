/*
 * Serializable pairing of a count, days and a kind, all optional when decoding.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class InviteTier(val count: Int = 0, val days: Int = 0, val kind: String = "")
