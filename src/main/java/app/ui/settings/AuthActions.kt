package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

/**
 * Fixed blocks that the singleton holders wrap (ProfileComposables, MoreSettingsComposableSingletons,
 * HubComposableSingletons, PreviewLambdas, SettingsComposables), written from the places those
 * holders put them: titles and dialog texts.
 */
object AuthActions {
    /** The nickname dialog's title. */
    @JvmField val profileDetailLambda3: @Composable () -> Unit = { Text(Localizer.localize("修改昵称")) }
    /** The nickname field's label. */
    @JvmField val profileDetailLambda4: @Composable () -> Unit = { Text(Localizer.localize("昵称")) }
    /** The profile page's title. */
    @JvmField val profileDetailLambda5: @Composable () -> Unit = { Text(Localizer.localize("个人资料")) }

    /** More settings: the title, the logout dialog, and the version dialogs' titles and texts. */
    @JvmField val moreSettingsLambda1: @Composable () -> Unit = { Text(Localizer.localize("更多设置")) }
    @JvmField val moreSettingsLambda5: @Composable () -> Unit = { Text(Localizer.localize("确认退出登录？")) }
    @JvmField val moreSettingsLambda6: @Composable () -> Unit = { Text(Localizer.localize("退出后本机数据将被清除，可重新登录恢复云端信息。")) }
    @JvmField val moreSettingsLambda9: @Composable () -> Unit = { Text(Localizer.localize("已是最新版本")) }
    @JvmField val moreSettingsLambda10: @Composable () -> Unit = { Text(Localizer.localize("当前版本 v{0}", "1.0.45")) }
    @JvmField val moreSettingsLambda14: @Composable () -> Unit = { Text(Localizer.localize("当前版本已不再支持，请更新后继续使用。")) }
    @JvmField val moreSettingsLambda16: @Composable () -> Unit = { Text(Localizer.localize("检查更新失败")) }
    /** Delete account (ComposableSingletons3): the page's title, the password field's hint and the confirmation field's placeholder. */
    @JvmField val lambda1Content: @Composable () -> Unit = { Text(confirmDeleteLabel()) }
    @JvmField val lambda4Content: @Composable () -> Unit = { Text(Localizer.localize("邮箱账号需输入当前密码")) }
    @JvmField val lambda5Content: @Composable () -> Unit = { Text(confirmDeleteLabel()) }

    /** The about page's title. */
    @JvmField val headerContent: @Composable () -> Unit = { Text(AppStrings.About) }
    /** The about page's description under its contact card. */
    @JvmField val errorContent: @Composable () -> Unit = { Text(AppStrings.AboutDescription) }
    /** The eating-out screen's top bar title, the name the app gives the guide elsewhere. */
    @JvmField
    val previewLambda1: @Composable () -> Unit = {
        Text(Localizer.localize("外出就餐助手"), fontWeight = FontWeight.SemiBold)
    }
    /** The invite page's title. */
    @JvmField val inviteFriendsLambda1: @Composable () -> Unit = { Text(Localizer.localize("邀请好友")) }
}
