/*
 * Shows a help document full screen in a web view; the system back action and the web view's own
 * back both close it by setting consentState to null.
 */
package app.ui.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.settings.HelpDocType
import app.ui.settings.WebViewScreen

@Composable
private fun ConsentDocumentContent(consentState: MutableState<String?>, document: HelpDocType) {
    // With enabled = true, back is always caught here while this is shown instead of leaving the
    // screen.
    BackHandler(enabled = true, onBack = { consentState.value = null })
    Box(
        modifier = Modifier.fillMaxSize().testTag("auth_consent_document"),
        contentAlignment = Alignment.TopStart,
    ) {
        WebViewScreen(document, onBack = { consentState.value = null })
    }
}
