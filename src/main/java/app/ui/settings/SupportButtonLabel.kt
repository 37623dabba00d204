package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localize

/** The label of the button that starts a new support conversation. */
@Composable
fun SupportButtonLabel() {
    Text(localize("发起咨询"))
}
