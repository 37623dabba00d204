/*
 * Resets playback and clears the old token, then fetches a new token for the given device in the
 * current effective language, in that order.
 */
package app.ui.settings

import app.i18n.LanguageManager
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel

suspend fun refreshAudioTokenFlow(
    audioPlayer: AudioPlayerViewModel,
    tokenViewModel: GBTAudioTokenViewModel,
    deviceId: String
): Unit {
    audioPlayer.reset()
    tokenViewModel.clearToken()
    val language = LanguageManager.getEffectiveLanguage()
    tokenViewModel.fetchTokenSuspend(deviceId, language)
}
