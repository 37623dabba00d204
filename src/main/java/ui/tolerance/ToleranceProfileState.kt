package ui.tolerance

import fodmap.FodmapTolerance

/** State of the tolerance profile: example foods per reacted group and the assessed groups. */
data class ToleranceProfileState(
    val classExamples: Map<String, List<String>>,
    val assessed: List<FodmapTolerance>,
    val isLoading: Boolean,
) {
    val loading: Boolean get() = isLoading

    /** How many assessed groups have a level the predicate accepts. */
    fun countMatching(predicate: (Any?) -> Any?): Int = assessed.count { predicate(it.tolerance) == true }
}
