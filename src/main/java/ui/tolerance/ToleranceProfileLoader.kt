package ui.tolerance

import com.prirozo.app.ui.tolerance.ToleranceProfileViewModel
import diet.fodmap.FodmapCatalog
import diet.fodmap.FodmapLookup
import kotlinx.coroutines.flow.first

/**
 * Builds the tolerance profile: the latest level per FODMAP class from the challenge
 * events, joined with example foods whose triggers match each signaled class.
 */
internal class ToleranceProfileLoader(private val viewModel: ToleranceProfileViewModel) {

    suspend fun load() {
        // Takes one snapshot of the verdicts, so later changes do not refresh the profile.
        val events = viewModel.challengeRepo.challengeUpdates.first().verdicts
        val assessed = FodmapLookup.foodsFor(events)
        val classLevels = FodmapLookup.levelsFor(events)

        // Classes the user has reacted to (level >= 1).
        val signaled = FodmapCatalog.groups
            .filter { (classLevels[it.key]?.level ?: 0) >= 1 }

        // If loading foods fails, there are no foods, so the profile still shows but with no
        // examples.
        val foods = runCatching { viewModel.contentRepo.loadFodmapFoods() }.getOrDefault(emptyList())
        // Up to six distinct names per class, ordered by PhaseRiskComparator. Keyword matching is
        // case-sensitive, and classes with no match are dropped.
        val examplesByGroup = signaled.associate { group ->
            val matches = foods.filter { food ->
                food.triggers.any { tag -> group.keywords.any { kw -> tag.contains(kw, ignoreCase = false) } }
            }.sortedWith(PhaseRiskComparator())
                .map { it.name }
                .distinct()
                .take(6)
            group.key to matches
        }.filterValues { it.isNotEmpty() }

        viewModel._state.value = ToleranceProfileState(
            classExamples = examplesByGroup,
            assessed = assessed,
            isLoading = false,
        )
    }
}
