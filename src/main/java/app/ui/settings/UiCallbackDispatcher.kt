/*
 * Maps a fixed integer id to one of several small callbacks behind a single (Any?) -> Any?
 * function type. Depending on the id, it serves as a key selector, formatter, draw block,
 * transition spec or predicate. Each branch casts its argument to the type it expects, so a wrong
 * argument throws ClassCastException.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.Color
import diet.fodmap.ToleranceLevel

class UiCallbackDispatcher(private val callbackId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> { val item = p1 as com.prirozo.app.data.remote.SupportConversation; return item.id }
            // Formats one byte as two lowercase hex digits, showing negative bytes as unsigned,
            // for example -1 gives "ff" and 10 gives "0a".
            1 -> { val b: Byte = p1 as Byte; return "%02x".format(b) }
            2 -> { p1 as AnimatedContentTransitionScope<*>; return fadeIn() togetherWith fadeOut() }
            3 -> { val de = p1 as androidx.compose.ui.graphics.drawscope.DrawScope; return de.drawCircle(Color.Red) }
            4 -> { val h = p1 as NotificationItem; return h.id }
            5 -> { val de2 = p1 as androidx.compose.ui.graphics.drawscope.DrawScope; return de2.drawCircle(Color.Red) }
            6 -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                val paint = androidx.compose.ui.graphics.Paint()
                // Zero saturation turns the layer grey, so everything drawn between saveLayer and
                // restore appears in greyscale.
                val cm = androidx.compose.ui.graphics.ColorMatrix(); cm.setToSaturation(0f)
                paint.colorFilter = androidx.compose.ui.graphics.ColorFilter.colorMatrix(cm)
                val cc = scope.drawContext.canvas
                cc.saveLayer(androidx.compose.ui.geometry.Rect(0f, 0f, scope.size.width, scope.size.height), paint)
                scope.drawContent(); cc.restore(); return kotlin.Unit
            }
            7 -> { val v: Int = p1 as Int; return -v }
            8 -> { val v: Int = p1 as Int; return -v }
            9 -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                scope.drawCircle(Color.White, radius = scope.size.minDimension / 2f)
                // The red circle is 1.5px smaller in radius, which leaves a 1.5px white ring
                // around it.
                scope.drawCircle(Color.Red, radius = scope.size.minDimension / 2f - 1.5f); return kotlin.Unit
            }
            // Any id not matched by an earlier branch, including negative ids, falls to the last
            // branch, which matches levels of 2 or higher.
            10 -> { val tl = p1 as ToleranceLevel; return tl == ToleranceLevel.TOLERATED }
            11 -> { val tl = p1 as ToleranceLevel; return tl == ToleranceLevel.PARTIAL_LOW }
            else -> { val tl = p1 as ToleranceLevel; return tl.level >= 2 }
        }
    }
}
