package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * Plain acknowledgement of a server action; message may be absent.
 */
@Serializable
data class Ack(
    val ok: Boolean = true,
    val message: String? = null,
)
