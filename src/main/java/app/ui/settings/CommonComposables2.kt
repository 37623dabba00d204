package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Blocks shared by several settings screens that their singleton holders wrap: the relaxation
 * hub's gaps (RelaxationHubLambdas), the dialogs' button words (ProfileComposables,
 * MoreSettingsComposableSingletons, ComposableLambdas), the references list's closing gap and the invite page's retry.
 * Blocks with a receiver go through ComposableBlock3, so the holder's lambda finds its three arguments.
 */
object CommonComposables2 {
    @JvmField
    val tipContent: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val cardContent: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val summaryContent: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val doneContent: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }

    private val saveWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("保存")) }
    private val cancelWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    private val gotItWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("知道了")) }
    private val updateNowWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("立即更新")) }
    private val logoutWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("退出登录")) }
    private val ignoreVersionWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("忽略此版本")) }
    private val retryWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("重试")) }
    private val confirmWord: @Composable RowScope.() -> Unit = { Text(Localizer.localize("确认")) }
    private val closingGap: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField val profileDetailLambda1 = ComposableBlock3<RowScope>(saveWord)
    @JvmField val profileDetailLambda2 = ComposableBlock3<RowScope>(cancelWord)

    @JvmField val moreSettingsLambda3 = ComposableBlock3<RowScope>(logoutWord)
    @JvmField val moreSettingsLambda4 = ComposableBlock3<RowScope>(cancelWord)
    @JvmField val moreSettingsLambda7 = ComposableBlock3<RowScope>(gotItWord)
    @JvmField val moreSettingsLambda8 = ComposableBlock3<RowScope>(gotItWord)
    @JvmField val moreSettingsLambda11 = ComposableBlock3<RowScope>(updateNowWord)
    @JvmField val moreSettingsLambda12 = ComposableBlock3<RowScope>(ignoreVersionWord)
    @JvmField val moreSettingsLambda13 = ComposableBlock3<RowScope>(updateNowWord)
    @JvmField val moreSettingsLambda15 = ComposableBlock3<RowScope>(gotItWord)

    /**
     * The settings page's dialog buttons (ComposableLambdas): the plan-progress dialog's confirm (1)
     * and cancel (2), the nickname dialog's save (4) and cancel (5), the advance-week dialog's
     * confirm (8) and cancel (9), the failed adjustment's got-it (10), the notification permission
     * dialog's cancel (15) and the avatar picker's cancel (17).
     */
    @JvmField val lambda1Content = ComposableBlock3<RowScope>(confirmWord)
    @JvmField val lambda2Content = ComposableBlock3<RowScope>(cancelWord)
    @JvmField val lambda4Content = ComposableBlock3<RowScope>(saveWord)
    @JvmField val lambda5Content = ComposableBlock3<RowScope>(cancelWord)
    @JvmField val lambda8Content = ComposableBlock3<RowScope>(confirmWord)
    @JvmField val lambda9Content = ComposableBlock3<RowScope>(cancelWord)
    @JvmField val lambda10Content = ComposableBlock3<RowScope>(gotItWord)
    @JvmField val lambda15Content = ComposableBlock3<RowScope>(cancelWord)
    @JvmField val lambda17Content = ComposableBlock3<RowScope>(cancelWord)

    /** The references list's closing gap under its last card. */
    @JvmField val sharedContent = ComposableBlock3<LazyItemScope>(closingGap)
    /** The invite page's retry button after a failed load. */
    @JvmField val inviteFriendsLambda4 = ComposableBlock3<RowScope>(retryWord)
}
