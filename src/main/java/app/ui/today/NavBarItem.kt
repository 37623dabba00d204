/*
 * Lays out one row: a 40 dp circular avatar with optional overlays, a title with an optional
 * streak line, and a notification button at the end. All state comes from parameters. The caller
 * owns selection, counts and the dot flag, and gets taps back through two callbacks, onPress for
 * the avatar and onClick for the bell. One flag, selected, drives both the gradient ring and the V
 * mark, so they always appear together. The badge count is passed on unchanged to
 * NotificationBadge, which does its own capping.
 */
package app.ui.today

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The two callbacks have separate targets. onPress fires from the avatar surface and onClick from
 * the trailing icon button. The Row itself has no click handling.
 */
@Composable
fun NavBarItem(  // 底部导航栏单个项
    selected: Boolean,
    title: String,
    streakDays: Int,
    badgeCount: Int,
    showDot: Boolean,
    iconLabel: String,
    onPress: () -> Unit,
    onClick: () -> Unit,
) {

    // From left to right the children are the avatar box, the text column and the button, with 12
    // dp gaps between them, all centred vertically.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像 + 右下角 V 标记
        Box(modifier = Modifier.size(40.dp)) {
            // AvatarImageContent receives iconLabel and is drawn inside the circular surface. When
            // nothing is selected the border is null and no ring is drawn.
            Surface(
                onClick = onPress,
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primaryContainer,
                // 渐变描边作为选中态的视觉提示
                border = if (selected)
                    BorderStroke(
                        2.5.dp,
                        Brush.linearGradient(
                            listOf(
                                Color(0xFFFFD633),
                                Color(0xFFF2A61A)
                            )
                        )
                    )
                else null,
                content = { AvatarImageContent(iconLabel) },
            )

            // 选中时在右下角显示渐变圆形 V 标记
            if (selected) {
                // This mark is declared after the Surface in the same Box, so it is drawn on top
                // of it. Aligned bottom-end in the 40 dp box, the 15 dp mark spans 25 to 40 dp.
                // The 2 dp offset moves that to 27 to 42 dp, so its centre sits 5.5 dp inside the
                // edge. The white 1.5 dp border separates it from the ring.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = 2.dp, y = 2.dp)  // 略微右下偏移, 部分叠在头像圆缘之外
                        .size(15.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color(0xFFFFC71A),  // 金
                                    Color(0xFFEB8F0D),  // 橙
                                ),
                            ),
                        )
                        .border(1.5.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The line height equals the 9 sp font size, and a -0.75 dp lift nudges the
                    // glyph toward the visual centre of the 15 dp circle.
                    Text(
                        text = "V",
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Black,
                        color = Color.White,
                        modifier = Modifier.offset(y = (-0.75).dp),
                        lineHeight = 9.sp,
                    )
                }
            }

            // 右上角小圆点
            if (showDot) {
                // The dot is declared last, so it covers the avatar's top-right corner and any
                // ring. It does not depend on selected.
                Canvas(
                    modifier = Modifier
                        .size(10.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // The radius is half the smaller side, so the circle fills the 10 dp canvas
                    // with a radius of 5 dp.
                    drawCircle(
                        color = Color(0xFFFF8A4A),
                        radius = size.minDimension / 2f,
                    )
                }
            }
        }
        // weight(1f) gives this column all the width left after the avatar, the button and the
        // gaps. A long title is therefore cut off here instead of pushing the button out of the
        // row.
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            // With one line, no soft wrap and an ellipsis, an over-long title ends in "…" within
            // the weighted column.
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
            // 连续天数标签
            if (streakDays > 0) {
                // This line appears only for a positive streak; zero or a negative value hides it
                // completely.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "🔥", fontSize = 10.sp)
                    // The template and streakDays go to Localizer.localize, where {0} marks the
                    // slot for the day count. The color is a fixed orange, not taken from the
                    // theme.
                    Text(
                        text = app.i18n.Localizer.localize("连续 {0} 天", streakDays),
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(0xFFFF9800),
                    )
                }
            }
        }
        // The whole bell, including its badge, is the touch target for onClick.
        IconButton(onClick = onClick) {
            // A new NotificationBadge is built with the current badgeCount on every recomposition,
            // so the count shown follows the parameter.
            NotificationBadge(badgeCount).Content()
        }
    }
}
