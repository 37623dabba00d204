/*
 * Turns a two-argument function call into one of many fixed UI actions, chosen by kind. The
 * constructor captures a target object, an Int selector and the kind. invoke casts target to the
 * type that kind expects, then runs a composable through the private Composer.compose helper or,
 * for kind 2, navigates. Composables receive the selector with bit 0 set as their changed flags,
 * and every call returns Unit.
 */
package app.ui.assessment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.ArticleSection
import com.prirozo.app.data.model.RecipeIngredient
import com.prirozo.app.data.remote.Commission
import com.prirozo.app.data.remote.FoodPhotoResult
import com.prirozo.app.data.remote.Referral

import app.ui.auth.AuthColors
import app.ui.auth.AuthDecorativeBackground as DecorativeBackground
import app.ui.challenge.ChallengeHistoryEntry
import app.ui.challenge.VerdictPicker
import app.ui.challenge.ChallengeVerdict
import app.ui.challenge.HistoryEntryCard as historyEntryCard
import app.ui.food.FoodVerdict as Verdict
import app.ui.food.analysisResultCard
import app.ui.food.VerdictBadge as verdictBanner
import app.ui.knowledge.HeroBlock
import app.ui.knowledge.SectionBlock
import app.ui.logging.SuspectedTrigger
import app.ui.logging.triggerRow
import app.ui.membership.MembershipHeroBadgeKt
import app.ui.membership.MembershipSuccessBenefits
import app.ui.membership.MembershipSuccessMotion
import app.ui.membership.Testimonial
import app.ui.membership.TestimonialCard
import app.ui.progress.FodmapCorrelation as DietHeader
import app.ui.progress.FoodTrigger
import app.ui.progress.FodmapCorrelationCard
import app.ui.progress.FoodRiskRow
import app.ui.progress.FoodTriggerSuspectCard
import app.ui.progress.MealObservation
import app.ui.progress.MealObservationRow
import app.ui.progress.MealTriggerAnalysis
import app.ui.progress.SuspectItem
import app.ui.progress.SuspectRow
import app.ui.progress.TopFoodItem
import app.ui.progress.TriggerCandidateRow
import app.ui.recipes.IngredientRow
import app.ui.settings.EatingOutState as AccountState
import app.ui.settings.KolContentState.Dashboard as DashboardState
import app.ui.settings.Reference
import app.ui.settings.ReferenceCard
import app.ui.settings.ReferralRow
import app.ui.settings.SceneHeroCard
import app.ui.settings.WeekHeaderCard
import app.ui.settings.WeekPlan
import app.ui.settings.commissionRow
import app.ui.settings.kolDashboard
import app.ui.today.EliminationStatusRow
import ui.tolerance.ToleranceProfileState
import ui.tolerance.ProfileSummaryCard
import androidx.navigation.NavHostController

// Recompose callbacks: each kind re-runs one composable with its captured argument and
// the stored changed flags; kind 2 instead opens the detail route of a GBT day.
class DelegatingComposeLambda(
    private val target: Any,
    private val selector: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Reads c as the Composer for every kind except 2, where it is an Int; a target or c of the
     * wrong type for the kind throws ClassCastException at the cast.
     */
    override fun invoke(c: Any?, p: Any?): Any? {
        // Kinds 0 to 26 each have their own branch; any other value, negative ones included, falls
        // to the tolerance profile card.
        when (kind) {
            // selector or 1 keeps all other bits, so selector 6 gives flags 7 and selector 7 stays
            // 7.
            0 -> (c as Composer).compose(selector or 1) { TotalScorePreview(target as WeeklyAssessmentUiState) }
            1 -> (c as Composer).compose(selector or 1) { DecorativeBackground(target as AuthColors) }
            // Builds the route from the selector and c, so selector 5 with c 3 navigates to
            // gbt_day_detail/5/3; no composer is involved.
            2 -> (target as NavHostController).navigate("gbt_day_detail/$selector/${c as Int}")
            3 -> (c as Composer).compose(selector or 1) { historyEntryCard(target as ChallengeHistoryEntry) }
            4 -> (c as Composer).compose(selector or 1) { VerdictPicker(target as (ChallengeVerdict) -> Unit) }
            5 -> (c as Composer).compose(selector or 1) { analysisResultCard(target as FoodPhotoResult) }
            6 -> (c as Composer).compose(selector or 1) { verdictBanner(target as Verdict) }
            7 -> (c as Composer).compose(selector or 1) { HeroBlock(target as Article) }
            8 -> (c as Composer).compose(selector or 1) { SectionBlock(target as ArticleSection) }
            9 -> (c as Composer).compose(selector or 1) { (target as SuspectedTrigger).triggerRow() }
            // Calls the badge function directly, passing the Modifier.Companion target, the
            // composer and the flags as plain arguments rather than going through compose.
            10 -> MembershipHeroBadgeKt.MembershipHeroBadge(target as Modifier.Companion, c as Composer, selector or 1)
            11 -> (c as Composer).compose(selector or 1) { TestimonialCard(target as Testimonial) }
            12 -> (c as Composer).compose(selector or 1) { MembershipSuccessBenefits(target as MembershipSuccessMotion) }
            13 -> (c as Composer).compose(selector or 1) { FoodTriggerSuspectCard(target as MealTriggerAnalysis) }
            14 -> (c as Composer).compose(selector or 1) { TriggerCandidateRow(target as FoodTrigger) }
            15 -> (c as Composer).compose(selector or 1) { FodmapCorrelationCard(target as DietHeader) }
            16 -> (c as Composer).compose(selector or 1) { MealObservationRow(target as MealObservation) }
            17 -> (c as Composer).compose(selector or 1) { SuspectRow(target as SuspectItem) }
            18 -> (c as Composer).compose(selector or 1) { FoodRiskRow(target as TopFoodItem) }
            19 -> (c as Composer).compose(selector or 1) { IngredientRow(target as RecipeIngredient) }
            20 -> (c as Composer).compose(selector or 1) { kolDashboard(target as DashboardState) }
            21 -> (c as Composer).compose(selector or 1) { commissionRow(target as Commission) }
            22 -> (c as Composer).compose(selector or 1) { SceneHeroCard(target as AccountState) }
            // WeekHeaderCard returns a value that is itself invoked inside the composed body; the
            // else branch does the same with ProfileSummaryCard.
            23 -> (c as Composer).compose(selector or 1) { WeekHeaderCard(target as WeekPlan)() }
            24 -> (c as Composer).compose(selector or 1) { ReferralRow(target as Referral) }
            25 -> (c as Composer).compose(selector or 1) { ReferenceCard(target as Reference) }
            // The cast allows a nullable Pair, so a null target reaches EliminationStatusRow
            // instead of failing.
            26 -> (c as Composer).compose(selector or 1) { EliminationStatusRow(target as Pair<Int, Int>?) }
            else -> (c as Composer).compose(selector or 1) { ProfileSummaryCard(target as ToleranceProfileState)() }
        }
        // Every branch ends here, so callers always get Unit, never a result from the composable
        // or from navigate.
        return Unit
    }
}

// Runs one kind's composable with this composer; the flags' bit 0 makes it run again instead of skipping.
private fun Composer.compose(flags: Int, body: @Composable () -> Unit) {
    (body as Any as ComposableLambda).invoke(this, flags)
}
