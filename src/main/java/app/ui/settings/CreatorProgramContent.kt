/*
 * Displays the current UiMarker from a State, animating between values and filling the space left
 * inside the given padding.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.challenge.contentLambda
import app.ui.knowledge.SwitchLambda

@Composable
fun CreatorProgramContent(state: State<UiMarker>, padding: PaddingValues) {
    // Reading state.value here makes the composable recompose when the state changes, which hands
    // AnimatedContent its new target.
    val stateValue = state.value
    val contentModifier = Modifier.fillMaxSize().padding(padding)
    // The transition spec is wrapped in remember, so one instance is reused across recompositions
    // instead of being rebuilt.
    AnimatedContent(
        targetState = stateValue,
        modifier = contentModifier,
        transitionSpec = remember { SwitchLambda(25) } as AnimatedContentTransitionScope<UiMarker>.() -> ContentTransform,
        label = "kol_state",
        content = contentLambda(ComposableSingletons2.cachedLambda04)
    )
}
