/*
 * Serializable commission record for an order, with its amount in fen, status text and creation
 * timestamp, under snake_case keys.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Commission(
    @SerialName("order_id") val orderId: String,
    @SerialName("amount_fen") val amountFen: Int,
    @SerialName("status") val status: String,
    @SerialName("created_at") val createdAt: Long,
)
