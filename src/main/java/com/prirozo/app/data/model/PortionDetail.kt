/*
 * Holds a portion amount and note. When a field is missing, it decodes to a dash amount or a blank
 * note.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PortionDetail(
    val amount: String = "—",
    val note: String = "",
)
