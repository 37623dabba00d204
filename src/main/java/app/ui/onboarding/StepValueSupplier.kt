package app.ui.onboarding

import androidx.compose.runtime.mutableStateOf

/** Fraction of three steps as Float. */
internal fun stepProgress(step: Int): Float = step / 3f

/** A list of [size] slots, each unset (-1). */
internal fun unsetSlots(size: Int) = mutableStateOf(ArrayList(List(size) { -1 }))

/** Fraction of seven for a 1-based index, clamped to 0..7. */
internal fun indexProgress(index: Int): Float = (index - 1).coerceIn(0, 7) / 7f
