/*
 * Shows the user's instances in a grid, lets the agent pick one, and then opens InstanceActivity.
 * initOnCreate first fills the grid from the instances cached on BaseApplication.user. After that,
 * each state from userDataLiveData is handled by getUserDataResponse: loading clears the grid,
 * success fills it, and an error offers a retry. Picking an instance saves it on the view model
 * before the next screen starts.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import android.content.Intent

import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import com.cyrarix.awfar.chat.agent.databinding.ActivitySelectBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.InstanceAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectInstanceActivity :
    Hilt_SelectInstanceActivity(),
    OnItemClicked {

    /**
     * Assigned in initOnCreate and used by getUserDataResponse, so it must exist before that
     * handler receives any state.
     */
    private lateinit var instanceAdapter: InstanceAdapter

    override fun initObservables() {
        // Sends every emission of userDataLiveData to getUserDataResponse.
        observe(viewModel.userDataLiveData, ::getUserDataResponse)
    }

    override fun getViewBinding(): ActivitySelectBinding {
        return ActivitySelectBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {
        // The activity is passed as the OnItemClicked callback, so a tap on a grid item comes back
        // to onClick.
        instanceAdapter = InstanceAdapter(this, R.layout.item_instance_grid_layout)
        binding.instanceRec.apply {
            adapter = instanceAdapter
        }
        // Show the cached instances, highlighting the last selected one
        BaseApplication.user?.instances?.let {
            // The second argument marks the last selected instance; when no id is stored, an empty
            // string is passed.
            instanceAdapter.updateInstance(
                it, viewModel.lastSelectedInstanceId.orEmpty()
            )
        }
    }

    override fun getViewModelClass(): Class<out BaseViewModel> = InstanceViewModel::class.java

    /**
     * Items that are not an Instance are ignored.
     */
    override fun onClick(item: Any?) {
        if (item is Instance) {
            // The choice is stored on the view model before InstanceActivity starts, and finish()
            // then removes this picker from the back stack.
            viewModel.setInstance(item)
            startActivity(Intent(this, InstanceActivity::class.java))
            finish()
        }
    }

    private fun getUserDataResponse(it: IViewState<UserResponse>?) {
        // A null state, or any status other than the three handled here, falls through to the
        // empty else branch.
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                dismissLoading()
                // The grid is refilled only when the response carries a user with instances;
                // otherwise it stays empty after LOADING.
                it.fetchData()?.let { data ->
                    data.user?.instances?.let { instances ->
                        instanceAdapter.updateInstance(instances)
                    }
                }
            }

            CommonStatus.LOADING -> {
                showLoading()
                // Empties the grid while the request runs.
                instanceAdapter.updateInstance(arrayListOf())
            }

            CommonStatus.ERROR -> {
                dismissLoading()
                // The first lambda retries by calling viewModel.getInstance(); the second does
                // nothing.
                DialogUtils.showGenericErrorPopup(this, {
                    viewModel.getInstance()
                }, {}, false, it.fetchErrorMessage())
            }

            else -> {}
        }
    }
}
