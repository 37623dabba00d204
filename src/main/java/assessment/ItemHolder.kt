/*
 * Renders one of several small composable UI pieces, picked by an integer variant and fed by two
 * untyped slots. invoke() switches on variant, casts first and second to the types that branch
 * expects, and emits a top bar, button, text or list row. The caller must pair each variant with
 * the matching argument types; a mismatch throws ClassCastException during composition. Several
 * branches wrap their click handler in remember, so recomposition reuses the same handler until
 * its keys change.
 */
package assessment

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.base.StringUtils
import app.ui.challenge.ChallengeGroup
import app.ui.challenge.ChallengeUiState
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import app.ui.assessment.AssessmentResultLambdas
import app.ui.achievements.ScreenContentLambda
import app.ui.assessment.ScreenLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import app.ui.theme.AppTheme
import app.ui.settings.MoreSettingsComposableSingletons
import com.prirozo.app.ui.history.BowelRow
import com.prirozo.app.ui.history.MealRow
import com.prirozo.app.ui.history.SymptomRow
import app.history.ui.BowelLogIdCallback
import app.history.ui.MealLogIdCallback
import app.history.ui.DormeToIdCallback
import app.i18n.Localizer
import app.ui.knowledge.ArticleDetailLambdas
import app.ui.knowledge.CloseButtonAction
import app.ui.loghub.TabRouteAction
import app.ui.membership.MembershipComposables
import androidx.navigation.NavHostController
import app.ui.recipes.RecipeListState
import app.ui.recipes.RecipesScreenLambdas
import app.serialization.SwitchedAction
import app.ui.settings.HelpDocType
import app.ui.settings.SupportComposableSingletons

/** 多个界面共用的可组合 lambda，按 variant 分派。 */
class ItemHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val variant: Int
) : @Composable () -> Unit {

    /**
     * Secondary constructor that takes the slots in reverse order, second first, and passes them
     * on in field order; first here must be a no-argument callback.
     */
    constructor(second: Any?, first: () -> Unit, variant: Int) : this(first, second, variant)

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Values 0 to 11 have their own branch; any other value, including negatives, goes to the
        // theme wrapper in else.
        when (variant) {
            0 -> {
                // 评估结果页顶部栏
                val navigate = first as () -> Unit
                // Used only by the top bar's action slot, while navigate feeds the navigation
                // icon.
                val onNavigateToKnowledge = second as () -> Unit
                TopAppBar(
                    title = AssessmentResultLambdas.resultLambda1 as @Composable () -> Unit,
                    navigationIcon = ScreenContentLambda(2, navigate) as @Composable () -> Unit,
                    actions = ScreenLambda(0, onNavigateToKnowledge) as @Composable RowScope.() -> Unit
                )
            }
            1 -> {
                val controller = first as NavHostController
                val showDialog = second as MutableState<Boolean>
                // Keyed on the controller only, so a different showDialog state with the same
                // controller keeps the earlier action.
                val onClick = remember(controller) {
                    SwitchedAction(controller, showDialog, 7)
                }
                TextButton(onClick = onClick as () -> Unit, content = MoreSettingsComposableSingletons.lambda3 as @Composable RowScope.() -> Unit)
            }
            2 -> {
                // 挑战页：显示当前分组的结论
                val context = Localizer.appContext
                val uiState = second as State<ChallengeUiState>
                val group = first as ChallengeGroup
                // A group id that is missing from the results map yields null, which then shows
                // the not-tested label.
                val groupConclusion = uiState.value.results[group.id]

                // 未识别的结论值按原样显示
                val conclusionText = when (groupConclusion) {
                    // Known conclusion codes map to localized labels; for example "tolerated"
                    // shows the fully tolerated label, while an unknown code such as "abc" shows
                    // unchanged.
                    null -> Localizer.localize("未测试")
                    "partial_washout" -> Localizer.localize("部分耐受（重度）")
                    "intolerant" -> Localizer.localize("完全不耐受")
                    "partial_low" -> Localizer.localize("部分耐受（轻度）")
                    "tolerated" -> Localizer.localize("完全耐受")
                    else -> groupConclusion
                }

                // The conclusion is placed into the {0} slot and followed by a newline, then a
                // second localized hint sentence is appended to the same Text.
                Text(
                    text = Localizer.format("当前结论：{0}。\n", conclusionText) +
                        Localizer.localize("如果上次是误点，可以「仅撤销结论」回到未测；或「重新测试」清除旧结论并重新跑 7 天。")
                )
            }
            3 -> {
                val onMealClick = second as (MealLogEntity) -> Unit
                val meal = first as MealLogEntity
                // Keyed on both the callback and the meal, so a row that is reused for another
                // entry gets a handler bound to the new entry.
                val onClick = remember(onMealClick, meal) { MealLogIdCallback(onMealClick, meal, 1) }
                MealRow(meal, onClick as () -> Unit)
            }
            4 -> {
                val onSymptomClick = second as (DormeToEntity) -> Unit
                val symptom = first as DormeToEntity
                // Same pattern as the meal row, applied to symptom entries.
                val onClick = remember(onSymptomClick, symptom) { DormeToIdCallback(onSymptomClick, symptom, 1) }
                SymptomRow(symptom, onClick as () -> Unit)
            }
            5 -> {
                val onBowelClick = second as (BowelLogEntity) -> Unit
                val bowel = first as BowelLogEntity
                // Same pattern again, for bowel entries.
                val onClick = remember(onBowelClick, bowel) { BowelLogIdCallback(onBowelClick, bowel, 1) }
                BowelRow(bowel, onClick as () -> Unit)
            }
            6 -> {
                // 文章详情页顶部栏
                val audioViewModel = second as ArticleAudioViewModel
                val onBack = first as () -> Unit
                // The close action receives both the audio view model and onBack, and the bar's
                // container color follows the current theme's surface color.
                TopAppBar(
                    title = ArticleDetailLambdas.articleDetailLambda1,
                    actions = CloseButtonAction(audioViewModel, onBack),
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
                )
            }
            7 -> {
                val viewModel = first as AutoRenewalViewModel
                val showDialog = second as MutableState<Boolean>
                // As in the other dialog buttons, remember is keyed only on the view model and not
                // on the showDialog state.
                val onClick = remember(viewModel) { SwitchedAction(viewModel, showDialog, 20) }
                TextButton(onClick = onClick as () -> Unit, content = MembershipComposables.paywallLambda18 as @Composable RowScope.() -> Unit)
            }
            8 -> {
                // 输入框为空时的占位文字
                val isFocused = (second as MutableState<Boolean>).value
                // The placeholder appears only while the boolean in second is false; once it turns
                // true, this branch emits nothing.
                if (!isFocused) {
                    val placeholder = Localizer.localize("例如：最近腹胀明显，想要一份不含洋葱蒜的晚餐…")
                    val bodyMedium = MaterialTheme.typography.bodyMedium
                    val colorScheme = first as ColorScheme
                    Text(
                        text = placeholder,
                        color = colorScheme.onSurfaceVariant.copy(alpha = 0.52f),
                        style = bodyMedium
                    )
                }
            }
            9 -> {
                // 搜索词非空时显示清除按钮
                val recipeState = first as RecipeListState
                // isNotBlank treats a query made only of spaces as empty, so no clear button
                // appears for it.
                if (recipeState.searchQuery.isNotBlank()) {
                    val updateSearchQuery = second as (String) -> Unit
                    // Keyed on the update callback only, so a new recipe state with the same
                    // callback keeps the earlier handler.
                    val onClick = remember(updateSearchQuery) { TabRouteAction(updateSearchQuery, 7) }
                    IconButton(
                        onClick = onClick as () -> Unit,
                        content = RecipesScreenLambdas.clearIconLambda as @Composable () -> Unit
                    )
                }
            }
            10 -> {
                val customerSupportViewModel = first as CustomerSupportViewModel
                val showDialog = second as MutableState<Boolean>
                val onClick = remember(customerSupportViewModel) {
                    SwitchedAction(customerSupportViewModel, showDialog, 29)
                }
                // The content lambda forwards its row scope and the current composer to the shared
                // support lambda.
                TextButton(onClick = onClick as () -> Unit, content = { SupportComposableSingletons.lambda13.invoke(this, currentComposer, 0) })
            }
            11 -> {
                val helpDoc = second as HelpDocType
                val context = Localizer.appContext
                // Formats the help document's title without arguments before passing it to the
                // title bar along with the back callback.
                val text = Localizer.format(helpDoc.title)
                val onBack = first as () -> Unit
                StringUtils.TitleBar(text, onBack)
            }
            else -> {
                // 应用主题
                val content = second as ComposableLambda
                // The else branch expects a ColorScheme in first and a ComposableLambda in second;
                // the lambda becomes the themed content.
                val colorScheme = first as ColorScheme

                // Typography, shapes, spacing and radii always come from the app theme; only the
                // colour scheme varies per call.
                AppTheme(colorScheme = colorScheme, content = content as @Composable () -> Unit)
            }
        }
    }
}
