/*
 * Shows a centered, single-line localized label in the theme's accent green that calls onClick
 * when tapped. The clickable Box has a minimum height of 48dp, so the tap area stays that tall
 * even though the text is 13sp.
 */
package app.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

@Composable
private fun ChangeEmailButton(onClick: () -> Unit, theme: AuthColors) {
    Box(
        modifier = Modifier
            .heightIn(min = 48.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = Localizer.localize("更换邮箱"),
            color = theme.accentGreen,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
            softWrap = false,
            maxLines = 1
        )
    }
}
