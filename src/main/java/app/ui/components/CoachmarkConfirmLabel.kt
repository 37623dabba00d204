package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

/** Button copy for the coachmark confirm buttons. */
internal val CoachmarkConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        Localizer.localize("知道了"),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyMedium,
    )
}
