/*
 * Wraps app content in a full-screen overlay that fades in over 180 ms while the language-changing
 * flag is true and fades out once it clears. Each change of the flag relaunches an effect that,
 * through DelayedFlagReset, turns the flag off. While visible, the overlay paints the theme
 * surface color above everything and takes all taps.
 */
@file:JvmName("LanguageTransitionKt")

package com.prirozo.app

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.zIndex
import app.i18n.LanguageManager

@Composable
fun LanguageTransitionHost(
    content: @Composable () -> Unit,
) {
    val changing = LanguageManager.changingStateReader.collectAsState()
    val alpha by animateFloatAsState(
        targetValue = if (changing.value) 1f else 0f,
        animationSpec = tween(durationMillis = 180),
        label = "languageTransition",
    )

    // Resets the changing flag after the transition delay.
    LaunchedEffect(changing.value) {
        // When the key becomes false the effect still runs, but does nothing because the reset
        // checks the flag first.
        DelayedFlagReset(visibleState = changing).invoke()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        content()
        // The overlay stays composed until alpha is almost zero, so the fade-out finishes before
        // it is removed.
        if (alpha > 0.001f) {
            val interactionSource = remember { MutableInteractionSource() }
            // A remembered no-op handler with no indication takes taps so the content underneath
            // gets none, and shows no ripple.
            val onClick = remember { {} }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(10_000f)
                    .alpha(alpha)
                    .background(MaterialTheme.colorScheme.surface)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    ),
            )
        }
    }
}
