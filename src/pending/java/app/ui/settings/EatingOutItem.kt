package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.spacing

@Composable
private fun EatingOutItem(state: MutableState<AccountState>) {
    SceneDetailSection(
        state.value,
        remember { { state.value = AccountState() } },
        Modifier.padding(horizontal = MaterialTheme.spacing.contentPadding),
    )
}
