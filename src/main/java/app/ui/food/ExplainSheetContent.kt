/*
 * Shows the message of an error analysis state in a padded column and, when showAction is set,
 * adds a full-width pill button whose localized label names a settings path. Pressing that button
 * runs the primary callback, then the secondary one.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class ExplainSheetContent(
    val explanation: AnalysisState,
    val showAction: Boolean,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
) {
    /**
     * Precondition: explanation must be an ErrorState2, because the cast below throws
     * ClassCastException for any other state.
     */
    @Composable
    operator fun invoke(): Unit {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = (explanation as ErrorState2).message,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            if (showAction) {
                // Keyed on both callbacks, so the combined lambda is rebuilt only when either of
                // them changes rather than on every recomposition.
                val primaryAction: () -> Unit = remember(onPrimaryAction, onSecondaryAction) {
                    {
                        // Runs in fixed order; if the primary callback throws, the secondary one
                        // never runs.
                        onPrimaryAction()
                        onSecondaryAction()
                    }
                }
                // A 999 dp corner exceeds half of any normal button height, so the corners clamp
                // to fully rounded ends.
                Button(
                    onClick = primaryAction,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(999.dp)
                ) {
                    Text(Localizer.localize("全局设置 -> AI 食物估算设置"))
                }
            }
        }
    }
}
