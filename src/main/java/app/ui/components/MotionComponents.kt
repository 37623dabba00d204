/*
 * Provides shared loading and reveal motion for screens: submit-button content that switches among
 * three states, a delayed loading skeleton and a wrapper that reveals list items in a stagger.
 * SereneLoadingSkeleton keeps a local visibility flag that a launched effect sets after
 * AppSpacing.skeletonDelayMs. It then picks a shimmer offset, running or fixed at 0, and passes
 * that one value to every SkeletonBlock, so all blocks share the same phase. SereneStaggeredItem
 * keeps a saved visibility flag per item key and lets AnimatedVisibility play the enter transition
 * when the flag turns true.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.i18n.localize
import app.ui.motion.animationsEnabled
import app.ui.motion.motionSpec
import com.prirozo.app.UiLambdaDispatcher
import kotlinx.coroutines.delay

/**
 * Content for an animated submit/save button. Animates between the idle label, the
 * loading label and the done state.
 */
@Composable
fun AnimatedSubmitContent(
    idleText: String,
    isLoading: Boolean,
    isSuccess: Boolean,
    loadingText: String = localize("保存中…"),
    doneText: String = localize("已保存")
) {
    // Success is checked before Loading, so isLoading = true with isSuccess = true shows the check
    // icon, not the loading label.
    val state = when {
        isSuccess -> LoadState.Success
        isLoading -> LoadState.Loading
        else -> LoadState.Idle
    }
    // The transition spec is remembered once, so every recomposition passes the same spec object.
    AnimatedContent(
        targetState = state,
        transitionSpec = remember { UiLambdaDispatcher(11) as (AnimatedContentTransitionScope<LoadState>.() -> ContentTransform) },
        label = "submitState"
    ) { current ->
        when (current) {
            LoadState.Idle -> Text(idleText)
            LoadState.Loading -> Text(loadingText)
            // In the success state, doneText is not drawn and serves only as the icon's
            // accessibility description.
            LoadState.Success -> Icon(
                imageVector = Icons.Default.Check,
                contentDescription = doneText
            )
        }
    }
}

/**
 * Placeholder rows shown while a screen loads. Stays blank until the launched effect
 * reveals it.
 *
 * A shimmer runs over the skeleton rows when [animationsEnabled] is on. With the
 * animations toggle off, the rows remain static.
 */
@Composable
fun SereneLoadingSkeleton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    showHeader: Boolean,
    rowCount: Int
) {
    // This is plain remember, not saveable, so the reveal delay starts over whenever the skeleton
    // enters composition again.
    val isVisible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(AppSpacing.skeletonDelayMs)
        isVisible.value = true
    }

    // Until the reveal, an empty Box with the same modifier and padding fills the area, and the
    // early return skips the rows.
    if (!isVisible.value) {
        Box(modifier.fillMaxSize().padding(contentPadding))
        return
    }

    val animations = animationsEnabled()
    // The offset moves linearly from -1 to 2 over SereneShimmerDurationMillis and then restarts.
    // For example, at 700 ms into a 1400 ms sweep it is 0.5.
    val shimmerOffset = if (animations) {
        val transition = rememberInfiniteTransition(label = "sereneShimmer")
        transition.animateFloat(
            initialValue = -1f,
            targetValue = 2f,
            animationSpec = infiniteRepeatable(tween(SereneShimmerDurationMillis, easing = LinearEasing)),
            label = "shimmerPosition"
        ).value
    } else {
        // With animations off, every block gets the fixed offset 0.
        0f
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (showHeader) {
            SkeletonBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp),
                cornerRadius = 24.dp,
                shimmerOffset = shimmerOffset,
                animations = animations
            )
        }
        SkeletonBlock(
            modifier = Modifier
                .fillMaxWidth(0.58f)
                .height(18.dp),
            cornerRadius = 9.dp,
            shimmerOffset = shimmerOffset,
            animations = animations
        )
        // A rowCount of zero or less draws no rows, leaving only the header and the short bar.
        repeat(rowCount) {
            SkeletonBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp),
                cornerRadius = 18.dp,
                shimmerOffset = shimmerOffset,
                animations = animations
            )
        }
    }
}

/**
 * Loading skeleton with four rows and no header.
 */
@Composable
fun SereneSkeletonRows(modifier: Modifier) {
    SereneLoadingSkeleton(modifier = modifier, showHeader = false, rowCount = 4)
}

/**
 * Gently fades/slides an item in, its first appearance delayed by [index]-derived stagger.
 */
@Composable
fun SereneStaggeredItem(
    itemKey: String,
    index: Int,
    modifier: Modifier = Modifier,
    maxStaggerItems: Int = 5,
    content: @Composable () -> Unit
) {
    // Only indexes below maxStaggerItems animate. With the default of 5, index 5 and later show at
    // once.
    val enableStagger = animationsEnabled() && index < maxStaggerItems
    // Because the state is saved under itemKey, an item already revealed stays visible after
    // recreation. A new key starts hidden again if it staggers.
    val visible = rememberSaveable(itemKey) { androidx.compose.runtime.mutableStateOf(!enableStagger) }
    LaunchedEffect(itemKey, enableStagger) {
        if (enableStagger) {
            // Index 0 waits only sectionReveal, and index 3 waits sectionReveal plus three times
            // microReveal.
            delay(AppSpacing.sectionReveal + (index * AppSpacing.microReveal))
            visible.value = true
        }
    }
    // When visible starts true, the content shows without playing the enter transition.
    AnimatedVisibility(
        visible = visible.value,
        modifier = modifier,
        enter = fadeIn(motionSpec<Float>()) + slideInVertically(motionSpec(), remember { UiLambdaDispatcher(10) as (Int) -> Int })
    ) {
        content()
    }
}

@Composable
fun SkeletonBlock(
    modifier: Modifier,
    cornerRadius: Dp,
    shimmerOffset: Float,
    animations: Boolean
) {
    val base = MaterialTheme.colorScheme.surfaceContainerLow
    // The highlight is the highest surface container colour at 72% opacity, drawn over the
    // low-container base.
    val highlight = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.72f)
    Canvas(
        modifier = modifier,
        onDraw = remember(cornerRadius, shimmerOffset, base, highlight, animations) {
            HighlightDrawer(cornerRadius, shimmerOffset, base, highlight, animations)
        }
    )
}

/**
 * Length of one shimmer sweep in milliseconds, used as the tween duration.
 */
private const val SereneShimmerDurationMillis = 1_400
