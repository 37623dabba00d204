package fodmap

import diet.fodmap.ToleranceLevel

/** The user's challenge verdict for one FODMAP group: group key, its label and the level found. */
data class FodmapTolerance(
    val key: String,
    val label: String,
    val tolerance: ToleranceLevel,
) {
    val level: Int get() = tolerance.level
}
