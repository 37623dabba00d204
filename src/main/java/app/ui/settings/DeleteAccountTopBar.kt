package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.logging.ScreenContentLambda

/** The delete-account page's top bar: ScreenContentLambda's bar, its back button off while [enabled] is false. */
@Composable
fun DeleteAccountTopBar(onBack: () -> Unit, enabled: Boolean) {
    ScreenContentLambda(onBack, !enabled, 3).invoke(currentComposer, 0)
}
