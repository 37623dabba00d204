package ui.tolerance

import diet.fodmap.FodmapGroup
import fodmap.FodmapTolerance

/** One FODMAP group of the tolerance profile and its assessed level, null while untested. */
data class ToleranceCategory(val group: FodmapGroup, val result: FodmapTolerance?)
