/*
 * Serializable grouping of safe, caution and avoid portion details, all three required.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FoodPortions(
    val safe: PortionDetail,
    val caution: PortionDetail,
    val avoid: PortionDetail,
)
