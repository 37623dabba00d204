package app.ui.onboarding

import app.i18n.Localizer

// ======================================================================
// 第一阶段：症状自评（7道 0-10 评分题）
// ======================================================================

/** 症状维度问题定义 */
internal data class DimensionQuestion(
    val id: String,
    val title: String,
    val subtitle: String,
    val lowAnchor: String,
    val midAnchor: String = Localizer.localize("5\n明显影响日常"),
    val highAnchor: String
)
