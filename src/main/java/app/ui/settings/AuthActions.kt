package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Fixed blocks that the singleton holders wrap (ProfileComposables, MoreSettingsComposableSingletons,
 * HubComposableSingletons, PreviewLambdas, SettingsComposables, ComposableSingletons), written from the places those
 * holders put them: titles and dialog texts.
 */
object AuthActions {
    /** Customer support: the page's title, the retry-send button, the delete dialog, the consent dialog's title, the list's intro and the mail button. */
    @JvmField val customerSupportLambda1: @Composable () -> Unit = { Text(Localizer.localize("联系客服")) }
    @JvmField val customerSupportLambda6: @Composable RowScope.() -> Unit = { Text(Localizer.localize("重试发送")) }
    @JvmField val customerSupportLambda15: @Composable () -> Unit = { Text(Localizer.localize("确认删除")) }
    @JvmField val customerSupportLambda16: @Composable () -> Unit = { Text(Localizer.localize("删除会话")) }
    @JvmField val customerSupportLambda18: @Composable () -> Unit = { Text(Localizer.localize("健康信息授权")) }
    @JvmField val customerSupportLambda21: @Composable () -> Unit = { Text(Localizer.localize("在应用内发送咨询并查看回复")) }
    @JvmField val customerSupportConsentButton: @Composable RowScope.() -> Unit = { Text(Localizer.localize("健康信息授权")) }
    @JvmField val customerSupportLambda22: @Composable RowScope.() -> Unit = { Text(Localizer.localize("邮件联系客服")) }
    /** Feedback: the page's title and the contact-support label. */
    @JvmField val feedbackLambda1: @Composable () -> Unit = { Text(Localizer.localize("问题反馈")) }
    @JvmField val feedbackLambda3: @Composable () -> Unit = { Text(Localizer.localize("联系客服")) }
    /** Change password: the page's title and the password advice card. */
    @JvmField val content: @Composable () -> Unit = { Text(Localizer.localize("修改密码")) }
    @JvmField val passwordHint: @Composable () -> Unit = { PasswordHintLambda() }
    /** Creator program: the page's title (ComposableSingletons2's first lambda). */
    @JvmField val creatorProgramContent: @Composable () -> Unit = { Text(Localizer.localize("创作者计划")) }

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
    /** The notification center's words under the bell of an empty list (ComposableSingletons22's eighth lambda). */
    @JvmField val notificationLambda8: @Composable () -> Unit = { Text(Localizer.localize("暂无记录"), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    /** The invite page's title. */
    @JvmField val inviteFriendsLambda1: @Composable () -> Unit = { Text(Localizer.localize("邀请好友")) }
    /** A gap between the course week's blocks (ComposableSingletons.lambda14). */
    @JvmField val lambda14Content: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }
}
