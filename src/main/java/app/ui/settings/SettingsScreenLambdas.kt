package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** Fixed texts of the settings screen's dialogs, as its holders read them. */
object SettingsScreenLambdas {
    /** The plan progress adjustment's confirm button. */
    @JvmField val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(Localizer.localize("确认")) }
}
