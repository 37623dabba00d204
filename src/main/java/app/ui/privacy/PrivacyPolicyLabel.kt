/*
 * Shows the bold privacy-policy link text. The RowScope receiver means it can be called only
 * inside row content, such as a TextButton's content.
 */
package app.ui.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.localize

// 隐私政策文本标签
@Composable
fun RowScope.PrivacyPolicyLabel() {
    Text(
        text = localize("《隐私政策》"),
        fontWeight = FontWeight.SemiBold
    )
}
