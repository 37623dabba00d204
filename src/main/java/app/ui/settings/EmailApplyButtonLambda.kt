/*
 * Holds the row content for an email application button: a single localized label at 16 sp with
 * semibold weight. It keeps no state of its own, so the one object is shared by every caller.
 * invoke hands the caller's composer and flags straight to that body.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

object EmailApplyButtonLambda : (RowScope, Composer, Int) -> Unit {

    private val content: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = Localizer.localize("✉ 通过邮件申请"),
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        )
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
