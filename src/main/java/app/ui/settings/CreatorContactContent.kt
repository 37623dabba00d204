/*
 * Draws one lazy-list item: a column with a full-width pill button that runs an external-link
 * action, and a small centred note under it. The Context is used to build that action, and the
 * ColorScheme sets the button and note colours. Both texts go through Localizer.
 */
package app.ui.settings

import app.ui.membership.ExternalLinkAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class CreatorContactContent(
    private val context: Context,
    private val colors: ColorScheme
) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list's
     * item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // remember keyed on context builds the action once and reuses it across recompositions
            // until the context changes.
            Button(
                onClick = remember(context) { ExternalLinkAction(context, 6) } as () -> Unit,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(999.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.primary
                ),
                content = ButtonLabels.applyLabel
            )

            // fillMaxWidth gives the text the full row, so TextAlign.Center centres it even though
            // the column aligns its children to the start.
            Text(
                text = Localizer.localize("发送邮件至 creators@studio.example（海外创作者支持 PayPal 结算，请在邮件中说明所在地区）"),
                style = MaterialTheme.typography.bodySmall,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
