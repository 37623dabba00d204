/*
 * Runs a guided tour over the home screen. Target controls record their root-coordinate bounds in
 * the view model's anchors through withAnchorReporter. While the model's currentStep is non-null,
 * HomeCoachmarkOverlay darkens the screen, cuts a rounded hole around that step's recorded bounds,
 * and floats a CoachTooltipCard beside it. If no bounds are recorded for the step, the scrim
 * covers everything and the card is centred. The card's measured height feeds back into its own
 * placement after each layout.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.prirozo.app.ui.components.HomeCoachmarkViewModel

/**
 * The delegate behind homeCoachStore gives one DataStore for the file named home_coachmark, which
 * persistCoachmarkSeen edits.
 */
internal val homeCoachStoreDelegates = preferencesDataStore("home_coachmark")
internal val Context.homeCoachStore by homeCoachStoreDelegates

/** The users who dismissed the home tour for good; HomeCoachmarkStep starts it for no one in the set. */
internal val HOME_GUIDE_DISMISSED_UIDS = stringSetPreferencesKey("home_guide_dismissed_uids")

/**
 * Defaults to null, so reading it outside any provider yields no view model rather than failing.
 */
internal val LocalCoachmarkDefault = staticCompositionLocalOf<HomeCoachmarkViewModel?> { null }

/** 给目标控件打锚点 */
fun Modifier.withAnchorReporter(step: CoachTooltipModel, model: HomeCoachmarkViewModel?): Modifier {
    // With no model there is nowhere to record bounds, so the modifier is returned unchanged.
    if (model == null) return this
    // Fires after every layout pass that moves or resizes the control, so the stored rectangle for
    // this step is overwritten with the latest root bounds.
    return onGloballyPositioned { coords ->
        model.anchors[step] = coords.boundsInRoot()
    }
}

@Composable
internal fun HomeCoachmarkOverlay(model: HomeCoachmarkViewModel) {
    val step by model.currentStep.collectAsState()
    // A null step means no tour is running, so nothing is composed and touches reach the screen
    // below.
    if (step == null) return
    val s = step!!
    // May be null when the step's control has not yet reported its position.
    val bounds = model.anchors[s]

    val density = LocalDensity.current
    val scrimColor = Color.Black.copy(alpha = 0.55f)
    val primary = MaterialTheme.colorScheme.primary
    val targetPad = 10.dp

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val overlayW = constraints.maxWidth.toFloat()
        val overlayH = constraints.maxHeight.toFloat()
        val padPx = with(density) { targetPad.toPx() }
        val gapPx = with(density) { 14.dp.toPx() }
        val margin = with(density) { 16.dp.toPx() }

        val interaction = remember { MutableInteractionSource() }
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                // 遮罩拦截点击，不向下层传递
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = {}
                )
        ) {
            // 整块遮罩挖洞；若布局与矩形未就绪，不挖洞
            if (bounds != null) {
                // The padded hole is clamped to the overlay; with padPx 20, a target whose left
                // edge is 5 gives -15, clamped to 0.
                val l = (bounds.left - padPx).coerceIn(0f, overlayW)
                val t = (bounds.top - padPx).coerceIn(0f, overlayH)
                val r = (bounds.right + padPx).coerceIn(0f, overlayW)
                val b = (bounds.bottom + padPx).coerceIn(0f, overlayH)
                val holeRect = Rect(l, t, r, b)
                val cr = 22.dp.toPx()
                val path = Path().apply {
                    // EvenOdd leaves the area covered by both the full rectangle and the rounded
                    // rectangle unfilled, which is what makes the hole.
                    fillType = PathFillType.EvenOdd
                    addRect(Rect(0f, 0f, overlayW, overlayH))
                    addRoundRect(RoundRect(rect = holeRect, cornerRadius = CornerRadius(cr, cr)))
                }
                drawPath(path, color = scrimColor)
                // A primary-coloured ring is traced along the hole's edge with the same corner
                // radius.
                drawRoundRect(
                    color = primary,
                    topLeft = Offset(holeRect.left, holeRect.top),
                    size = Size(holeRect.width, holeRect.height),
                    cornerRadius = CornerRadius(cr, cr),
                    style = Stroke(width = 3.dp.toPx())
                )
            } else {
                drawRect(scrimColor)
            }
        }

        // 窄屏上收缩卡片宽度
        val cardWidth = if (maxWidth - 32.dp < 340.dp) maxWidth - 32.dp else 340.dp
        val cardWidthPx = with(density) { cardWidth.toPx() }
        // Keyed on the step, so each new step starts at height 0 until onSizeChanged reports the
        // real height and triggers a second placement.
        var cardHeightPx by remember(s) { mutableIntStateOf(0) }
        val hFloat = cardHeightPx.toFloat()

        val cx = if (bounds != null) (bounds.left + bounds.right) / 2f else overlayW / 2f
        // The card is centred on the target and kept at least margin from both sides. The maxOf
        // keeps the upper bound from dropping below the lower one when the card is wider than the
        // space. For example, with overlayW 1080, cardWidthPx 680 and margin 32, the range is
        // 32..368, so a target centred at 100 gives -240, clamped to 32.
        val x = (cx - cardWidthPx / 2f).coerceIn(
            margin,
            maxOf(overlayW - cardWidthPx - margin, margin)
        )

        val placeBelow = if (bounds == null) {
            (overlayH - hFloat) / 2f
        } else {
            val centerY = (bounds.top + bounds.bottom) / 2f
            // A target whose centre lies in the lower half gets the card above it; otherwise the
            // card goes below. Without bounds, the card is centred vertically.
            if (centerY > overlayH * 0.5f) {
                bounds.top - gapPx - hFloat
            } else {
                bounds.bottom + gapPx
            }
        }
        val skipBtnM = with(density) { 44.dp.toPx() }
        // Keeps skipBtnM clear at the top and bottom, guarded by maxOf the same way as x.
        val y = placeBelow.coerceIn(skipBtnM, maxOf(overlayH - hFloat - skipBtnM, skipBtnM))

        // The offset takes Dp, so the pixel positions are converted back through the current
        // density.
        Box(
            modifier = Modifier
                .width(cardWidth)
                .offset(x = with(density) { x.toDp() }, y = with(density) { y.toDp() })
                .onSizeChanged { cardHeightPx = it.height },
            contentAlignment = Alignment.TopStart
        ) {
            // The index is one-based from the enum ordinal, so the first entry shows 1 of
            // entries.size.
            CoachTooltipCard(
                step = s,
                index = s.ordinal + 1,
                total = CoachTooltipModel.entries.size,
                onSkip = CoachmarkActionLambda(model, 0),
                onDetail = CoachmarkActionLambda(model, 1),
            )
        }
    }
}

@Composable
internal fun CoachTooltipCard(
    step: CoachTooltipModel,
    index: Int,
    total: Int,
    onSkip: () -> Unit,
    onDetail: () -> Unit
) {
    // True only for the final enum entry, since index never exceeds total.
    val isLast = index >= total
    val shape = RoundedCornerShape(24.dp)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        shadowElevation = 12.dp
    ) {
        // The action button advances the tour; the last step's reads without an arrow.
        CoachTooltipCardContent(step, index, total, isLast, onSkip, onDetail)
    }
}
