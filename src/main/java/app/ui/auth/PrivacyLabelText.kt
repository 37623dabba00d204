/*
 * Defines a row-scoped composable that shows a localized, centred, full-width semibold label for a
 * consent dialog.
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
import app.i18n.Localizer

/**
 * The literal is passed through Localizer.localize on each composition, and the test tag lets UI
 * tests locate this label.
 */
val PrivacyLabelText: @Composable RowScope.() -> Unit = {
    Text(
        text = Localizer.localize("《隐私政策》"),
        modifier = Modifier.fillMaxWidth().testTag("auth_consent_dialog_privacy_label"),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
}
