/*
 * Draws a one-line clickable label at least 48 dp tall. A click runs a ClickAction built from the
 * account, password, captcha and error states, and the label text passes through Localizer, tinted
 * with the accentGreen colour from the supplied AuthColors.
 */
package app.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.ClickAction
import app.i18n.Localizer

class LoginFormContent(private val accountState: MutableState<String?>,
                       private val passwordState: MutableState<String?>,
                       private val captchaState: MutableState<String?>,
                       private val errorState: MutableState<String?>,
                       private val callbacks: AuthColors) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .clickable(
                    onClick = remember { ClickAction(accountState, passwordState, captchaState, errorState) }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = Localizer.localize("更换邮箱"),
                color = callbacks.accentGreen,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
