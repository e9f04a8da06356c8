/*
 * Plays a single video from a URL passed in the launching intent, with a title shown over it.
 * onCreate builds an ExoPlayer on a progressive media source for that URL and binds it to the
 * player view. onResume starts playback and onStop pauses it. The player is released in onStop
 * when the activity is finishing and otherwise in onDestroy. Tapping the video shows or hides the
 * overlay container, and the back icon acts like the back key.
 */
package com.cyrarix.awfar.chat.agent.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager

import com.cyrarix.awfar.chat.agent.databinding.ActivityVideoPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class VideoPlayerActivity : AppCompatActivity(), Player.EventListener,
    View.OnClickListener {
    private lateinit var videoPlayer: ExoPlayer
    private lateinit var binding: ActivityVideoPlayerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title extra leaves the text empty.
        binding.titleTv.text = intent.getStringExtra(TITLE)
        binding.epVideoView.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)

        initializePlayer()
    }

    private fun initializePlayer() {


        videoPlayer = SimpleExoPlayer.Builder(this).build()
        val mediaSource = buildMediaSource()
        // The source is added and the player prepared before it is bound to the view; playback
        // waits for onResume to set playWhenReady.
        videoPlayer.addMediaSource(mediaSource)
        videoPlayer.prepare()
        binding.epVideoView.player = videoPlayer
    }

    private fun buildMediaSource(): MediaSource {
        val dataSourceFactory =
            DefaultDataSourceFactory( /* context= */
                this, "my_video_player"
            )
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(intent.getStringExtra(VIDEO_URL)!!)
        )
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        videoPlayer.playWhenReady = false
        if (isFinishing) {
            releasePlayer()
        }
    }

    /**
     * A stop that was not finishing kept the player; an activity destroyed without finishing, as
     * on rotation, releases it here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isFinishing) releasePlayer()
    }

    private fun releasePlayer() {
        videoPlayer.release()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.epVideoView.id -> {
                // Flips the overlay between VISIBLE and GONE; any other state, such as INVISIBLE,
                // becomes VISIBLE.
                binding.container.visibility =
                    if (binding.container.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                TransitionManager.beginDelayedTransition(binding.parentView)


            }
            binding.backIv.id -> {
                onBackPressed()
            }


        }
    }

    companion object {


        /**
         * Key for the video URL extra. Its value is image_url, and both the launcher and
         * buildMediaSource read it through this constant.
         */
        const val VIDEO_URL = "image_url"
        const val TITLE = "title"

        fun startActivity(context: Context, videoUrl: String, title: String) {
            context.startActivity(
                Intent(context, VideoPlayerActivity::class.java).apply {
                    putExtra(VIDEO_URL, videoUrl)
                    putExtra(TITLE, title)
                }

            )
        }
    }


}
