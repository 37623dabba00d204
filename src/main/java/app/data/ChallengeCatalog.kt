/*
 * Builds the breathing technique list anew on each call, so names, descriptions and phase labels
 * go through Localizer at call time rather than once. Phase lengths are in seconds; the third
 * BreathPhase value is 1 for inhale and hold and 0.42 for exhale.
 */
package app.data

import app.ui.settings.BreathPhase
import app.ui.settings.BreathingTechnique
import app.i18n.Localizer

/** The guided breathing techniques; the route falls back to the second entry for an unknown id. */
object ChallengeCatalog {
    /**
     * Each rhythm string lists its phases' seconds in order, so a changed phase needs its rhythm
     * changed too.
     */
    fun breathingTechniques(): List<BreathingTechnique> = listOf(
        BreathingTechnique(
            id = "box",
            name = Localizer.localize("方形呼吸"),
            rhythm = "4-4-4-4",
            phases = listOf(inhale(4), hold(4), exhale(4), hold(4)),
            description = Localizer.localize("吸气、屏息、呼气、屏息各 4 秒，帮助集中注意力、平复紧张。"),
        ),
        BreathingTechnique(
            id = "controlled_478",
            name = Localizer.localize("4-7-8 舒缓呼吸"),
            rhythm = "4-7-8",
            phases = listOf(inhale(4), hold(7), exhale(8)),
            description = Localizer.localize("延长呼气，让身体进入放松状态，适合腹部不适或入睡前。"),
        ),
        BreathingTechnique(
            id = "resonant_55",
            name = Localizer.localize("共振呼吸"),
            rhythm = "5-5",
            phases = listOf(inhale(5), exhale(5)),
            description = Localizer.localize("每分钟约 6 次的平稳呼吸，帮助调节肠脑轴的紧张反应。"),
        ),
        BreathingTechnique(
            id = "deep_555",
            name = Localizer.localize("三段式深呼吸"),
            rhythm = "5-5-5",
            phases = listOf(inhale(5), hold(5), exhale(5)),
            description = Localizer.localize("腹部、胸部、肩部依次吸满再缓缓呼出，放松腹部肌肉。"),
        ),
    )

    private fun inhale(seconds: Int) = BreathPhase(Localizer.localize("吸气"), seconds, 1f)
    private fun hold(seconds: Int) = BreathPhase(Localizer.localize("屏息"), seconds, 1f)
    /**
     * Exhale is the only phase whose third value is below 1.
     */
    private fun exhale(seconds: Int) = BreathPhase(Localizer.localize("呼气"), seconds, 0.42f)
}
