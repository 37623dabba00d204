/*
 * Shows the confirm button's label for the auth consent dialog as a centered, semi-bold 14sp line,
 * localized through localize and tagged for UI tests.
 */
package app.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import i18n.localize

@Composable
private fun RowScope.ConfirmButtonLabel() {
    // The literal goes through localize before display, while the test tag stays fixed whatever
    // language is shown.
    Text(
        text = "\u540c\u610f\u5e76\u7ee7\u7eed".localize(),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("auth_consent_dialog_confirm_label"),
    )
}
