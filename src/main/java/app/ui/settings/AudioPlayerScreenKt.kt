/*
 * Plays a guided audio track in a dark full-screen player. The screen fetches a token, hands a
 * non-blank token to the player through prepareUrl, and logs at most one failure or one completion
 * per respStartId. The content layer turns player state into ring progress, playability and seek
 * positions, while the system-bar helper recolours the window and restores it on disposal.
 */
@file:JvmName("AudioPlayerScreenKt")

package app.ui.settings

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.i18n.LanguageManager
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel

/**
 * Sets the status and navigation bars to the given colour with light icons, and puts back the
 * earlier colours and icon modes when this leaves composition or any key changes.
 */
@Composable
fun AudioPlayerSystemBars(color: Color) {
    val context = LocalContext.current
    val view = LocalView.current
    // Walk the ContextWrapper chain to find the hosting Activity
    val activity = remember(context) {
        // The sequence ends at the first context that is not a ContextWrapper, so a context chain
        // with no Activity yields null.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
    }
    // Inside a dialog the view's parent supplies the dialog's own window, which takes precedence
    // over the activity window.
    val dialogWindow = (view.parent as? DialogWindowProvider)?.window
    val targetWindow = dialogWindow ?: activity?.window
    DisposableEffect(targetWindow, view, color) {
        val window = targetWindow
        if (window == null) {
            // With no window, nothing is changed, so the dispose handler has nothing to restore.
            onDispose { }
        } else {
            val insetsController = WindowCompat.getInsetsController(window, view)
            // The old values are captured before the writes below; reading them afterwards would
            // make onDispose restore the new colour.
            val previousStatusBarColor = window.statusBarColor
            val previousNavigationBarColor = window.navigationBarColor
            val previousLightStatusBars = insetsController.isAppearanceLightStatusBars
            val previousLightNavigationBars = insetsController.isAppearanceLightNavigationBars
            window.statusBarColor = color.toArgb()
            window.navigationBarColor = color.toArgb()
            // The value false selects light icons, which contrast with the dark colour passed in
            // here.
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
            onDispose {
                window.statusBarColor = previousStatusBarColor
                window.navigationBarColor = previousNavigationBarColor
                insetsController.isAppearanceLightStatusBars = previousLightStatusBars
                insetsController.isAppearanceLightNavigationBars = previousLightNavigationBars
            }
        }
    }
}

@Composable
fun GBTAudioPlayerContent(
    title: String,
    subtitle: String?,
    state: AudioPlayerState,
    allowPlay: Boolean,
    errorMessage: String?,
    onBack: () -> Unit,
    onSeek: (Long) -> Unit,
    onPlayPause: () -> Unit,
    onRetry: () -> Unit
) {
    // Play is offered only with permission, no buffering, no error and a positive duration, so
    // allowPlay true with durationMs 0 still gives false.
    val isPlayable = allowPlay && !state.isBuffering && state.error == null && state.durationMs > 0L
    val hasError = !errorMessage.isNullOrBlank() || !state.error.isNullOrBlank()
    // Fraction played, guarded against division by zero, so 30000 of 120000 ms gives 0.25.
    val progress = if (state.durationMs > 0L) state.positionMs.toFloat() / state.durationMs else 0f
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 500),
        label = "gbt_ring"
    )

    AudioPlayerSystemBars(color = Color(0xFF031919))

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF031919),
                        Color(0xFF010909),
                        Color(0xFF000000)
                    )
                )
            )
            .systemBarsPadding()
    ) {
        // A tap fraction maps back to milliseconds against the current duration, so 0.5 of 120000
        // ms seeks to 60000. The external message is passed only when it or the player state
        // carries a non-blank error.
        AudioPlayerContent(
            onCloseClick = onBack,
            trackState = state,
            errorMessage = errorMessage.takeIf { hasError },
            title = title,
            subtitle = subtitle.orEmpty(),
            isPlaying = isPlayable,
            isEnabled = allowPlay,
            onSeekTap = { fraction -> onSeek((fraction * state.durationMs).toLong()) },
            progress = animatedProgress,
            onPlayClick = onPlayPause,
            onRetryClick = onRetry
        )
    }
}

@Composable
fun GBTAudioPlayerScreen(
    respStartId: String?,
    title: String,
    subtitle: String?,
    onBack: () -> Unit,
    viewModel: AudioPlayerViewModel = viewModel(),
    tokenViewModel: GBTAudioTokenViewModel = viewModel()
) {
    val state by viewModel.state.collectAsState()
    val tokenState by tokenViewModel.tokenState.collectAsState()
    val languageVersion by LanguageManager.versionStateReader.collectAsState()
    val tokenError by tokenViewModel.tokenError.collectAsState()

    // Refetches the token when the item or the app language changes, and a null id is sent as an
    // empty string.
    LaunchedEffect(respStartId, languageVersion) {
        tokenViewModel.fetchToken(respStartId.orEmpty())
    }

    LaunchedEffect(tokenState) {
        val token = tokenState
        // Null or blank tokens are skipped, so the player is prepared only once a usable token
        // arrives.
        if (token.isNullOrBlank()) {
            return@LaunchedEffect
        }
        viewModel.prepareUrl(token)
    }

    // Keyed on Unit, so cleanup runs once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.reset()
            tokenViewModel.clearToken()
        }
    }

    // Both flags reset when respStartId changes, so each item logs failure and completion at most
    // once.
    var hasLoggedFailed by remember(respStartId) { mutableStateOf(false) }
    var hasLoggedFinished by remember(respStartId) { mutableStateOf(false) }

    // The error check runs first and returns early, so a failed play is never also logged as
    // finished.
    LaunchedEffect(state.positionMs, state.durationMs) {
        val durationMs = state.durationMs
        val positionMs = state.positionMs
        val progress = if (durationMs > 0L) positionMs.toFloat() / durationMs else 0f
        if (!hasLoggedFailed && state.error != null) {
            hasLoggedFailed = true
            // A failed play is recorded as a play of the guide (kind "acute"), not as a completion.
            tokenViewModel.trackAudioPlay(respStartId.orEmpty(), title, "acute")
            return@LaunchedEffect
        }
        // Completion counts once the position reaches the duration, for example at 120000 of
        // 120000 ms.
        if (!hasLoggedFinished && durationMs > 0L && positionMs >= durationMs) {
            hasLoggedFinished = true
            tokenViewModel.trackAudioComplete(respStartId.orEmpty(), title, "acute")
        }
    }

    // allowPlay depends only on the token being non-null, and retry refetches the token instead of
    // restarting the player.
    GBTAudioPlayerContent(
        title = title,
        subtitle = subtitle,
        state = state,
        allowPlay = tokenState != null,
        errorMessage = tokenError,
        onBack = onBack,
        onSeek = viewModel::seekTo,
        onPlayPause = viewModel::togglePlayPause,
        onRetry = { tokenViewModel.fetchToken(respStartId.orEmpty()) }
    )
}

/**
 * Floors to whole seconds and does not cap minutes: 65500 ms gives 1:05, 3600000 ms gives 60:00,
 * and zero or negative input gives 0:00.
 */
fun formatTime(ms: Long): String {
    if (ms <= 0L) return "0:00"
    val totalSeconds = ms / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
}
