package app.ui.assessment

import app.i18n.Localizer

/**
 * Defaults show loading with no baseline, and scores read zero until loaded.
 */
data class AssessmentResultUiState(
    val isLoading: Boolean = true,
    val hasBaseline: Boolean = false,
    val baselineScore: Int = 0,
    val latestScore: Int = 0,
    val ibsFeatureMatch: Int = 0,
    val dateMs: Long = 0L,
    /** The week and date of the latest assessment, whose total is [latestScore]. */
    val latestWeek: Int = 1,
    val latestDateMs: Long = 0L,
    val ibsSubtype: String = ""
) {
    /** Why the 6-8 week plan is recommended, from the latest total (bands as on the result screen). */
    val planReason: String
        get() = when {
            latestScore < 15 -> Localizer.localize("症状较轻：排除期 2-4 周后即可开始逐组再引入，找出个人触发食物。")
            latestScore < 30 -> Localizer.localize("症状轻中度：完整执行排除期与再引入期，配合每日记录，通常 6-8 周可明确触发因子。")
            else -> Localizer.localize("症状较重：建议在医生知情下执行完整 6-8 周方案，每周复评对比基线。")
        }
}
