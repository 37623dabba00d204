package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

/**
 * Fixed blocks that the singleton holders wrap (PreviewLambdas), written from the places those
 * holders put them.
 */
object AuthActions {
    /** The eating-out screen's top bar title, the name the app gives the guide elsewhere. */
    @JvmField
    val previewLambda1: @Composable () -> Unit = {
        Text(Localizer.localize("外出就餐助手"), fontWeight = FontWeight.SemiBold)
    }
}
