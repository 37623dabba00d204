/*
 * Adapts a composable without a receiver into slot lambdas for AnimatedVisibilityScope and
 * RowScope.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The receiver is ignored, so the content cannot use modifiers that only the scope provides.
 */
private fun WrappedAnimatedVisibilityContent(content: @Composable () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit =
    { content() }

private fun WrappedRowContent(content: @Composable () -> Unit): @Composable RowScope.() -> Unit =
    { content() }
