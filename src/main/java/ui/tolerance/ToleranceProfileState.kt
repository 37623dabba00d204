package ui.tolerance

import fodmap.FodmapTolerance

/** State of the tolerance profile: example foods per reacted group and the assessed groups. */
data class ToleranceProfileState(
    val classExamples: Map<String, List<String>>,
    val assessed: List<FodmapTolerance>,
    val isLoading: Boolean,
) {
    val loading: Boolean get() = isLoading

    /** Every FODMAP group with its assessed level, null where none was assessed. */
    val categories: List<ToleranceCategory>
        get() = diet.fodmap.FodmapCatalog.groups.map { group -> ToleranceCategory(group, assessed.firstOrNull { it.key == group.key }) }

    /** How many assessed groups have a level the predicate accepts. */
    fun countMatching(predicate: (Any?) -> Any?): Int = assessed.count { predicate(it.tolerance) == true }
}
