/*
 * Holds one ExoPlayer built from the application context and plays audio from a URI. play replaces
 * the current media item and starts from a given position, stop halts playback, and release frees
 * the player. getPlayer hands out that same instance.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import android.content.Context
import com.cyrarix.awfar.chat.agent.common.utils.DateTimeUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class AudioController @Inject constructor(@ApplicationContext val context: Context) {

    private var _exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    fun getPlayer(): SimpleExoPlayer {
        return _exoPlayer
    }

    fun play(audioUrl: String, position: Long = 0) {
        val mediaItem: MediaItem = MediaItem.fromUri(audioUrl)
        _exoPlayer.setMediaItem(mediaItem)
        _exoPlayer.prepare()
        _exoPlayer.playWhenReady = true
        // The position is in milliseconds and defaults to 0. For example, 90000 starts playback
        // 1:30 into the audio.
        _exoPlayer.seekTo(position)
        Timber.v("audio play $audioUrl ${DateTimeUtils.stringForTime(position)}")
    }


    fun stop() {
        Timber.v("audio stop ")
        _exoPlayer.stop()
    }

    /**
     * The player is created once and never rebuilt, so after release this controller must not be
     * used again.
     */
    fun release() {
        _exoPlayer.stop()
        _exoPlayer.release()
    }

}
