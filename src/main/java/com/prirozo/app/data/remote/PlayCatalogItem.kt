/*
 * Holds one catalog entry decoded from JSON; with no defaults, each of the four keys must be
 * present.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayCatalogItem(
    @SerialName("product_id") val productId: String,
    @SerialName("plan_id") val planId: String,
    @SerialName("product_type") val productType: String,
    val consumable: Boolean,
)
