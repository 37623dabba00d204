/*
 * Serializable pair of recipe flags, each false when missing from decoded input.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RecipeGate(
    val requiresMember: Boolean = false,
    val aiRecommend: Boolean = false,
)
