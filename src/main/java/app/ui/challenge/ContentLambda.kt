/*
 * Draws one of twelve pieces of screen content from a single captured value, chosen by the integer
 * kind. invoke casts captured to the type its branch expects, then either hands it to a child
 * composable or builds Text and Surface elements itself. A kind paired with the wrong captured
 * type fails with ClassCastException at the cast. Any kind outside 0 to 10 falls through to the
 * weekly digest branch. Display strings go through Localizer.localize, with {0} placeholders
 * filled from the varargs array.
 */
package app.ui.challenge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer

import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.ArticleSection
import com.prirozo.app.data.model.FodmapFood
import app.i18n.Localizer
import app.ui.food.StagedTypingIndicator
import app.ui.knowledge.Success as ArticleListResult
import app.ui.knowledge.HeroBlock
import app.ui.knowledge.SectionBlock
import app.ui.knowledge.KnowledgeHeroCard as knowledgeHeroCard
import app.ui.progress.AssessmentImprovementData
import app.ui.recipes.RecipeListState
import app.ui.settings.BreathingTechnique
import app.ui.settings.BreathingTechniqueLabel
import app.ui.settings.CommissionCardContent
import app.ui.settings.KolContentState.Dashboard as DashboardState
import app.ui.settings.WeekHeaderCard
import app.ui.settings.WeekPlan
import app.ui.today.WeeklyDigestState

// Shared composable body; [kind] picks which screen content is drawn for [captured].
class ContentLambda(
    val captured: Any,
    val kind: Int
) {
    /**
     * The composition depends only on kind and captured; scope is accepted but never read, so the
     * same body fits whatever receiver the caller supplies.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val c = captured as ChallengeHistoryEntry
                HistoryEntryCard(c)
            }
            1 -> {
                // intValue is read during composition, so a later change to the state recomposes
                // the indicator with the new stage.
                val c = captured as MutableIntState
                StagedTypingIndicator(c.intValue)
            }
            2 -> {
                val c = captured as FodmapFood
                val tag = c.triggerLabels
                // Localize the raw trigger keys when the labels don't match them one to one
                val labels = if (tag.size == c.triggers.size) tag else c.triggers.map { Localizer.localize(it) }
                val labels2 = labels
                // One Surface pill per label, in list order; an empty list draws nothing. Example:
                // 3 triggers with 2 labels falls back to the 3 localized triggers and draws 3
                // pills, while 2 triggers with 2 labels draws the labels unchanged.
                for (element in labels2) {
                    // RoundedCornerShape(50) rounds each corner by 50 percent, giving fully
                    // rounded pill ends; the error container colour is drawn at 30 percent alpha.
                    Surface(
                        shape = RoundedCornerShape(50),
                        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                    ) {
                        Text(
                            text = element,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            3 -> {
                val c = captured as Article
                HeroBlock(c)
            }
            4 -> {
                val c = captured as ArticleSection
                SectionBlock(c)
            }
            5 -> {
                val c = captured as ArticleListResult
                // Two passes over the same list split it by isAvailable, so count plus count2
                // always equals the list size. Example: five articles with three available gives
                // knowledgeHeroCard(3, 2); an empty list gives (0, 0).
                val gradient = c.articles
                var count = 0
                for (element in gradient) {
                    if (element.isAvailable) ++count
                }

                val destination = c.articles
                var count2 = 0
                for (element in destination) {
                    if (!element.isAvailable) ++count2
                }

                knowledgeHeroCard(count, count2)
            }
            6 -> {
                val chartData = captured as AssessmentImprovementData
                // latestWeekIndex is shifted by one before it fills {0}, so a zero-based index of
                // 2 is displayed as 3.
                Text(
                    text = Localizer.localize(
                        "\u518d\u6b21\u590d\u6d4b\uff08\u7b2c {0} \u5468\uff09",
                        *arrayOf<Any>(chartData.latestWeekIndex + 1)
                    )
                )
            }
            7 -> {
                val state = captured as RecipeListState
                // The text flips with phaseFilterEnabled: when it is enabled a fixed string is
                // shown, otherwise {0} is filled with phaseLabel(). Both cases use the primary
                // colour and labelMedium.
                Text(
                    text = if (state.phaseFilterEnabled) Localizer.localize(
                        "\u67e5\u770b\u5168\u90e8"
                    ) else Localizer.localize(
                        "\u53ea\u770b{0}",
                        *arrayOf<Any>(state.phaseLabel())
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            8 -> {
                val c = captured as BreathingTechnique
                val phases = c.phases
                val labels = phases
                // One primary-tinted pill at 70 percent alpha is drawn per phase, in the order
                // phases lists them.
                for (element in labels) {
                    Surface(
                        shape = RoundedCornerShape(50),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f)
                    ) {
                        // The label object is invoked directly with currentComposer and 0, so its
                        // content composes inside this Surface.
                        BreathingTechniqueLabel(element).invoke(currentComposer, 0)
                    }
                }
            }
            9 -> {
                val model = captured as DashboardState
                // The commission content is wrapped in a medium-shaped card on the
                // surfaceContainerLow colour.
                Card(
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerLow
                    )
                ) {
                    CommissionCardContent(model)
                }
            }
            10 -> {
                val c = captured as WeekPlan
                // The value WeekHeaderCard builds from the plan is invoked at once, so its content
                // is emitted here.
                WeekHeaderCard(c)()
            }
            else -> {
                // Every kind not matched above reaches this branch, so any unknown kind must carry
                // a WeeklyDigestState or the cast throws.
                val c = captured as WeeklyDigestState
                val text = c.activeDays
                val avgSymptom = c.avgSymptom
                // The conditions are checked in order, and the low-activity message wins. Example:
                // activeDays 3 with avgSymptom 7.0 shows the first message with {0}=3. activeDays
                // 5 with 5.0 shows the second message. A null avgSymptom, or one below 5.0 with at
                // least 4 days, shows the third.
                val temp = if (text < 4) {
                    Localizer.localize(
                        "\u672c\u5468\u8bb0\u5f55\u5929\u6570\u504f\u5c11\uff08{0}/7 \u5929\uff09\uff0c\u5efa\u8bae\u4e0b\u5468\u5c3d\u91cf\u6bcf\u5929\u81f3\u5c11\u8bb0 1 \u6761\u996e\u98df\u6216\u75c7\u72b6\uff0c\u6570\u636e\u8d8a\u5b8c\u6574\uff0c\u8d8a\u80fd\u8bc6\u522b\u89e6\u53d1\u98df\u7269\u3002",
                        *arrayOf<Any>(text)
                    )
                } else if (avgSymptom != null && avgSymptom >= 5.0f) {
                    // avgSymptom is formatted to one decimal place in the default locale before
                    // substitution, so 5.47 becomes "5.5".
                    Localizer.localize(
                        "\u672c\u5468\u75c7\u72b6\u504f\u9ad8\uff08\u5747\u5206 {0} / 10\uff09\uff0c\u5efa\u8bae\u5728\u300c\u75c7\u72b6\u7ba1\u7406\u300d\u5206\u7c7b\u91cc\u7ffb\u4e00\u7bc7\u76f8\u5173\u6587\u7ae0\uff0c\u6216\u5728\u996e\u98df\u65e5\u5fd7\u91cc\u641c\u300c\u8179\u80c0\u300d\u6807\u7b7e\u590d\u76d8\u6700\u8fd1\u5403\u7684\u98df\u7269\u3002",
                        *arrayOf<Any>(String.format("%.1f", avgSymptom))
                    )
                } else {
                    Localizer.localize(
                        "\u72b6\u6001\u4e0d\u9519\uff0c\u4e0b\u5468\u4fdd\u6301\u5f53\u524d\u7684\u8282\u594f\uff1b\u5982\u679c\u65f6\u673a\u5408\u9002\uff0c\u53ef\u4ee5\u8003\u8651\u8fdb\u5165\u4e0b\u4e00\u9636\u6bb5\u3002"
                    )
                }

                Text(
                    text = temp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
