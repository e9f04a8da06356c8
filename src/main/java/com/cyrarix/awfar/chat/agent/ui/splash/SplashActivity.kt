/*
 * Shows the splash screen and decides where the user goes next. A logged-in user's data is
 * requested through UserViewModel, and the result reaches getUserDataResponse through the observed
 * userDataLiveData; a logged-out user gets a delayed login. Success schedules homeRunnable, a 401
 * error schedules loginRunnable, and any other error offers a retry. Both runnables are posted on
 * one main-looper Handler and finish the activity after starting the next one. onDestroy removes
 * any runnable still pending, so no screen opens after the splash is gone.
 */
package com.cyrarix.awfar.chat.agent.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.databinding.SplashActivityBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.instance.SelectInstanceActivity
import com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {


    /**
     * Bound to the main looper, so the posted runnables run on the UI thread, where startActivity
     * and finish are called.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }

    override fun getViewBinding(): SplashActivityBinding {
        return SplashActivityBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {
        if (viewModel.isLoggedIn()) {
            viewModel.getUserData()
        } else {
            // No request is made here, so this delayed login is the only way out of the splash.
            handler.postDelayed(loginRunnable, 3000)
        }
    }

    override fun initObservables() {

        observe(viewModel.userDataLiveData, ::getUserDataResponse)

    }

    private fun getUserDataResponse(it: IViewState<UserResponse>?) {
        // A null state makes whichState null, which matches no branch, so nothing changes.
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                binding.progressBar2.visibility = View.GONE
                handler.postDelayed(homeRunnable, 3000)
            }
            CommonStatus.LOADING -> {
                binding.progressBar2.visibility = View.VISIBLE
            }
            CommonStatus.ERROR -> {
                binding.progressBar2.visibility = View.GONE
                // Only error code 401 sends the user to login; any other code, or a null error,
                // shows the retry popup.
                if (it.fetchError()?.getErrorCode() == 401) {
                    handler.postDelayed(loginRunnable, 3000)
                } else {
                    DialogUtils.showGenericErrorPopup(this, {
                        // Retrying calls getUserData again, which comes back through this
                        // observer, normally starting with LOADING.
                        viewModel.getUserData()
                    }, {}, false, it.fetchErrorMessage())
                }
            }
        }
    }

    /**
     * Posted 3000 ms ahead, opens login and finishes so Back does not return to the splash screen.
     */
    private val loginRunnable = Runnable {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private val homeRunnable = Runnable {
        // If the user or the instance list is null, the size check fails and the user is sent to
        // instance selection. With exactly one instance, it is selected by id and opened directly;
        // zero or several instances go to selection.
        if (BaseApplication.user?.instances?.size == 1) {
            BaseApplication.user?.instances?.get(0)?.let { viewModel.setSelectedInstance(it.id) }
            startActivity(Intent(this, InstanceActivity::class.java))
        } else {
            startActivity(Intent(this, SelectInstanceActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handler.hasCallbacks exists only from API 29 (Q). Older versions call removeCallbacks
        // directly, which does nothing when no runnable is pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (handler.hasCallbacks(loginRunnable)) {
                handler.removeCallbacks(loginRunnable)
            }
            if (handler.hasCallbacks(homeRunnable)) {
                handler.removeCallbacks(homeRunnable)
            }
        } else {
            try {
                handler.removeCallbacks(homeRunnable)
                handler.removeCallbacks(loginRunnable)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

}
