/*
 * Lays out a consent dialog's two actions side by side: an outlined cancel button and a filled
 * confirm button, both tinted with the theme's primary color. The caller supplies both callbacks,
 * so this row holds no state and decides nothing itself.
 */
package app.ui.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize as text

@Composable
private fun ConsentActionButtons(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Read once so the cancel border, the cancel text and the confirm fill all share one color.
    val primary = MaterialTheme.colorScheme.primary
    // IntrinsicSize.Min makes the row as tall as its tallest button, and each button's
    // fillMaxHeight stretches to that height, so both stay equal when one label wraps onto more
    // lines; heightIn keeps the row at least 48dp either way.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .height(IntrinsicSize.Min)
                .testTag("auth_consent_dialog_action_group"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) on both buttons splits the width left after the 12dp gap evenly between them.
        OutlinedButton(
            onClick = onCancel,
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .heightIn(min = 48.dp)
                    .testTag("auth_consent_dialog_cancel"),
            shape = RoundedCornerShape(12.dp),
            colors =
                ButtonDefaults.outlinedButtonColors(
                    contentColor = primary,
                ),
            border = BorderStroke(1.dp, primary),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
        ) {
            // The label passes through the imported localize function, aliased here as text,
            // before display.
            Text(
                text = text("取消"),
                modifier = Modifier.testTag("auth_consent_dialog_cancel_text"),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // Confirm gets a solid primary fill and a heavier SemiBold label, setting it apart from
        // the outlined cancel button.
        Button(
            onClick = onConfirm,
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .heightIn(min = 48.dp)
                    .testTag("auth_consent_dialog_confirm"),
            shape = RoundedCornerShape(12.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = primary,
                ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
        ) {
            // The testTag on the label lets tests find the text apart from the button around it.
            Text(
                text = text("同意并继续"),
                modifier = Modifier.testTag("auth_consent_dialog_confirm_text"),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
