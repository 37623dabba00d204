/*
 * Holds one serializable recipe and decides, from a phase and the tolerated FODMAP subtypes,
 * whether that recipe fits the phase.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Recipe(
    val id: String,
    val title: String,
    val subtitle: String,
    val category: String,
    val phase: List<String>,          // 适用阶段
    val prepMinutes: Int,
    val cookMinutes: Int,
    val servings: Int,
    val difficulty: String,
    val fodmapRisk: String,
    val coverEmoji: String,
    val tags: List<String>,
    val ingredients: List<RecipeIngredient>,
    val steps: List<String>,
    val tips: String,
    val isAvailable: Boolean,
    // ── 来源与 FODMAP 挑战关联 ──
    val sourcePage: String? = null,
    val categoryLabel: String? = null,
    val fodmapChallenge: FodmapChallengeInfo? = null,
    val unlockedFromChallenge: List<String>? = null   // personalized 阶段需全部耐受的 FODMAP 亚型
) {
    /** 是否适合当前阶段 */
    fun suitsPhase(phase: String, toleratedSubtypes: Set<String>): Boolean {
        if (phase !in this.phase) return false
        // In the personalized phase every unlock subtype must be tolerated; for example ["a","b"]
        // with {"a"} tolerated gives false.
        if (phase == "personalized" && !unlockedFromChallenge.isNullOrEmpty()) {
            return unlockedFromChallenge.all { it in toleratedSubtypes }
        }
        // Other listed phases, or a null or empty unlock list, pass without checking tolerances.
        return true
    }
}
