/*
 * Shows a bottom sheet that plays the audio URI passed in its arguments under "audio" through
 * ExoPlayer, and closes itself when playback ends. When the view is created, initializePlayer
 * builds the shared audioPlayer, registers this fragment as its listener, loads and starts the
 * media, and attaches the player to the layout's player view. onResume and onStop then pause and
 * resume playback, and onDestroyView detaches the listener and releases the player.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import android.os.Bundle
import android.view.View
import com.cyrarix.awfar.chat.agent.common.base.BaseBottomSheetFragment
import com.cyrarix.awfar.chat.agent.databinding.FragmentPlayVoiceBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import timber.log.Timber

class PlayVoiceFragment : BaseBottomSheetFragment<FragmentPlayVoiceBinding>(),Player.Listener {

    private lateinit var audioPlayer: ExoPlayer

    /**
     * Only STATE_ENDED is acted on: the sheet dismisses itself once the clip finishes, and other
     * states change nothing here.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        if (state == Player.STATE_ENDED) {
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializePlayer()
    }

    override fun getViewBinding(): FragmentPlayVoiceBinding {
        return FragmentPlayVoiceBinding.inflate(layoutInflater)
    }

    /**
     * audioPlayer must already be built. If there is no "audio" argument, nothing is loaded and
     * the player stays idle, leaving an empty sheet open.
     */
    fun setMediaSource(){
        arguments?.getString("audio")?.let {
            Timber.v("try this ")
            val mediaItem: MediaItem = MediaItem.fromUri(it)
            audioPlayer.setMediaItem(mediaItem)
            audioPlayer.prepare()
            audioPlayer.play()
        }
    }

    private fun initializePlayer() {
        // The player must be built before setMediaSource, which uses the lateinit audioPlayer
        // directly.
        audioPlayer = SimpleExoPlayer.Builder(requireActivity()).build()
        // The listener is registered before any media is set, so the ended state can't be missed.
        audioPlayer.addListener(this)
        setMediaSource()
        binding.epVideoView.apply {
            setPlayer(audioPlayer)
        }
    }


    private fun buildMediaSource(url: String): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(requireActivity(), "my_video_player")
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))
    }

    /**
     * playWhenReady only toggles playback on the already prepared item, so resuming continues
     * where onStop paused.
     */
    override fun onResume() {
        super.onResume()
        audioPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        audioPlayer.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * The listener is removed first, so the released player no longer calls back into this
     * fragment. A new player is built each time the view is recreated.
     */
    private fun releasePlayer() {
        audioPlayer.removeListener(this)
        audioPlayer.release()
    }


}
