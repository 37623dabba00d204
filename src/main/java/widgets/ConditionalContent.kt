package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Shows content only while isActive holds (ComposableContentLambda restarts it). */
@Composable
fun ConditionalContent(isActive: Boolean, content: ComposableLambda) {
    if (isActive) {
        content.invoke(currentComposer, 0)
    }
}
