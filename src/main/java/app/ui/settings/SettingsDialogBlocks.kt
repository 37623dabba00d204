package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.Localizer

/**
 * The settings page's dialog blocks that its singleton holder (ComposableLambdas) takes as
 * classes: the notification permission dialog's open-settings button word (12) and title (13),
 * and the avatar picker's confirm slot (16), left empty because tapping an avatar saves it.
 */
object SettingsDialogLambda12 : Function3<RowScope, Composer, Int, Unit> {
    private val content: @Composable RowScope.() -> Unit = { Text(Localizer.localize("去设置")) }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = ComposableBlock3<RowScope>(content).invoke(scope, composer, changed)
}

object SettingsDialogLambda13 : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Text(Localizer.localize("通知权限未开启")) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

object SettingsDialogLambda16 : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
