package diet.fodmap

import fodmap.FodmapTolerance

/**
 * Reads the challenge verdicts, stored as "groupId:kind" with kind one of ToleranceLevel's names in
 * lower case, into per-group tolerances.
 */
object FodmapLookup {

    /** The verdict per group; a later entry for the same group wins. Unknown entries are skipped. */
    fun levelsFor(events: Collection<String>): Map<String, FodmapTolerance> {
        val levels = LinkedHashMap<String, FodmapTolerance>()
        for (event in events) {
            val groupId = event.substringBefore(':', "")
            val kind = event.substringAfter(':', "")
            val level = ToleranceLevel.values().firstOrNull { it.name.equals(kind, ignoreCase = true) } ?: continue
            val group = FodmapCatalog.groupsByKey[groupId] ?: continue
            levels[groupId] = FodmapTolerance(groupId, group.label, level)
        }
        return levels
    }

    /** The assessed groups, in catalog order. */
    fun foodsFor(events: Collection<String>): List<FodmapTolerance> {
        val levels = levelsFor(events)
        return FodmapCatalog.groups.mapNotNull { levels[it.key] }
    }
}
