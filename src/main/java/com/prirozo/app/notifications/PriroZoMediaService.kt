/*
 * Media3 session service hosting one ExoPlayer set up for spoken audio, built only once privacy
 * consent is accepted; without consent onCreate stops the service and no session exists.
 * onGetSession checks consent again on every controller connection and returns null to refuse it.
 * mediaSession holds both session and player, is created in onCreate and released in onDestroy,
 * while onTaskRemoved ends playback early for items whose media ID carries a given prefix.
 */
package com.prirozo.app.notifications

import android.content.Intent
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import app.notifications.injection.PriroZoMediaServiceBase
import com.prirozo.app.data.repository.PrivacyConsentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PriroZoMediaService : PriroZoMediaServiceBase() {
    @Inject lateinit var privacyConsentManager: PrivacyConsentManager
    private var mediaSession: MediaSession? = null

    @UnstableApi
    override fun onCreate() {
        super.onCreate()
        if (!privacyConsentManager.hasAcceptedCurrentPolicy()) {
            stopSelf()
            return
        }
        // The true flag hands audio focus to the player, and noisy handling pauses it when output
        // becomes noisy, such as headphones being unplugged; HTTP sources follow http/https
        // redirects and wait at most 8 seconds each to connect and to read.
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    DefaultDataSource.Factory(
                        this,
                        DefaultHttpDataSource.Factory()
                            .setAllowCrossProtocolRedirects(true)
                            .setConnectTimeoutMs(8_000)
                            .setReadTimeoutMs(8_000)
                    )
                )
            )
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        2_000,
                        60_000,
                        1_000,
                        2_000
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()
            )
            .build()
        mediaSession = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return if (privacyConsentManager.hasAcceptedCurrentPolicy()) mediaSession else null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // When the task is swiped away while an item with this prefix is current, playback is
        // stopped, the queue cleared and the service stopped; other items use the base class
        // handling.
        val player = mediaSession?.player
        if (player?.currentMediaItem?.mediaId?.startsWith("easegut-article:") == true) {
            player.pause()
            player.stop()
            player.clearMediaItems()
            stopSelf()
            return
        }
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        // The player is released before the session, and the field is cleared so later calls find
        // no session.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }
}
