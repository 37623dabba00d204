package app.ui.assessment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.ArticleSection
import com.prirozo.app.data.model.RecipeIngredient
import com.prirozo.app.data.remote.Commission
import com.prirozo.app.data.remote.FoodPhotoResult
import com.prirozo.app.data.remote.Referral

import app.ui.auth.AuthColors
import app.ui.auth.DecorativeBackground
import app.ui.challenge.ChallengeHistoryEntry
import app.ui.challenge.VerdictPicker
import app.ui.challenge.historyEntryCard
import app.ui.food.Verdict
import app.ui.food.analysisResultCard
import app.ui.food.verdictBanner
import app.ui.knowledge.HeroBlock
import app.ui.knowledge.SectionBlock
import app.ui.logging.SuspectedTrigger
import app.ui.logging.triggerRow
import app.ui.membership.MembershipHeroBadge
import app.ui.membership.MembershipSuccessBenefits
import app.ui.membership.MembershipSuccessMotion
import app.ui.membership.Testimonial
import app.ui.membership.TestimonialCard
import app.ui.progress.DietHeader
import app.ui.progress.DietSection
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
import app.ui.settings.AccountState
import app.ui.settings.DashboardState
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
import navigation.AppNavController

// Recompose callbacks: each kind re-runs one composable with its captured argument and
// the stored changed flags; kind 2 instead opens the detail route of a GBT day.
class DelegatingComposeLambda(
    private val target: Any,
    private val selector: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * c is the Composer for every kind except 2, where it is an Int route segment. A target of the
     * wrong type throws ClassCastException only when this runs, not when the object is built.
     */
    override fun invoke(c: Any?, p: Any?): Any? {
        // Any kind outside 0 to 26, negative ones included, falls to the last branch and is cast
        // to ToleranceProfileState.
        when (kind) {
            // Outside kind 2, selector holds the stored changed flags. "or 1" sets bit 0, which
            // makes the composable run again instead of skipping when its arguments look
            // unchanged.
            0 -> (target as WeeklyAssessmentUiState).TotalScorePreview(c as Composer, updateChangedFlags(selector or 1))
            1 -> (target as AuthColors).DecorativeBackground(c as Composer, updateChangedFlags(selector or 1))
            // Here selector is a route segment, not flags: selector 3 with c 5 gives
            // "gbt_day_detail/3/5".
            2 -> (target as AppNavController).navigate("gbt_day_detail/$selector/${c as Int}")
            3 -> (target as ChallengeHistoryEntry).historyEntryCard(c as Composer, updateChangedFlags(selector or 1))
            4 -> (target as j2.c_2).VerdictPicker(c as Composer, updateChangedFlags(selector or 1))
            5 -> (target as FoodPhotoResult).analysisResultCard(c as Composer, updateChangedFlags(selector or 1))
            6 -> (target as Verdict).verdictBanner(c as Composer, updateChangedFlags(selector or 1))
            7 -> (target as Article).HeroBlock(c as Composer, updateChangedFlags(selector or 1))
            8 -> (target as ArticleSection).SectionBlock(c as Composer, updateChangedFlags(selector or 1))
            9 -> (target as SuspectedTrigger).triggerRow(c as Composer, updateChangedFlags(selector or 1))
            10 -> (target as Modifier.Companion).MembershipHeroBadge(c as Composer, updateChangedFlags(selector or 1))
            11 -> (target as Testimonial).TestimonialCard(c as Composer, updateChangedFlags(selector or 1))
            12 -> (target as MembershipSuccessMotion).MembershipSuccessBenefits(c as Composer, updateChangedFlags(selector or 1))
            13 -> (target as MealTriggerAnalysis).FoodTriggerSuspectCard(c as Composer, updateChangedFlags(selector or 1))
            14 -> (target as DietSection).TriggerCandidateRow(c as Composer, updateChangedFlags(selector or 1))
            15 -> (target as DietHeader).FodmapCorrelationCard(c as Composer, updateChangedFlags(selector or 1))
            16 -> (target as MealObservation).MealObservationRow(c as Composer, updateChangedFlags(selector or 1))
            17 -> (target as SuspectItem).SuspectRow(c as Composer, updateChangedFlags(selector or 1))
            18 -> (target as TopFoodItem).FoodRiskRow(c as Composer, updateChangedFlags(selector or 1))
            19 -> (target as RecipeIngredient).IngredientRow(c as Composer, updateChangedFlags(selector or 1))
            20 -> (target as DashboardState).kolDashboard(c as Composer, updateChangedFlags(selector or 1))
            21 -> (target as Commission).commissionRow(c as Composer, updateChangedFlags(selector or 1))
            22 -> (target as AccountState).SceneHeroCard(c as Composer, updateChangedFlags(selector or 1))
            23 -> (target as WeekPlan).WeekHeaderCard(c as Composer, updateChangedFlags(selector or 1))
            24 -> (target as Referral).ReferralRow(c as Composer, updateChangedFlags(selector or 1))
            25 -> (target as Reference).ReferenceCard(c as Composer, updateChangedFlags(selector or 1))
            26 -> (target as V1.l_2).EliminationStatusRow(c as Composer, updateChangedFlags(selector or 1))
            else -> (target as ToleranceProfileState).ProfileSummaryCard(c as Composer, updateChangedFlags(selector or 1))
        }
        // Every kind yields Unit, so a caller cannot tell which branch ran.
        return Unit
    }
}
