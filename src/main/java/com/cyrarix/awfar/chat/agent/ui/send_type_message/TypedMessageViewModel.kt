/*
 * Holds the signed-in user's instances and sends typed messages through ChatRepo, publishing their
 * state on a second SingleLiveEvent. Both the id lookup and sendTypedMessage find the instance by
 * name in instanceLiveData, so they only resolve after getInstance has set that list.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message

import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.utils.common.SingleLiveEvent
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.repository.ChatRepo
import javax.inject.Inject
import retrofit2.Response

class TypedMessageViewModel @Inject constructor(private val chatRepo: ChatRepo) : BaseViewModel() {
    private val instanceLiveData: SingleLiveEvent<List<Instance>> by lazy {
        SingleLiveEvent<List<Instance>>()
    }

    private val sendTypedMessageLiveData: SingleLiveEvent<IViewState<Response<Void>>> by lazy {
        SingleLiveEvent<IViewState<Response<Void>>>()
    }

    val instanceObserver: SingleLiveEvent<List<Instance>>
        get() = instanceLiveData

    /**
     * When BaseApplication.user or its instances is null, nothing is posted and the observer gets
     * no list.
     */
    fun getInstance() {
        BaseApplication.user?.let {
            it.instances?.let {
                instanceLiveData.value = it
            }
        }
    }
    
    /**
     * Returns the id of the first instance whose name matches, so duplicate names resolve to the
     * earliest. It returns null if the list was never set or nothing matches.
     */
    fun getSelectedInstanceId(instanceName: String): String?
    {
        instanceLiveData.value?.let {
            return it.firstOrNull { it.name == instanceName }?.id
        }
        return null
    }

    val sendTypedMessageObserver: SingleLiveEvent<IViewState<Response<Void>>>
        get() = sendTypedMessageLiveData

    /**
     * Does nothing when no instance matches the name. Otherwise execute receives the repo call and
     * the live data that reports its state.
     */
    fun sendTypedMessage(instanceName: String, phone: String, message: String) {
        instanceLiveData.value?.let {
            it.firstOrNull { it.name == instanceName }?.let { instance ->
                execute(
                    chatRepo.sendTypedTextMessage(instance.id, phone, message),
                    sendTypedMessageLiveData
                )
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
