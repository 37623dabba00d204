/*
 * Supplies a RowScope composable lambda, which fits a Material3 Button's content slot, showing one
 * semibold line of localized text that names Health Connect.
 */
package app.ui.progress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

object HealthConnectButtonLambda {
    // Provides the button content for connecting Health Connect.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            Localizer.localize("\u8fde\u63a5 Health Connect"),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
