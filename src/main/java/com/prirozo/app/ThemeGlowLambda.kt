/*
 * A single function object whose behavior depends on caseId, with every case driven by the dark
 * flag. Case 0 returns the flag for a Resources argument. Case 1 draws two soft radial glows into
 * a DrawScope. Any other value sets the semantics selected property to the flag. The argument is
 * cast to the type each case expects, so a mismatched argument throws ClassCastException.
 */
package com.prirozo.app

import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp

internal class ThemeGlowLambda(
    private val isDark: Boolean,
    private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Resources callback: reports the dark flag
            0 -> { p1 as Resources
                isDark
            }
            1 -> { with(p1 as DrawScope) {
                // This top-right glow sits partly off the canvas, since the oval starts 70 dp
                // above the top; the dark theme lowers its alpha to 0.16 instead of 0.75.
                drawOval(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFC6EBD6).copy(alpha = if (isDark) 0.16f else 0.75f),
                            Color.Transparent
                        ),
                        center = Offset(size.width - 64.dp.toPx(), 44.dp.toPx()),
                        radius = 130.dp.toPx()
                    ),
                    topLeft = Offset(size.width - 160.dp.toPx(), -70.dp.toPx()),
                    size = Size(240.dp.toPx(), 190.dp.toPx())
                )

                // This bottom-left glow starts 90 dp left of the canvas and drops to 0.12 alpha in
                // the dark theme.
                drawOval(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFECDEC4).copy(alpha = if (isDark) 0.12f else 0.75f),
                            Color.Transparent
                        ),
                        center = Offset(42.dp.toPx(), size.height - 36.dp.toPx()),
                        radius = 130.dp.toPx()
                    ),
                    topLeft = Offset(-90.dp.toPx(), size.height - 100.dp.toPx()),
                    size = Size(220.dp.toPx(), 160.dp.toPx())
                )
            }
                Unit
            }
            else -> { (p1 as SemanticsPropertyReceiver).selected = isDark
                Unit
            }
        }
    }
}
