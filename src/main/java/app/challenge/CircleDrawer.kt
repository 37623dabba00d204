/*
 * Runs one of several small actions against an untyped argument, chosen by kind. Kind 0 edits
 * preferences to seed a challenge start; every other kind casts the argument to a Compose
 * DrawScope and fills a circle. The argument must match the kind, or the cast throws
 * ClassCastException. The single Long serves as a timestamp for kind 0 and as color bits for
 * drawing.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Lambda 多合一：
 * - 0: 尚未记录起始日期时写入起始日期，并重置为第 1 周淘汰阶段
 * - 其余: 在 Canvas 上用给定颜色画圆（2 为半透明）
 */
internal class CircleDrawer : (Any?) -> Any? {
    private val kind: Int
    private val value: Long

    constructor(value: Long, kind: Int) {
        this.kind = kind; this.value = value
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val prefs = p as MutablePreferences
                val now = value
                // A timestamp of zero or below is ignored, so kind 0 with value 0 writes nothing.
                if (now > 0L) {
                    val stored = prefs[ChallengeStore.startDateMsKey] ?: 0L
                    // An existing start date wins. With 5000 stored, every key is left unchanged,
                    // so calls after the first change nothing.
                    if (stored <= 0L) {
                        // 尚无起始日期：以传入值为起点，从 Week 1 淘汰阶段开始
                        prefs[ChallengeStore.startDateMsKey] = now
                        // weekBaseMsKey is removed rather than set, so no week base remains from
                        // before the new start date.
                        prefs.remove(ChallengeStore.weekBaseMsKey)
                        prefs[ChallengeStore.currentWeekKey] = 1
                        prefs[ChallengeStore.currentPhaseKey] = "elimination"
                    }
                }
                return Unit
            }
            1 -> {
                val ds = p as androidx.compose.ui.graphics.drawscope.DrawScope
                // value is read as the raw ULong bits of a Compose Color, not as an ARGB Int.
                // Kinds 1, 3, 4 and any unlisted kind draw the same way.
                ds.drawCircle(color = androidx.compose.ui.graphics.Color(value.toULong()))
                return Unit
            }
            2 -> {
                // 半透明圆
                val ds = p as androidx.compose.ui.graphics.drawscope.DrawScope
                ds.drawCircle(color = androidx.compose.ui.graphics.Color(value.toULong()).copy(alpha = 0.5f))
                return Unit
            }
            3 -> {
                val ds = p as androidx.compose.ui.graphics.drawscope.DrawScope
                ds.drawCircle(color = androidx.compose.ui.graphics.Color(value.toULong()))
                return Unit
            }
            4 -> {
                val ds = p as androidx.compose.ui.graphics.drawscope.DrawScope
                ds.drawCircle(color = androidx.compose.ui.graphics.Color(value.toULong()))
                return Unit
            }
            else -> {
                p as androidx.compose.ui.graphics.drawscope.DrawScope
                val surface = value
                p.drawCircle(color = androidx.compose.ui.graphics.Color(surface.toULong()))
                return Unit
            }
        }
    }
}
