/*
 * Holds the delete-account page's two footer button labels as RowScope content. Each label is
 * localized when composed and wrapped once in ComposableBlock3, so every use shares that one
 * instance.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localize

/** The delete-account page's footer buttons' labels (ComposableSingletons3.lambda6, lambda7). */
object FooterLambdaHolder {
    private val keepAccountLabel: @Composable RowScope.() -> Unit = { Text(localize("我再想想，先不注销")) }
    private val mailLabel: @Composable RowScope.() -> Unit = { Text(localize("发邮件联系")) }
    @JvmField val lambda6Content = ComposableBlock3<RowScope>(keepAccountLabel)
    @JvmField val lambda7Content = ComposableBlock3<RowScope>(mailLabel)
}
