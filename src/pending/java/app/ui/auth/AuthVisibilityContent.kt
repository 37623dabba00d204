package app.ui.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.i18n.StateSetterAction
import composefn.ComposableFunction3

class AuthVisibilityContent(private val actions: AuthColors,
                            private val textState: MutableState<String?>,
                            private val variant: Int) : ComposableFunction3 {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        when (variant) {
            0 -> {
                // A null message is shown as an empty bar rather than skipped.
                val text = textState.value ?: ""

                AuthUi.ErrorBar(
                    message = text,
                    colors = actions,
                    onCloseError = remember { StateSetterAction(textState, 9) }
                )
            }
            else -> {
                val text = textState.value ?: ""

                AuthUi.ErrorBar(
                    message = text,
                    colors = actions,
                    onCloseError = remember { StateSetterAction(textState, 12) }
                )
            }
        }
    }
}
