/*
 * Fills an animated-visibility content slot with an AuthErrorBar that shows the held text and
 * dismisses through a remembered StateSetterAction on the same state.
 */
package app.ui.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.i18n.StateSetterAction

class AuthVisibilityContent(private val actions: AuthColors,
                            private val textState: MutableState<String?>,
                            private val variant: Int) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The two branches differ only in the integer passed to StateSetterAction: 9 for variant 0
        // and 12 for any other variant.
        when (variant) {
            0 -> {
                // A null message is shown as an empty string, so the bar still renders.
                val text = textState.value ?: ""

                AuthErrorBar(
                    message = text,
                    theme = actions,
                    onDismiss = remember { StateSetterAction(textState, 9) } as () -> Unit
                )
            }
            else -> {
                val text = textState.value ?: ""

                AuthErrorBar(
                    message = text,
                    theme = actions,
                    onDismiss = remember { StateSetterAction(textState, 12) } as () -> Unit
                )
            }
        }
    }
}
