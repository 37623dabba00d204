package com.prirozo.app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/**
 * The settings page's dialog texts that its singleton holder (app.ui.settings.ComposableLambdas)
 * wraps: the plan-progress dialog's title (3), the nickname dialog's title (6) and field label (7),
 * the failed adjustment's message (11), the notification permission dialog's message (14) and the
 * avatar picker's title (18).
 */
object SettingsLambdaHolder {
    @JvmField val lambda3Content: @Composable () -> Unit = { Text(Localizer.localize("调整计划进度")) }
    @JvmField val lambda6Content: @Composable () -> Unit = { Text(Localizer.localize("修改昵称")) }
    @JvmField val lambda7Content: @Composable () -> Unit = { Text(Localizer.localize("昵称")) }
    @JvmField val lambda11Content: @Composable () -> Unit = { Text(Localizer.localize("计划进度未能调整，请稍后重试。")) }
    @JvmField val lambda14Content: @Composable () -> Unit = { Text(Localizer.localize("请在系统设置中允许通知，提醒才能按时送达。")) }
    @JvmField val lambda18Content: @Composable () -> Unit = { Text(Localizer.localize("选择头像")) }
}
