/*
 * Runs detectTapGestures in the pointer scope for as long as the coroutine lives. Each tap's
 * offset goes to the dispatcher built with 7, cast to an offset callback.
 */
package app.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.prirozo.app.UiLambdaDispatcher

suspend fun TapGestureSuspend(scope: PointerInputScope) {
    scope.detectTapGestures(
        onTap = UiLambdaDispatcher(7) as (Offset) -> Unit,
    )
}
