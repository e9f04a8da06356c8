/*
 * Runs the login screen: it checks that both fields are filled in, sends the trimmed credentials
 * to the view model, and watches two LiveData streams for the results. The flow is a chain: a
 * successful login state triggers a user-data request, and a successful user-data state opens the
 * instance screen as a new task. Each stream's loading state shows the spinner and disables the
 * login button, and its success or error state hides the spinner and enables the button again.
 * Login errors appear as a message, while user-data errors open a popup that can retry.
 */
package com.cyrarix.awfar.chat.agent.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.transition.Slide
import android.view.View
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.hideKeypad
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import com.cyrarix.awfar.chat.agent.databinding.ActivityLoginBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.request_models.AuthRequest
import com.cyrarix.awfar.chat.agent.network.response_models.AuthResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(),
    View.OnClickListener {

    //Provide Binding View for Base Activity
    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    //Provide ViewModel Class for Base Activity
    override fun getViewModelClass()= UserViewModel::class.java

    companion object {
        /**
         * Clears the whole task and finishes the calling activity, so the user cannot press back
         * into the screens that came before.
         */
        fun startLoginActivity(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
    override fun onPreSetContentView() {
        // Window Slide transitions need API 21, so older devices skip the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val slide = Slide()
            slide.duration = Constants.SCREEN_ANIMATION_DURATION
            window.enterTransition = slide
            window.exitTransition = slide
        }
    }

    override fun initOnCreate() {
        binding.loginBut.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.login_but -> {
                // Errors from an earlier attempt are cleared first, so a field that has since been
                // filled does not keep its old message.
                binding.outlinedUserName.error = null
                binding.outlinedTextPassword.error = null
                hideKeypad(this, this@LoginActivity)

                if(!validateInputs()) {
                    return
                }
                else {
                    // Validation has already rejected blank text, so after trimming both values
                    // are non-empty; for example, "  bob " is sent as "bob".
                    viewModel.authenticateUser(
                        AuthRequest(
                            binding.userName.text?.toString()?.trim() ?: "",
                            binding.password.text?.toString()?.trim() ?: ""))
                }
            }
        }
    }

    /**
     * Returns at the first blank field, so only one error shows at a time: if both fields are
     * blank, only the username is marked and focused.
     */
    private fun validateInputs(): Boolean {
        if(binding.userName.text.isNullOrBlank()) {
            binding.outlinedUserName.error =
                resources.getString(R.string.required)
            binding.userName.requestFocus()
            return false
        }
        if(binding.password.text.isNullOrBlank()) {
            binding.outlinedTextPassword.error = resources.getString(R.string.required)
            binding.password.requestFocus()
            return false
        }
        return true
    }

    override fun initObservables() {
        observe(this, viewModel.loginStatus, ::loginResponse)
        observe(this, viewModel.userDataLiveData, ::userDataResponse)
    }

    /**
     * A null view state matches none of the branches and leaves the UI unchanged.
     */
    private fun loginResponse(it: IViewState<AuthResponse>?) {
        val state = it?.whichState()
        if (state == CommonStatus.LOADING) {
            binding.loadingProgress.visibility = View.VISIBLE
            binding.loginBut.isEnabled = false
        }
        else if (state == CommonStatus.SUCCESS) {
            binding.loginBut.isEnabled = true
            binding.loadingProgress.visibility = View.GONE
            // A successful login does not navigate yet; it starts the user-data request, whose own
            // loading state disables the button again.
            viewModel.getUserData()
        }
        else if (state == CommonStatus.ERROR) {
            binding.loadingProgress.visibility = View.GONE
            binding.loginBut.isEnabled = true
            it?.fetchError()?.message?.let { message -> showErrorMessage(this, message) }
        }
    }

    private fun userDataResponse(it: IViewState<UserResponse>?) {
        // A null state or any other status falls through to the empty else branch.
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.loadingProgress.visibility = View.VISIBLE
                binding.loginBut.isEnabled = false
            }

            CommonStatus.SUCCESS -> {
                binding.loginBut.isEnabled = true
                binding.loadingProgress.visibility = View.GONE
                startHomeActivity()
            }
            CommonStatus.ERROR -> {
                binding.loadingProgress.visibility = View.GONE
                binding.loginBut.isEnabled = true
                //display popup error
                DialogUtils.showGenericErrorPopup(
                    this,
                    {viewModel.getUserData()},
                    {},
                    true,
                    getString(it?.fetchError()?.messageResourceId ?: R.string.someting_wrong)
                )
            }
            else -> {}
        }
    }

    /**
     * If the user has zero instances or more than one, singleOrNull yields null and no instance is
     * selected before the instance screen opens.
     */
    private fun startHomeActivity() {
        // As on the start screen, a user's only instance is selected, so its conversations load.
        BaseApplication.user?.instances?.singleOrNull()?.let { viewModel.setSelectedInstance(it.id) }
        val intent = Intent(this, InstanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the next screen's enter transition start while this screen's exit transition is
            // still running.
            window.setAllowEnterTransitionOverlap(true)
            window.setAllowReturnTransitionOverlap(true)
        }
        startActivity(intent)
        // The task is cleared and this screen is finished, so pressing back after login does not
        // return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
