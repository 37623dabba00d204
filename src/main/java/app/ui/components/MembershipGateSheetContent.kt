/*
 * Lays out the full-screen membership gate inside a dialog window: a tinted backdrop that
 * dismisses on tap, with the gate card centred and width-capped above it. The whole tree fades
 * through the caller's alpha Animatable via FloatingWindowOverlay kind 0. The dialog window's own
 * dimming is cleared, so the backdrop picked from style.ordinal is the only scrim. The system
 * animation setting is read once per composition and passed to the card as reduceMotion.
 */
package app.ui.components

import android.animation.ValueAnimator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider

@Composable
internal fun MembershipGateSheetContent(
    alpha: Animatable<Float, AnimationVector1D>,
    style: PaywallReason,
    title: String?,
    onPurchase: () -> Unit,
    onDismiss: () -> Unit,
) {
    val view = LocalView.current

    // The parent is only a DialogWindowProvider when this content is hosted in a Dialog; otherwise
    // window is null and the SideEffect does nothing.
    val dialog = view.parent as? DialogWindowProvider
    val window = dialog?.window

    // SideEffect runs after every successful composition, so the zero dim is reapplied each time.
    SideEffect {
        window?.setDimAmount(0f)
    }
    // areAnimatorsEnabled returns false when the system animator duration scale is off.
    val reduceMotion = !ValueAnimator.areAnimatorsEnabled()

    val entrance = gateEntrance(300, 0, reduceMotion)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(FloatingWindowOverlay(alpha, 0))
            .testTag("d2_floating_window"),
        contentAlignment = Alignment.TopStart
    ) {
        // The backdrop is chosen by ordinal, not by constant, so reordering PaywallReason changes
        // which backdrop a reason gets.
        val backgroundGradient = when (style.ordinal) {
            1 -> {
                // Both stops share one colour, giving a flat scrim; when entrance is 1 its alpha
                // is 0.55.
                val scrimAlpha = entrance * 0.55f
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF080E0B).copy(alpha = scrimAlpha),
                        Color(0xFF080E0B).copy(alpha = scrimAlpha)
                    )
                )
            }

            // The top 20% stays clear, then a light tint rises to alpha 0.75 at 60% and 0.92 at
            // the bottom, scaled by entrance.
            6, 8 -> Brush.verticalGradient(
                0f to Color.Transparent,
                0.2f to Color.Transparent,
                0.6f to Color(0xFFF9FAF8).copy(alpha = entrance * 0.75f),
                1.0f to Color(0xFFF0F3F1).copy(alpha = entrance * 0.92f)
            )

            else -> {
                val scrimAlpha = entrance * 0.42f
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF121C17).copy(alpha = scrimAlpha),
                        Color(0xFF121C17).copy(alpha = scrimAlpha)
                    )
                )
            }
        }
        // The backdrop comes first, so the card box is drawn over it. Taps that reach the backdrop
        // call onDismiss.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(backgroundGradient)
                .clickable(onClick = onDismiss)
        )
        // The safe-drawing insets keep the card clear of system bars and cutouts, with 22 dp extra
        // above and below.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(vertical = 22.dp),
            contentAlignment = Alignment.Center
        ) {
            // widthIn comes before padding, so the 448 dp cap includes the 14 dp side padding and
            // leaves at most 420 dp of content. The scroll sits inside that padding. The arguments
            // are positional, so their order must match the card's parameter list.
            D2MembershipGateCard(
                style,
                onPurchase,
                Modifier
                    .widthIn(max = 448.dp)
                    .padding(horizontal = 14.dp)
                    .verticalScroll(rememberScrollState()),
                onDismiss,
                title,
                false,
                reduceMotion
            )
        }
    }
}
