package util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.i18n.Localizer

/** The greeting for the hour of day (0-23). */
@Suppress("UNUSED_PARAMETER")
fun greetingFor(context: Context, hour: Int): String = Localizer.localize(
    when (hour) {
        in 5..10 -> "早上好"
        in 11..12 -> "中午好"
        in 13..17 -> "下午好"
        else -> "晚上好"
    }
)

/** Runs [onEvent] on each [event] of [owner], or of the composition's lifecycle owner when null. */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: () -> Unit) {
    val current = rememberUpdatedState(onEvent)
    LifecycleEventEffect(event, owner ?: LocalLifecycleOwner.current) { current.value() }
}
