/*
 * Serializable food entry holding its portion tiers, triggers and tips; only id and name must be
 * supplied.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding; absent portions become three placeholder tiers
 * built from a dash and an empty string.
 */
@Serializable
data class FodmapFood(
    val id: String,
    val name: String,
    val aliases: List<String> = emptyList(),
    val category: String = "",
    val phaseRisk: String = "low",
    val portions: FoodPortions = FoodPortions(
        safe = PortionDetail("—", ""),
        caution = PortionDetail("—", ""),
        avoid = PortionDetail("—", "")
    ),
    val triggers: List<String> = emptyList(),
    val triggerLabels: List<String> = emptyList(),
    val chineseTip: String = "",
    val sourcePage: String? = null,
    val categoryLabel: String? = null,
)
