/*
 * Renders the localized confirm-activation text as a centered label inside a button's row content,
 * using the theme's labelLarge typography.
 */
package app.ui.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.i18n.Localizer

@Composable
internal fun RowScope.ConfirmButtonLabel() {
    Text(
        text = Localizer.localize("确认开通"),
        style = MaterialTheme.typography.labelLarge,
        textAlign = TextAlign.Center,
    )
}
