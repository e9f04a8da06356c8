/*
 * A fragment screen that inflates its layout and gets a ChatViewModel scoped to itself through
 * viewModels(), so it shares no state with the activity's chat model. Its onCreateInit does no
 * setup.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import androidx.fragment.app.viewModels
import com.cyrarix.awfar.chat.agent.common.base.BaseFragmentMVVM
import com.cyrarix.awfar.chat.agent.databinding.FragmentSendImageOrVideoBinding
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel

class SendImageOrVideoFragment : BaseFragmentMVVM<FragmentSendImageOrVideoBinding, ChatViewModel>() {

    override fun initViewModel(): Lazy<ChatViewModel> = viewModels()


    override fun getViewBinding(): FragmentSendImageOrVideoBinding {
        return FragmentSendImageOrVideoBinding.inflate(layoutInflater)
    }

    override fun onCreateInit() {

    }


}
