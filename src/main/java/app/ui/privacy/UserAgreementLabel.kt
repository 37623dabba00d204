/*
 * Shows the bold user-agreement link text. The RowScope receiver means it can be called only
 * inside row content, such as a TextButton's content.
 */
package app.ui.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.localize

// 用户协议文本标签
@Composable
fun RowScope.UserAgreementLabel() {
    Text(
        text = localize("《用户协议》"),
        fontWeight = FontWeight.SemiBold
    )
}
