package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** Button words shared by the settings screens' dialogs, as their singleton lambdas wrap them. */
object CommonComposables2 {
    private val save: @Composable RowScope.() -> Unit = { Text(Localizer.localize("保存")) }
    private val cancel: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    private val gotIt: @Composable RowScope.() -> Unit = { Text(Localizer.localize("知道了")) }
    private val confirm: @Composable RowScope.() -> Unit = { Text(Localizer.localize("确认")) }
    private val updateNow: @Composable RowScope.() -> Unit = { Text(Localizer.localize("立即更新")) }

    @JvmField val profileDetailLambda1 = save
    @JvmField val profileDetailLambda2 = cancel

    @JvmField val moreSettingsLambda3: @Composable RowScope.() -> Unit = { Text(Localizer.localize("退出登录")) }
    @JvmField val moreSettingsLambda4 = cancel
    @JvmField val moreSettingsLambda7 = gotIt
    @JvmField val moreSettingsLambda8 = gotIt
    @JvmField val moreSettingsLambda11 = updateNow
    @JvmField val moreSettingsLambda12: @Composable RowScope.() -> Unit = { Text(Localizer.localize("忽略此版本")) }
    @JvmField val moreSettingsLambda13 = updateNow
    @JvmField val moreSettingsLambda15 = gotIt
}
