/*
 * Records voice notes for the chat as MP3 files, driven by the callbacks of an AudioRecordView.
 * Starting a recording first requests microphone and storage permissions and records only once all
 * are granted. The file path is kept in the ChatViewModel so that completion can find it.
 * Completing stops the recorder and, after a one-second delay, uploads that file through the view
 * model; cancelling only stops it.
 */
package com.cyrarix.awfar.chat.agent.ui

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.network.Result
import com.cyrarix.awfar.chat.agent.network.RetrofitException
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel
import com.ibbhub.mp3recorderlib.Mp3Recorder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.varunjohn1990.audio_record_view.AudioRecordView

import java.io.File
import java.util.Date

import timber.log.Timber

class VoiceRecording(
    private val context: Context,
    private val viewModel: ChatViewModel
) : AudioRecordView.RecordingListener {
    private var recorder: Mp3Recorder? = null

    override fun onRecordingStarted() {
        // Recording begins asynchronously, only after the permission check grants every
        // permission.
        checkRecordingPermission()
    }

    override fun onRecordingLocked() {
    }

    override fun onRecordingCompleted() {

        try {
            // A recording that did not stop cleanly is not sent; stopRecording showed why.
            if (!stopRecording()) return
            val file = File(viewModel.getVoiceFilePath())
            Timber.v("recording  voiceFilePath %s", viewModel.getVoiceFilePath())
            // Posted to the main looper with a 1000 ms delay, so the upload starts a second after
            // the recorder was stopped.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.uploadFile(null, arrayListOf(file))

            }, 1000)

        } catch (e: Exception) {
            Timber.e(e)
            // Any exception here is reported on the view model's upload response live data as an
            // error Result carrying the try_again message.
            viewModel.uploadFileResponseLiveData.value =


                Result.error(RetrofitException.unexpectedError(e, R.string.try_again))
        }


    }

    override fun onRecordingCanceled() {
        try {
            stopRecording()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun checkRecordingPermission() {
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    Timber.v("start recording0  " + report!!.areAllPermissionsGranted() + "......")
                    // If any permission is denied, nothing is recorded and no message is shown.
                    if (report.areAllPermissionsGranted()) {
                        startRecording()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the permission dialog be shown instead of stopping
                    // the request.
                    token?.continuePermissionRequest()


                }
            }).onSameThread()
            .check()

    }


    private fun startRecording() {
        viewModel.setVoiceFilePath(
            context.externalCacheDir?.absolutePath.toString() + "/" + Date().time + ".mp3"
        )

        try {


            recorder = Mp3Recorder()


            recorder?.start(viewModel.getVoiceFilePath())
        } catch (e: Exception) {
            Timber.e(e)
            // Clears the half-started recorder before telling the user that recording failed.
            stopRecording()
            Timber.v("start recording exception " + e.message + " ")
            val errorMessage = context.getString(R.string.voice_recording_error)
            context.showErrorMessage(errorMessage)
        }
    }

    /**
     * Returns false when the recorder failed to stop, so its file is unfinished.
     */
    fun stopRecording(): Boolean {
        try {
            recorder?.stop()

        } catch (e: Exception) {
            Timber.e(e)
            context.showErrorMessage(context.getString(R.string.voice_recording_error))
            return false

        } finally {

            // Cleared in every case, so a later stop is a no-op that returns true and the next
            // recording builds a new recorder.
            recorder = null
        }
        return true
    }


}
