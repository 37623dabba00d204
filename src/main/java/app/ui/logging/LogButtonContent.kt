/*
 * Chooses the label shown inside a submit button by mode. Modes 0 and 1 give animated save or
 * update labels driven by a LogUiState's isLoading and saved flags, and any other mode gives plain
 * consent text from a SupportState. The caller must pass a state whose value matches the mode,
 * since each branch casts state.value and a mismatch throws ClassCastException.
 */
package app.ui.logging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.i18n.Localizer
import app.ui.components.AnimatedSubmitContent
import app.ui.settings.SupportState

@Composable
internal fun RowScope.LogButtonContent(
    mode: Int,
    isEditing: Boolean,
    state: State<*>
) {
    when (mode) {
        0 -> {
            val text = if (isEditing) Localizer.localize("更新排便记录") else Localizer.localize("保存排便记录")
            AnimatedSubmitContent(
                idleText = text,
                isLoading = (state.value as LogUiState).isLoading,
                isSuccess = (state.value as LogUiState).saved
            )
        }
        // Same as mode 0 except for the meal record label pair.
        1 -> {
            val text = if (isEditing) Localizer.localize("更新餐食记录") else Localizer.localize("保存进餐记录")
            AnimatedSubmitContent(
                idleText = text,
                isLoading = (state.value as LogUiState).isLoading,
                isSuccess = (state.value as LogUiState).saved
            )
        }
        else -> {
            // If consent has not been given, the agree label is shown. Otherwise isEditing picks
            // between the withdraw and close labels rather than between update and save.
            Text(
                text = if ((state.value as SupportState).healthDataConsent.not()) Localizer.localize("同意") 
                        else if (isEditing) Localizer.localize("撤回同意") else Localizer.localize("关闭")
            )
        }
    }
}
