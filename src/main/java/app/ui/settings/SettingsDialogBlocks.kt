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
object SettingsDialogLambda12 : Function3<RowScope, Composer, Int, Unit> by rowBody({ Text(Localizer.localize("去设置")) })

object SettingsDialogLambda13 : Function2<Composer, Int, Unit> by body({ Text(Localizer.localize("通知权限未开启")) })

object SettingsDialogLambda16 : Function2<Composer, Int, Unit> by body({})

/**
 * A composable lambda as the Function2 of the composer and its changed flags that it compiles to.
 * The holders' slot classes (here and in app.ui.logging.LogScreenLambdaBodies) delegate to it, so
 * each answers invoke(Object, Object) as a compiled lambda does.
 */
@Suppress("UNCHECKED_CAST")
internal fun body(content: @Composable () -> Unit): Function2<Composer, Int, Unit> = content as Any as Function2<Composer, Int, Unit>

/** A receiver lambda through ComposableBlock3, which the Java holder can call as a compiled lambda. */
private fun rowBody(content: @Composable RowScope.() -> Unit): Function3<RowScope, Composer, Int, Unit> = ComposableBlock3<RowScope>(content)
