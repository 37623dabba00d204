/*
 * Supplies the bodies of many small one-argument lambdas as one class, where an integer selector
 * picks the body run by invoke. Callers build the class with a fixed selector and cast it to the
 * receiver type they need, as featureTour does with selector 1 for its navigate options. Case 1
 * itself builds a selector-2 instance for its popUpTo block. Each case casts the argument to its
 * own type. Some cases change the receiver and return Unit, while others return a key, a number,
 * an animation transform or a context.
 */
package com.prirozo.app

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.i18n.localized
import app.ui.challenge.ChallengeHistoryEntry
import app.ui.food.ChatMessage
import app.ui.food.ScaledPathBuilder
import app.history.ui.DayLog
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.remote.FoodIngredient
import com.prirozo.app.ui.food.FoodPhotoViewModel
import motion.AnimationSpecs

/**
 * Single-argument lambda bodies, chosen by [selector].
 */
class UiLambdaDispatcher(val selector: Int) : (Any?) -> Any? {

    /**
     * The selector is fixed at construction and never changes, so each instance always runs the
     * same body. If the argument is not the type its case expects, the cast throws
     * ClassCastException. Any selector outside 0 to 28 falls through to the crossfade transform at
     * the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (selector) {
        // This sets the popUpTo builder to inclusive, so the target destination is popped as well.
        0 -> { (arg as PopUpToBuilder).inclusive = true; Unit }
        // featureTour uses this for its navigation to "today".
        1 -> {
            val b = arg as NavOptionsBuilder
            // This pops back to destination id 0. It passes a selector-2 instance, so the popped
            // range includes that destination.
            b.popUpTo(0, UiLambdaDispatcher(2) as (PopUpToBuilder.() -> Unit))
            // With single-top, no second copy is pushed if "today" is already on top.
            b.launchSingleTop = true
            Unit
        }
        2 -> { (arg as PopUpToBuilder).inclusive = true; Unit }
        // This builds a string key from the group and time fields, so groupId "walk" with dateMs
        // 5000 gives "walk_5000".
        3 -> { val e = arg as ChallengeHistoryEntry; "${e.groupId}_${e.dateMs}" }
        // This negates an Int, so 40 becomes -40.
        4 -> -(arg as Int)
        5 -> -(arg as Int)
        6 -> {
            val s = arg as DrawScope
            // The circle outline fills the draw area at 55% alpha. Its stroke width is 1dp,
            // converted to pixels with the scope's density.
            s.drawCircle(
                color = Color(0xFFC9A96E).copy(alpha = 0.55f),
                style = Stroke(width = with(s) { 1.dp.toPx() })
            )
            // The pivot is the top-centre point, and the 7dp square is centred on that same point.
            // It sits half above the top edge, so after rotation it shows as a diamond.
            s.withTransform({ rotate(45f, pivot = Offset(size.width / 2f, 0f)) }) {
                drawRect(
                    brush = Brush.linearGradient(listOf(Color(0xFFD9BE86), Color(0xFFB08A4E))),
                    topLeft = Offset(size.width / 2f - 3.5.dp.toPx(), -3.5.dp.toPx()),
                    size = androidx.compose.ui.geometry.Size(7.dp.toPx(), 7.dp.toPx())
                )
            }
        }
        7 -> { arg as Offset; Unit }
        // The rotation pivots about the draw area's centre by default. The gradient rectangle
        // fills the whole area before it is rotated.
        8 -> {
            val s = arg as DrawScope
            // Corners of the rotated rectangle can fall outside the draw bounds.
            s.withTransform({ rotate(degrees = 45f) }) {
                drawRect(
                    brush = Brush.linearGradient(
                        listOf(Color(0xFFD9BE86), Color(0xFFB08A4E))
                    )
                )
            }
        }
        // This sets the node's content description to the literal passed through localized().
        9 -> { (arg as SemanticsPropertyReceiver).contentDescription = "关闭".localized(); Unit }
        // This caps an Int at 24, so 30 becomes 24, 12 stays 12 and negative values pass
        // unchanged.
        10 -> { val v = arg as Int; if (v > 24) 24 else v }
        // The entering content fades in while scaling up from 96%. The leaving content fades out
        // while scaling down to 98%.
        11 -> (fadeIn(AnimationSpecs.scaleFadeSpec()) + scaleIn(AnimationSpecs.scaleFadeSpec(), 0.96f)) togetherWith (fadeOut(AnimationSpecs.scaleFadeSpec()) + scaleOut(AnimationSpecs.scaleFadeSpec(), 0.98f))
        // The fade-in takes 300 ms and the fade-out takes 200 ms, so the old content is gone
        // before the new one is fully shown.
        12 -> fadeIn(tween(300)) togetherWith fadeOut(tween(200))
        13 -> fadeIn(tween(300)) togetherWith fadeOut(tween(200))
        14 -> (arg as ChatMessage).id
        15 -> Unit.also {
            // Each case from 15 to 22 only adds drawing commands to the given path builder and
            // returns Unit. Each moveTo starts a separate open stroke.
            val p = arg as ScaledPathBuilder
            p.addOval(3.5f, 14f, 7f, 7f)
            p.addOval(13f, 14.5f, 7f, 7f)
            p.moveTo(7f, 14f)
            p.quadTo(9f, 9.5f, 12f, 8.5f)
            p.moveTo(16.5f, 14.5f)
            p.quadTo(15f, 9.5f, 12f, 8.5f)
            p.moveTo(12f, 8.5f); p.lineTo(13f, 4f)
            p.moveTo(12f, 7f)
            p.quadTo(8.5f, 8.5f, 8.5f, 5.5f)
            p.quadTo(9f, 2.5f, 12f, 7f)
        }
        16 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.addOval(7f, 12f, 10f, 9f)
            p.moveTo(12f, 21f); p.lineTo(12f, 23.5f)
            p.moveTo(12f, 12f)
            p.quadTo(7.5f, 7.5f, 10f, 4.5f)
            p.moveTo(13f, 13f)
            p.quadTo(19f, 10f, 18f, 5.5f)
            p.moveTo(11f, 13f)
            p.quadTo(5f, 10.5f, 6f, 6.5f)
        }
        17 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.moveTo(12f, 22f)
            p.lineTo(12f, 15f)
            p.moveTo(12f, 15f)
            p.cubicTo(11f, 11f, 14f, 7f, 16f, 3f)
            p.moveTo(12f, 16f)
            p.quadTo(6f, 16.5f, 5f, 12f)
            p.addOval(13f, 1.5f, 5.5f, 3.5f)
        }
        18 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.moveTo(12f, 20f)
            p.cubicTo(7f, 21f, 3f, 18f, 4f, 14f)
            p.cubicTo(3f, 12f, 2.5f, 10f, 4f, 9f)
            p.cubicTo(5f, 7f, 7f, 5.5f, 10f, 6f)
            p.cubicTo(13f, 5.5f, 16f, 6f, 18f, 7f)
            p.cubicTo(21f, 8f, 22f, 11f, 21f, 13f)
            p.cubicTo(21f, 16f, 20f, 20f, 17f, 19f)
            p.cubicTo(15f, 19f, 14f, 21f, 12f, 20f)
            // Closing joins the last curve back to the start at (12, 20), which makes the outline
            // one closed shape.
            p.path.close()
        }
        19 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.moveTo(8f, 6f)
            p.lineTo(7f, 21f)
            p.lineTo(17f, 21f)
            p.lineTo(16f, 6f)
            // This closes the four-sided outline. The later moveTo calls add open strokes that are
            // not closed.
            p.path.close()
            p.moveTo(16f, 10f)
            p.cubicTo(21.5f, 10f, 21.5f, 16f, 16f, 16f)
            p.moveTo(7.5f, 14.5f)
            p.lineTo(16.5f, 14.5f)
        }
        20 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.moveTo(12f, 2f)
            p.cubicTo(7f, 2f, 6.5f, 5.5f, 6.5f, 9f)
            p.cubicTo(6.5f, 11f, 7f, 12f, 7.5f, 12f)
            p.cubicTo(7f, 12f, 6.5f, 13f, 6.5f, 15f)
            p.cubicTo(6.5f, 18.5f, 7f, 22f, 12f, 22f)
            p.cubicTo(17f, 22f, 17.5f, 18.5f, 17.5f, 15f)
            p.cubicTo(17.5f, 13f, 17f, 12f, 16.5f, 12f)
            p.cubicTo(17f, 12f, 17.5f, 11f, 17.5f, 9f)
            p.cubicTo(17.5f, 5.5f, 17f, 2f, 12f, 2f)
            // After the outline closes, a vertical line and two ovals are added as separate
            // subpaths.
            p.path.close()
            p.moveTo(12f, 2f)
            p.lineTo(12f, 22f)
            p.addOval(10.5f, 4.5f, 3f, 2.5f)
            p.addOval(10.5f, 15.5f, 3f, 2.5f)
        }
        21 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.moveTo(8.5f, 9.7f)
            p.lineTo(11.3f, 4.3f)
            p.cubicTo(12.5f, 2f, 15.2f, 1.5f, 17.2f, 3.2f)
            p.lineTo(21.6f, 7.1f)
            p.cubicTo(23.2f, 8.6f, 22.9f, 10.9f, 21f, 12.1f)
            p.lineTo(14.9f, 15.5f)
            p.lineTo(13.8f, 17.6f)
            p.cubicTo(12.8f, 19.5f, 10.6f, 19.8f, 9.1f, 18.4f)
            p.lineTo(5.1f, 14.7f)
            p.cubicTo(3.7f, 13.4f, 3.8f, 11.5f, 5.2f, 10.2f)
            p.lineTo(6f, 9.5f)
            p.cubicTo(6.8f, 8.8f, 7.8f, 9f, 8.5f, 9.7f)
            // The outline is closed back to (8.5, 9.7). The two following strokes are drawn as
            // separate open lines.
            p.path.close()
            p.moveTo(8.5f, 9.7f)
            p.lineTo(14.9f, 15.5f)
            p.moveTo(15.3f, 10f)
            p.lineTo(17.5f, 12f)
        }
        22 -> Unit.also {
            val p = arg as ScaledPathBuilder
            p.moveTo(5f, 9f)
            p.lineTo(19f, 9f)
            p.quadTo(20f, 18f, 17.5f, 18f)
            p.lineTo(6.5f, 18f)
            p.quadTo(4f, 18f, 5f, 9f)
            p.moveTo(19f, 11.5f)
            p.quadTo(23.5f, 13.75f, 19f, 16f)
            p.moveTo(3f, 20f); p.lineTo(21f, 20f)
            p.moveTo(9f, 7.5f)
            p.quadTo(7.5f, 6.3f, 9f, 5f)
            p.moveTo(15f, 7.5f)
            p.quadTo(16.5f, 6.3f, 15f, 5f)
        }
        // Cases 23, 24, 25, 27 and 14 each return one field of the item as its value.
        23 -> (arg as FoodIngredient).name
        24 -> (arg as FodmapFood).id
        25 -> (arg as FodmapFood).id
        // This scales a Float by 0.4, so 10f gives 4f.
        26 -> (arg as Float) * 0.4f
        27 -> (arg as DayLog).epochDay
        // This returns the wrapped base context when the argument is a ContextWrapper. It returns
        // null for any other Context.
        28 -> ((arg as Context) as? ContextWrapper)?.baseContext
        else -> fadeIn(AnimationSpecs.crossfadeSpec()) togetherWith fadeOut(AnimationSpecs.crossfadeSpec())
    }
}
