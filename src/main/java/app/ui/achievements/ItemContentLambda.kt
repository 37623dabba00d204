/*
 * Renders one card or label, chosen by a fixed integer index, from a single observed Compose
 * State. Each call reads state.value, casts it to the UI state type that index expects, and passes
 * selected fields to a card from the achievements, challenge, meal logging, progress, weekly
 * report, recipe, support, today or tolerance screens. The Item argument is read only in the
 * recipe detail case, where it supplies content padding. Because state is untyped, the caller must
 * pair each index with a matching State; a mismatch fails at the cast with ClassCastException.
 */
package app.ui.achievements

import achievements.AchievementCatalog
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.challenge.ChallengeCatalog
import app.i18n.Localizer
import app.ui.challenge.ChallengeHistoryUiState
import app.ui.challenge.roadmapCard
import app.ui.logging.MealDashboardState
import app.ui.logging.dailyMealBarChart
import app.ui.logging.fodmapDonutCard
import app.ui.logging.mealTypeBreakdownCard
import app.ui.logging.MealWarningCard
import app.ui.progress.ProgressUiState
import app.ui.progress.WeeklyReportState
import app.ui.progress.BristolCard
import app.ui.progress.FodmapCorrelationCard
import app.ui.progress.FoodTriggerSuspectCard
import app.ui.progress.MoodStressTrendCard
import app.ui.progress.TrendChartCard
import app.ui.progress.WeekCompareCard
import app.ui.progress.BowelSummaryCard
import app.ui.progress.HighRiskFoodsCard
import app.ui.progress.NarrativeCard
import app.ui.progress.StatsGrid
import app.ui.progress.SymptomAvgCard
import app.ui.progress.TipCard
import app.ui.progress.TopFoodsCard
import app.ui.progress.WeekComparisonCard
import app.ui.recipes.RecipeDetailContent
import app.ui.recipes.RecipeDetailUiState
import app.ui.recipes.RecipeErrorCard
import app.ui.recipes.RecipeLoadError
import app.ui.recipes.RecipeLoadSuccess
import app.ui.recipes.RecipeLoading
import app.ui.recipes.RecipeLoadingCard
import app.ui.settings.SupportUiState
import app.ui.today.InsightBar
import app.ui.today.DailyTipCard
import ui.tolerance.EmptyProfileCard
import ui.tolerance.ProfileSummaryCard
import ui.tolerance.ToleranceProfileState

/**
 * Content shared by several screens' items, buttons and scaffolds; [index] selects which one is shown.
 */
class ItemContentLambda(
    private val state: State<*>,
    private val index: Int,
) {
    /**
     * Dispatches on index, which is fixed at construction, so one instance always renders the same
     * branch. Reading state.value inside this composable lets recomposition follow state changes.
     * Any index not matched below, including negative values, falls to the tolerance profile
     * summary.
     */
    @Composable
    operator fun invoke(Item: Any) {
        when (index) {
            0 -> {
                // Only counts catalog definitions whose id is a key in unlockedMap, so unlocked
                // ids that are not in the catalog are ignored. For example, a catalog of 10 and a
                // map holding 3 catalog ids plus 1 unknown id gives 3 of 10.
                val unlockedCount = AchievementCatalog.all().count { definition ->
                    (state.value as AchievementsUiState).unlockedMap.containsKey(definition.id)
                }
                AchievementSummaryCard(unlockedCount, totalCount = AchievementCatalog.all().size, streak = (state.value as AchievementsUiState).streak)
            }
            1 -> {
                // The total is the size of the challenge catalog, not the number of verdicts, so
                // scenarios that have no verdict yet still count toward the total.
                roadmapCard((state.value as ChallengeHistoryUiState).latestVerdicts, totalScenarios = ChallengeCatalog.all().size)
            }
            2 -> {
                val s = state.value as MealDashboardState
                fodmapDonutCard(s.lowFodmapPct, s.highFodmapPct, s.avgMealsPerDay, s.mealTypeBreakdown)
            }
            3 -> {
                dailyMealBarChart((state.value as MealDashboardState).last7Days)
            }
            4 -> {
                Card(shape = MaterialTheme.shapes.medium, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)) {
                    // Receives the State itself rather than its value, so MealWarningCard reads
                    // the value on its own inside the card container.
                    MealWarningCard(state)
                }
            }
            5 -> {
                mealTypeBreakdownCard((state.value as MealDashboardState).mealTypeBreakdown)
            }
            6 -> {
                val s = state.value as ProgressUiState
                // The modifier is passed explicitly as null rather than left to any default.
                MoodStressTrendCard(s.moodTrend, s.stressDots, s.dailySeverity, modifier = null)
            }
            7 -> {
                val s = state.value as ProgressUiState
                WeekCompareCard(s.thisWeek, s.lastWeek)
            }
            8 -> {
                FoodTriggerSuspectCard((state.value as ProgressUiState).triggerAnalysis)
            }
            9 -> {
                FodmapCorrelationCard((state.value as ProgressUiState).fodmapCorrelation)
            }
            10 -> {
                TrendChartCard((state.value as ProgressUiState).trendPoints)
            }
            11 -> {
                BristolCard((state.value as ProgressUiState).bristolCounts)
            }
            12 -> {
                TipCard(state.value as WeeklyReportState)
            }
            13 -> {
                NarrativeCard((state.value as WeeklyReportState).narrative)
            }
            14 -> {
                StatsGrid(state.value as WeeklyReportState)
            }
            15 -> {
                TopFoodsCard((state.value as WeeklyReportState).topFoods)
            }
            16 -> {
                HighRiskFoodsCard((state.value as WeeklyReportState).highRiskFoodsEaten)
            }
            17 -> {
                SymptomAvgCard(state.value as WeeklyReportState)
            }
            18 -> {
                val s = state.value as WeeklyReportState
                WeekComparisonCard(s.prevWeekAvg, s.thisWeekAvg)
            }
            19 -> {
                val s = state.value as WeeklyReportState
                BowelSummaryCard(s.avgBristol, s.bowelCount)
            }
            20 -> {
                val contentPadding = Item as PaddingValues
                // Maps each recipe state to a string key. The when has no else branch, so
                // RecipeDetailUiState must be covered by exactly these three cases.
                // AnimatedContent animates only when this key changes, so two successive success
                // states with different recipes do not fade.
                val stateTag = when (state.value as RecipeDetailUiState) {
                    RecipeLoading -> "loading"
                    is RecipeLoadError -> "error"
                    is RecipeLoadSuccess -> "content"
                }
                // Crossfades between the loading, error and content views, with fade-in and
                // fade-out each lasting 220 ms.
                AnimatedContent(
                    targetState = stateTag,
                    transitionSpec = { fadeIn(animationSpec = tween(220)) togetherWith fadeOut(animationSpec = tween(220)) },
                    label = "recipeDetailState",
                ) {
                    // Reads state.value again instead of using the animated target key, because
                    // the key carries no payload and the error message and recipe come from the
                    // current value.
                    when (val value = state.value) {
                        is RecipeLoading -> {
                            RecipeLoadingCard()
                        }
                        is RecipeLoadError -> {
                            RecipeErrorCard(value.message)
                        }
                        is RecipeLoadSuccess -> {
                            RecipeDetailContent(
                                value.recipe,
                                Modifier.padding(contentPadding),
                            )
                        }
                    }
                }
            }
            21 -> {
                val sending = (state.value as SupportUiState).sending
                val unconfirmed = (state.value as SupportUiState).deliveryUnconfirmed
                // Sending takes precedence over an unconfirmed delivery. With sending true and
                // deliveryUnconfirmed true, the first label is shown; only when both are false is
                // the third label used. Each label is passed through Localizer before display.
                val label = when {
                    sending -> Localizer.localize("\u53d1\u9001\u4e2d\u2026")
                    unconfirmed -> Localizer.localize("\u91cd\u8bd5\u53d1\u9001")
                    else -> Localizer.localize("\u53d1\u9001")
                }
                Text(label)
            }
            22 -> {
                // Here the State holds a plain String, not a UI state object.
                InsightBar(state.value as String, Modifier)
            }
            23 -> {
                DailyTipCard(state.value as String, Modifier)
            }
            24 -> {
                // Only the loading flag is passed, and the result of the call is then invoked with
                // no arguments.
                EmptyProfileCard((state.value as ToleranceProfileState).loading)()
            }
            else -> {
                // The whole tolerance state is passed, and the returned value is invoked, as in
                // the empty profile case.
                ProfileSummaryCard(state.value as ToleranceProfileState)()
            }
        }
    }
}
