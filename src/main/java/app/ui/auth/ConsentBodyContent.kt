/*
 * Shows the consent prompt and two link buttons in a scrollable column. Neither button opens
 * anything itself: each writes a page address into the shared pendingLink state and leaves any
 * reaction to whatever reads that state. The prompt is centered, and a line break follows each
 * full-width comma.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize as text

@Composable
private fun ConsentBodyContent(pendingLink: MutableState<String?>) {
    // verticalScroll keeps the prompt and links reachable when the content is taller than the
    // space given to it. The comma replace runs on the localized result, so only a translation
    // that keeps the full-width comma gets the breaks; LineBreak.Heading then balances any lines
    // that still wrap.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 在每个全角逗号后换行
        Text(
            text = text("请阅读以下协议，确认同意后继续登录或注册。").replace("，", "，\n"),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("auth_consent_dialog_body"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium.copy(lineBreak = LineBreak.Heading),
        )
        // Both links take weight(1f), so each gets half the row width after the 8dp gap, with a
        // 48dp minimum touch height.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("auth_consent_dialog_link_group"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Setting pendingLink replaces any earlier value, so tapping both buttons in turn
            // leaves only the last address pending.
            TextButton(
                onClick = { pendingLink.value = "https://apps.apple.com/agreement/standard.html" },
                modifier =
                    Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .testTag("auth_consent_dialog_terms"),
                content = {
                    Text(
                        text = text("用户协议"),
                    )
                },
            )
            // Works like the terms button but stores the privacy policy address.
            TextButton(
                onClick = { pendingLink.value = "https://apps.apple.com/agreement/apps/privacy.html" },
                modifier =
                    Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .testTag("auth_consent_dialog_privacy"),
                content = {
                    Text(
                        text = text("隐私政策"),
                    )
                },
            )
        }
    }
}
