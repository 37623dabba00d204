/*
 * Shows the consent dialog's title as one centered, semi-bold 18sp line with 24sp line height,
 * spanning the full width so centering applies to the whole dialog.
 */
package app.ui.auth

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
private fun ConsentDialogTitle() {
    // The title is localized at composition time; its test tag does not change with the language.
    Text(
        text = "\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56".localize(),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("auth_consent_dialog_title"),
    )
}
