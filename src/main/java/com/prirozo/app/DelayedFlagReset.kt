/*
 * Clears LanguageManager's changing flag 380 ms after changeStartTime, but only while the given
 * state reads true.
 */
package com.prirozo.app

import android.os.SystemClock
import androidx.compose.runtime.State
import app.i18n.LanguageManager
import kotlinx.coroutines.delay

internal class DelayedFlagReset(
    private val visibleState: State<Boolean>,
) {
    suspend operator fun invoke() {
        if (visibleState.value) {
            // If the change started 100 ms ago, this waits 280 ms; past 380 ms it waits zero.
            val remaining = 380L -
                (SystemClock.elapsedRealtime() - LanguageManager.changeStartTime)
            delay(if (remaining < 0L) 0L else remaining)
            LanguageManager.changingState.value = false
        }
    }
}
