package app.ui.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/*
 * Bodies that the onboarding singleton holders (OnboardingComposables, StepComposables,
 * ResultComposables) name and the first commit does not hold. Each has the form of the slot that
 * shows it: a dialog title or text, a button label (RowScope), a list item (LazyItemScope). Those
 * whose slot no file names show the step's title through StepPlaceholder.
 */

object ChoiceLabelContent {
    /** The research page's details dialog title. */
    @JvmField val DISCLAIMER: @Composable () -> Unit = { Text(Localizer.localize("试验摘要与边界")) }

    /** The journey pages' back button label (JourneyPageHeader). */
    @JvmField val RESULT_FOOTER = ButtonLabel("返回")

    /** The result save dialog: its title, its text and its two buttons. */
    @JvmField val RESULT_TITLE: @Composable () -> Unit = { Text(Localizer.localize("你的评估结果")) }
    @JvmField val RESULT_BODY: @Composable () -> Unit = { Text(Localizer.localize("保存失败，请重试")) }
    @JvmField val ONBOARDING_HEADER = ButtonLabel("知道了")
    @JvmField val REPORT_PREVIEW = ButtonLabel("取消")

    /** The result list's closing items (JourneyReminderList): a divider, then room above the system bar. */
    @JvmField val STEP_DIVIDER = ListItem { HorizontalDivider() }
    @JvmField val STEP_NAVIGATION = ListItem { Spacer(Modifier.navigationBarsPadding().height(24.dp)) }

    @JvmField val ASSESSMENT: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("症状评估")) }
    @JvmField val RESEARCH: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("饮食研究")) }
    @JvmField val DIET_PLAN: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("8 周饮食引导")) }
    @JvmField val REFERENCES: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("医学依据与参考文献")) }
    @JvmField val CONSENT_BANNER: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("免责声明")) }
    @JvmField val CONSENT_DIALOG: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("免责声明")) }
    @JvmField val PROGRESS_BAR: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("症状评估")) }
    @JvmField val STEP_SUMMARY: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("你的评估结果")) }
}

/** A button's label: the localized text. */
class ButtonLabel(private val text: String) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { Text(Localizer.localize(text)) }
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(scope, composer, changed) as Unit
}

/** A lazy list item drawing body. */
class ListItem(private val body: @Composable () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = { body() }
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(scope, composer, changed) as Unit
}

object CategoryChipsUpdate {
    @JvmField val RESULT: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("你的评估结果")) }
    @JvmField val TOUR_PAGE: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("功能导览")) }
    @JvmField val TOUR_CONTROLS: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("功能导览")) }
    @JvmField val REPORT_ACTIONS: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("你的评估结果")) }
    @JvmField val STEP_BANNER: @Composable () -> Unit = { StepPlaceholder(Localizer.localize("设置记录提醒")) }
}

/** The result list's research guide (StepComposables.reportList). */
object GuideListContent : (ColumnScope, Composer, Int) -> Unit {
    private val content: @Composable ColumnScope.() -> Unit = { ResearchOverviewCard() }
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(scope, composer, changed) as Unit
}

/** A continue button's label (StepComposables.reportFooter). */
object ContinueButtonLabel : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { Text(Localizer.localize("继续")) }
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(scope, composer, changed) as Unit
}
