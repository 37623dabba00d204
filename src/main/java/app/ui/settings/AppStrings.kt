package app.ui.settings

import app.i18n.Localizer

/** Support mailbox shown on the About page. */
const val ContactEmail = "support@app.example"

/** Labels of the About page, looked up in the current language on each read. */
object AppStrings {
    val About get() = Localizer.localize("关于")
    val Product get() = Localizer.localize("产品")
    val ProductFull get() = Localizer.localize("肠自在 · 低 FODMAP 饮食助手")
    val Version get() = Localizer.localize("版本")
    val AboutDescription get() = Localizer.localize("本应用提供饮食与症状记录工具，不能替代医生的诊断与治疗。")
}
