/*
 * Resets counter to 0. If state is loading, it then steps counter to 1 through 4, one step every
 * 2500 ms, and holds 4 after ten seconds.
 */
package app.ui.food

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun stepCounterLoop(
    state: AIFoodUiState,
    counter: MutableIntState,
) {
    if (!state.isLoading) {
        counter.intValue = 0
        return
    }
    counter.intValue = 0
    for (i in 1..4) {
        delay(2500)
        counter.intValue = i
    }
}
