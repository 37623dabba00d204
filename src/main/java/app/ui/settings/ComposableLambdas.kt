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
    /** The settings page's dismiss buttons that TextButtonContent kinds 16, 18 and 19 draw (name, plan progress and advance-week dialogs). */
    @JvmField val lambdaA05: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    @JvmField val lambdaA09: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    @JvmField val lambdaA10: @Composable RowScope.() -> Unit = { Text(Localizer.localize("取消")) }
    /** The name field's placeholder (TextButtonContent kind 17). */
    @JvmField val lambdaA07: @Composable () -> Unit = { Text(Localizer.localize("昵称")) }
}
