package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localize

/** The delete-account password field's label (ComposableSingletons3.lambda3). */
object DatePickerSurface {
    @JvmField val instance: @Composable () -> Unit = { Text(localize("密码")) }
}
