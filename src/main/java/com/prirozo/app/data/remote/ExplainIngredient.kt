package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * 配料 FODMAP 判断。
 */
@Serializable
data class ExplainIngredient(
    val name: String,
    val fodmapRisk: String
)
