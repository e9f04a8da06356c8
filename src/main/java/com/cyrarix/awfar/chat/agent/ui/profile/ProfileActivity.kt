/*
 * Shows the signed-in user's name and role, lets the user switch the app language, and logs out
 * after a confirmation. The language toggle starts checked according to SettingViewModel's current
 * language, and each newly checked button calls updateAppLanguage. When languageObserver emits
 * true, the activity relaunches the app's launch activity. Logout is confirmed in a popup, and
 * logoutObserver then drives the loading state. A success goes to login, and an error opens a
 * popup whose retry calls logout again.
 */
package com.cyrarix.awfar.chat.agent.ui.profile

import android.content.Intent
import android.view.View
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.ActivitySettingBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(), View.OnClickListener {

    override fun getViewModelClass(): Class<out BaseViewModel> {
        return SettingViewModel::class.java
    }

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {

        BaseApplication.user?.let { user ->

            binding.agentName.text = user.name?.capitalize()

            // A null userType and any value other than the admin constant both get the agent
            // label.
            if(user.userType != null){

                when (user.userType) {
                    Constants.UserTypes.ADMIN.value -> {
                        binding.agetType.text = getString(R.string.admin)
                    }

                    else -> {
                        binding.agetType.text = getString(R.string.agent)
                    }
                }

            }
            else binding.agetType.text = getString(R.string.agent)

        }

        // If the stored language matches neither constant, no button is checked initially.
        if (viewModel.getCurrentLanguage() == Constants.ARABIC_LANG) binding.languageGroup.check(R.id.ar_btn)
        else if (viewModel.getCurrentLanguage() == Constants.ENG_LANG) binding.languageGroup.check(R.id.eng_btn)

        binding.logoutBtn.setOnClickListener(this)

        binding.languageGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            // The button that loses its check reports too; only the checked one counts.
            if (isChecked) when (checkedId) {
                R.id.ar_btn -> {
                    viewModel.updateAppLanguage(Constants.ARABIC_LANG)
                }

                R.id.eng_btn -> {
                    viewModel.updateAppLanguage(Constants.ENG_LANG)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon behaves exactly like the system back action.
            onBackPressed()
        }

    }

    /**
     * The launch intent gets NEW_TASK together with CLEAR_TASK, so the launch activity starts in a
     * fresh task and every activity in the old one, this one included, is removed.
     */
    private fun restartApp() {
        val launchIntent = packageManager
            .getLaunchIntentForPackage(packageName)!!
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(launchIntent)
    }

    override fun initObservables() {

        viewModel.logoutObserver.observe(this, { state ->
            when (state.whichState()) {

                CommonStatus.LOADING -> {
                    showLoading()
                }

                CommonStatus.SUCCESS -> {
                    dismissLoading()

                    // The response counts as a success only when the map contains a "success" key,
                    // whatever its value. A null map, or one without that key, falls through to
                    // the generic error message.
                    val response = state.fetchData() as HashMap<String, String>?
                    if(response != null && response.keys.contains("success")){
                        LoginActivity.startLoginActivity(this)
                    }else {
                        showErrorMessage(getString(R.string.someting_wrong))
                    }

                }

                CommonStatus.ERROR -> {
                    dismissLoading()
                    // If the error has no message resource, the popup shows the generic
                    // something-went-wrong text.
                    val errorMessageId = state.fetchError()?.messageResourceId ?: R.string.someting_wrong

                    // Its retry runs logout again, and the resolved error text is the popup's
                    // message.
                    DialogUtils.showGenericErrorPopup(
                        context = this,
                        retryListener = {

                            viewModel.logout()

                        },
                        cancelListener = {

                        },
                        true,
                        errorMessage = getString(errorMessageId)
                    )
                }
            }
        })

        // Only a true emission relaunches the app; false is ignored.
        viewModel.languageObserver.observe(this, {
            if (it) {
                restartApp()
            }
        })
    }

    /**
     * The click listener is set only on the logout button. Its OK action starts logout, whose
     * result arrives through logoutObserver, and cancelling does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.logout_btn -> {
                DialogUtils.showTitleAndMessagePopUp(
                    context = this,
                    okListener = {

                        viewModel.logout()

                    },
                    cancelListener = {

                    },
                    title = getString(R.string.logout_confirmation_title),
                    message = getString(R.string.logout_confirmation_message)
                )
            }
        }

    }
}
