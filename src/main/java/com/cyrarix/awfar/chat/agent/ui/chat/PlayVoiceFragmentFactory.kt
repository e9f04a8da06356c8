/*
 * Creates a new PlayVoiceFragment every time the function is invoked.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import com.cyrarix.awfar.chat.agent.ui.chat.fragment.PlayVoiceFragment

object PlayVoiceFragmentFactory: () -> PlayVoiceFragment {
    override fun invoke() = PlayVoiceFragment()
}
