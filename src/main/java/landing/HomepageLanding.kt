package landing

import androidx.compose.runtime.MutableState

// Setters of the home landing's toggles (sparkle streak, hero claim, streak caption), for the click actions.

fun setSparkleStreak(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setHeroClaimOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setStreakCaptionExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
