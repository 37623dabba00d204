/*
 * Lays out a full-size lazy list inside the given scaffold padding and hands its items to a
 * StateUpdateHandler that shares the expanded state.
 */
package app.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class EatingOutListContent(
    private val expandedState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(bottom = 32.dp),
            content = StateUpdateHandler(expandedState, 4),
        )
    }
}
