/*
 * Send-code result: an `ok` flag, with `message` defaulting to null when omitted.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeResponse(
    val ok: Boolean,
    val message: String? = null,
)
