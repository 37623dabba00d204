/*
 * Renders the label area of a feedback submit control: a spinner, a spacer and an in-progress text
 * while submitting, otherwise a plain submit text.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class FeedbackSubmitButton(
    private val submitting: Boolean
) {
    /**
     * The submitting flag is fixed at construction. Because invoke extends RowScope, it can only
     * be called inside a row-scoped lambda, such as a Material Button's content.
     */
    @Composable
    operator fun RowScope.invoke() {
                    if (submitting) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(Localizer.localize("提交中…"))
                    } else {
                        Text(Localizer.localize("提交反馈"))
                    }
    }
}
