package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** The settings page's dialog button words, as the screen lambdas (ScreenLambda 24 and 25) read them. */
object ComposableLambdas {
    /** The avatar picker's dismiss button. */
    @JvmField val lambdaA17: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    /** The plan progress dialog's dismiss button. */
    @JvmField val lambdaA02: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    /** The name dialog's confirm button (TodayRecordHeader's settings kind). */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text(Localizer.localize("保存")) }
}
