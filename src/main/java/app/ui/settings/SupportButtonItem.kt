/*
 * Renders a full-width support button for a lazy list item; clicking it runs
 * CustomerSupportActions with the view model and 0.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.prirozo.app.ui.settings.CustomerSupportViewModel

class SupportButtonItem(
    private val viewModel: CustomerSupportViewModel,
    private val state: State<SupportState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The button is enabled only while the state is not loading and its error is not
        // SupportActionType.LOGIN; reading state.value here redraws the button when the state
        // changes.
        Button(
            onClick = { CustomerSupportActions(viewModel, 0)() },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.value.loading && state.value.error != SupportActionType.LOGIN
                        ) { SupportButtonLabel() }
    }
}
