/*
 * Button content with a RowScope receiver, showing one localized line in SemiBold titleSmall with
 * 4dp vertical padding. No colour is set, so the text takes the content colour that the enclosing
 * button provides.
 */
package app.ui.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

val RenewalContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = Localizer.localize("继续使用，不用取消"),
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall
    )
}
