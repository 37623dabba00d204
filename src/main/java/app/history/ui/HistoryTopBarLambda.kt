package app.history.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** The history screen's title, held once in HistoryComposables.topBar. */
class HistoryTopBarLambda {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = { Text(Localizer.localize("记录历史")) }
    }
}
