package diet.fodmap

import fodmap.FodmapTolerance

/**
 * Reads the challenge verdicts (group id to kind, the kind one of ToleranceLevel's names in lower
 * case) into per-group tolerances.
 */
object FodmapLookup {

    /** The verdict per catalog group. Unknown groups and kinds are skipped. */
    fun levelsFor(verdicts: Map<String, String>): Map<String, FodmapTolerance> {
        val levels = LinkedHashMap<String, FodmapTolerance>()
        for ((groupId, kind) in verdicts) {
            val level = ToleranceLevel.values().firstOrNull { it.name.equals(kind, ignoreCase = true) } ?: continue
            val group = FodmapCatalog.groupsByKey[groupId] ?: continue
            levels[groupId] = FodmapTolerance(groupId, group.label, level)
        }
        return levels
    }

    /** The assessed groups, in catalog order. */
    fun foodsFor(verdicts: Map<String, String>): List<FodmapTolerance> {
        val levels = levelsFor(verdicts)
        return FodmapCatalog.groups.mapNotNull { levels[it.key] }
    }

    /** Every catalog group with its verdict, null while the group is untested (the report's page 6). */
    fun collect(verdicts: Map<String, String>): ArrayList<UserItem> {
        val levels = levelsFor(verdicts)
        return FodmapCatalog.groups.mapTo(ArrayList()) { UserItem(it, levels[it.key]?.tolerance) }
    }
}
