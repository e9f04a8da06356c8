/*
 * Shows a blocking screen that lets the user retry the socket connection: reconnect enqueues the
 * injected one-time work request and closes the screen, while cancel only closes it.
 */
package com.cyrarix.awfar.chat.agent.ui

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.cyrarix.awfar.chat.agent.databinding.ActivitySocketConnectionBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SocketConnectionActivity :
    Hilt_SocketConnectionActivity() {
    override fun getViewBinding() = ActivitySocketConnectionBinding.inflate(layoutInflater)

    @Inject
    lateinit var socketOneTimeWorker: OneTimeWorkRequest

    override fun initOnCreate() {
        binding.reconnectBut.setOnClickListener {
            startSocketWorker(applicationContext, socketOneTimeWorker)
            finish()
        }
        binding.cancelBut.setOnClickListener { finish() }

    }

    override fun onDestroy() {
        binding.animationView.cancelAnimation()
        super.onDestroy()
    }

    /**
     * Empty so the back key cannot dismiss this screen; only the two buttons close it.
     */
    override fun onBackPressed() {
    }



    companion object {
        /**
         * Unique work is named socket_tag with KEEP, so if work under that name is still enqueued
         * or running this request is ignored, and repeated taps start at most one worker.
         */
        fun startSocketWorker(context: Context, socketOneTimeWorker: OneTimeWorkRequest) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "socket_tag",
                ExistingWorkPolicy.KEEP,
                socketOneTimeWorker
            )
        }
    }

}
