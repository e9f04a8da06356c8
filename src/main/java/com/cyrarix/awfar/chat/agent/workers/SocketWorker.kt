/*
 * WorkManager task that reconnects the socket when it is down; WorkManager supplies the assisted
 * context and parameters, while the dependency graph injects SocketController.
 */
package com.cyrarix.awfar.chat.agent.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.cyrarix.awfar.chat.agent.network.socket.SocketController

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import timber.log.Timber

class SocketWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val socketController: SocketController
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Timber.v("get there doWork")
        // Connects only when not already connected, and reports success whether or not the
        // connection attempt succeeds.
        if(!socketController.isSocketConnected()){
            socketController.connectToSocket()
        }
        return Result.success()
    }


}
