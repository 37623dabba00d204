/*
 * Serializable AI card with default values, so absent fields still decode.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AICard(
    val isFood: Boolean? = null,
    val level: String = "unknown",
    val levelText: String = "",
    val safePortion: String = "",
    val cautionPortion: String? = null,
    val avoidPortion: String? = null,
    val risks: String = "",
    val advice: String = "",
) {
    /**
     * True if the caution or avoid portion has non-whitespace text; null counts as empty.
     */
    val hasFullPortions: Boolean
        get() = !cautionPortion?.trim().isNullOrEmpty() || !avoidPortion?.trim().isNullOrEmpty()

    /**
     * A null isFood is treated as food.
     */
    val isFoodItem: Boolean
        get() = isFood ?: true
}
