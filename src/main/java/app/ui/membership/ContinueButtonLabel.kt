/*
 * Renders the localized continue text as a centered label for a button's row content. It uses a
 * fixed 16sp SemiBold style instead of a theme text style, so theme typography changes do not
 * reach it.
 */
package app.ui.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

@Composable
internal fun RowScope.ContinueButtonLabel() {
    Text(
        text = Localizer.localize("继续使用"),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}

