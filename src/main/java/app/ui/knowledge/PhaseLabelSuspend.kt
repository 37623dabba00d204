/*
 * Maps a plan's start date, phase and week to a localized phase label.
 */
package app.ui.knowledge

import app.i18n.Localizer

internal class PhaseLabelSuspend(
    private val phase: String,
    private val weekNumber: Int,
    private val startDate: Long,
) {
    suspend operator fun invoke(): String =
        when {
            // A zero start date wins over any phase, and unrecognized phases fall to the last
            // branch.
            startDate == 0L -> Localizer.localize("计划尚未开始")
            phase == "challenge" -> Localizer.localize("挑战期 · 第 {0} 周", weekNumber)
            phase == "personalized" -> Localizer.localize("个体化阶段")
            else -> Localizer.localize("排除期 · 第 {0} 周", weekNumber)
        }
}
