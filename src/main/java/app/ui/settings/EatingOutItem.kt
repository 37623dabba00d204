/*
 * Shows the current eating-out scene and passes it a remembered callback that steps the state to
 * the next entry of defaultScenes().
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.spacing

@Composable
internal fun EatingOutItem(state: MutableState<EatingOutState>) {
    // If the current id is not found, indexOfFirst gives -1 and the next scene is the first. With
    // three scenes, index 2 goes to (2+1)%3 = 0.
    SceneDetailSection(
        state.value,
        // Moves on to the following scene, wrapping round at the end.
        remember { { state.value = defaultScenes().let { it[(it.indexOfFirst { s -> s.id == state.value.id } + 1) % it.size] } } },
        Modifier.padding(horizontal = MaterialTheme.spacing.contentPadding),
    )
}
