/*
 * Holds one set of gate texts. primary and secondary fall back to localized defaults, evaluated
 * each time one is built.
 */
package app.ui.components

import app.i18n.Localizer

data class GateCopy(
    val tag: String,
    val title: String,
    val description: String,
    val benefits: List<Pair<String, String>>,
    val primary: String = Localizer.localize("查看会员权益"),
    val secondary: String = Localizer.localize("暂时不用"),
)
