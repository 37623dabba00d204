package app.ui.settings

/** Names of the bundled guide audio files, per technique and language. */
object RawResourceHelper {
    /** "box" with "zh-Hant" gives "breathing_guide_box_zh_hant.m4a". */
    fun getBreathingGuideResName(techniqueId: String, languageTag: String): String =
        "breathing_guide_${techniqueId}_$languageTag".lowercase().replace('-', '_') + ".m4a"
}
