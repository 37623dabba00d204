/*
 * Sets the message to a localized prompt and jumps the progress straight to 0.42, with no
 * animation.
 */
package app.ui.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import app.i18n.Localizer

private suspend fun startProgressAnimation(
    progress: Animatable<Float, *>,
    message: MutableState<String>
) {
    message.value = Localizer.localize("准备好了吗")
    progress.snapTo(0.42f)
}
