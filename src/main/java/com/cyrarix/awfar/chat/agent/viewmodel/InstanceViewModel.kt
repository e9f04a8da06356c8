/*
 * Turns repository calls for user data, contacts, search, online agents, statuses, filtering,
 * block/archive actions and logout into view states for a chat agent's instance screen. Each
 * request is handed to BaseViewModel's execute together with the SingleLiveEvent stream that
 * should receive its state, and the UI observes those streams through the public getters. The
 * selected instance id and company live in UserSharedPreference. Contact paging state is reset by
 * setInstance and advanced by getInstanceContacts. The two filter calls read the agent or status
 * stored earlier by setSelectedAgent or setSelectedStatus, so one of those setters has to run
 * first.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.common.SingleLiveEvent
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.request_models.ContactsRequest
import com.cyrarix.awfar.chat.agent.network.request_models.SyncMessagesRequest
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse
import com.cyrarix.awfar.chat.agent.repository.ContactsRepo
import com.cyrarix.awfar.chat.agent.repository.FilterRepo
import com.cyrarix.awfar.chat.agent.repository.SocketRepo
import com.cyrarix.awfar.chat.agent.repository.UserRepo
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class InstanceViewModel @Inject constructor(
    private val contactsRepo: ContactsRepo,
    private val socketRepo: SocketRepo,
    private val filterRepo: FilterRepo,
    private val userRepo: UserRepo,
    private val userSharedPreference: UserSharedPreference,
) : BaseViewModel() {

    /**
     * Becomes true once a contact page comes back empty. While it stays true, getInstanceContacts
     * sends no request until it is given a page number or setInstance resets it.
     */
    private var loadedAll = false

    /**
     * Each private stream is created lazily on first access and is published under a public getter
     * that returns the same object.
     */
    private val logoutLiveData: SingleLiveEvent<IViewState<HashMap<String,String>>> by lazy { SingleLiveEvent() }
    private val actionLiveData: SingleLiveEvent<IViewState<Boolean>> by lazy { SingleLiveEvent() }
    private val generalMessageLiveData: SingleLiveEvent<IViewState<List<Customer>>> by lazy { SingleLiveEvent() }
    private val filteredByStatusMessagesLiveData: SingleLiveEvent<IViewState<List<Customer>>> by lazy { SingleLiveEvent() }
    private val filteredByAgentMessagesLiveData: SingleLiveEvent<IViewState<List<Customer>>> by lazy { SingleLiveEvent() }
    private val statusLiveData: SingleLiveEvent<IViewState<List<Status>>> by lazy { SingleLiveEvent() }
    private val changeStatusLiveData: SingleLiveEvent<IViewState<Response<Void>>> by lazy { SingleLiveEvent() }
    private val agentsLiveData: SingleLiveEvent<IViewState<List<Agent>>> by lazy { SingleLiveEvent() }
    private val selectedAgent: SingleLiveEvent<Agent> by lazy { SingleLiveEvent() }
    private val selectedStatus: SingleLiveEvent<Status> by lazy { SingleLiveEvent() }
    private val syncMessages: SingleLiveEvent<IViewState<ResponseBody>> by lazy{ SingleLiveEvent() }
    private val userResponseLiveData: SingleLiveEvent<IViewState<UserResponse>> by lazy { SingleLiveEvent() }
    private val searchContactsResponse: SingleLiveEvent<IViewState<List<Customer>>> by lazy{ SingleLiveEvent() }
    val serverSyncMessage: SingleLiveEvent<IViewState<ResponseBody>>
        get() = syncMessages
    val generalMessageObserver: SingleLiveEvent<IViewState<List<Customer>>>
        get() = generalMessageLiveData
    val logoutObserver: SingleLiveEvent<IViewState<HashMap<String,String>>>
        get() = logoutLiveData
    val actionObserver: SingleLiveEvent<IViewState<Boolean>>
        get() = actionLiveData
    val status: SingleLiveEvent<IViewState<List<Status>>>
        get() = statusLiveData
    val changeStatus: SingleLiveEvent<IViewState<Response<Void>>>
        get() = changeStatusLiveData
    val agentsResponse: SingleLiveEvent<IViewState<List<Agent>>>
        get() = agentsLiveData
    val filteredByAgentMessageResponse: SingleLiveEvent<IViewState<List<Customer>>>
        get() = filteredByAgentMessagesLiveData
    val filteredByStatusMessageResponse: SingleLiveEvent<IViewState<List<Customer>>>
        get() = filteredByStatusMessagesLiveData
    val userDataLiveData: SingleLiveEvent<IViewState<UserResponse>>
        get() = userResponseLiveData
    val searchResponse: SingleLiveEvent<IViewState<List<Customer>>>
        get() = searchContactsResponse
    /**
     * Holds the next contact page to request. It starts at 1 and grows by one after each non-empty
     * page.
     */
    private var contactPage = 1


    /**
     * Loads the user's data from userRepo into userDataLiveData; despite the name, no instance is
     * fetched here.
     */
    fun getInstance() {
        execute(userRepo.getUserData(), userResponseLiveData)

    }

    fun syncContactMessage(syncMessagesRequest:SyncMessagesRequest) {}



    fun logout(){       execute(socketRepo.logout(), logoutLiveData) }

    /**
     * Paging is reset even when instance is null. Only a non-null instance overwrites the stored
     * id and company, so passing null keeps the previous selection.
     */
    fun setInstance(instance: Instance?) {
        contactPage = 1
        loadedAll = false
        if (instance != null) {
            userSharedPreference.selectedInstance = instance.id
            userSharedPreference.selectedInstanceCompany = instance.company
        }

    }

    /**
     * Returns null for a null id, otherwise whether it matches the stored selection. For example,
     * "a" against a stored null gives false.
     */
    fun checkIfCurrentInstance(instanceId: String?): Boolean? =
        if (instanceId == null) null else instanceId == userSharedPreference.selectedInstance

    val lastSelectedInstanceId: String? get() {
        return userSharedPreference.selectedInstance

    }

    /**
     * Passing a page restarts paging from that page. Without one, the call continues from
     * contactPage. It asks for 10 contacts of the stored company and does so only when an instance
     * is selected. Example: pages 1 and 2 are non-empty, so contactPage becomes 3. Page 3 is
     * empty, so loadedAll becomes true and contactPage stays 3. Later calls without a page then do
     * nothing.
     */
    fun getInstanceContacts(page: Int? = null) {
        if (page != null) {
            contactPage = page
            loadedAll = false

        }
        if (!loadedAll && userSharedPreference.selectedInstance != null) {
            // The doOnSuccess hook updates paging state only on success, so a failed request
            // leaves contactPage unchanged and the same page is tried again on the next call.
            val single = contactsRepo.getInstanceContacts(ContactsRequest(contactPage,10,userSharedPreference.selectedInstanceCompany)).doOnSuccess {
                if(it.isNotEmpty()){
                    contactPage++
                }else{
                    loadedAll = true
                }
            }
            execute(single, generalMessageLiveData)
        }
    }

    /**
     * Block and archive both report into actionLiveData, so an observer cannot tell from that
     * stream alone which action produced a result.
     */
    fun blockOrUnBlockContact(contact: String?, block: Boolean) {
        execute(contactsRepo.blockOrUnBlockContact(contact, block), actionLiveData)
    }

    fun archiveOrUnArchive(contact: String?, archive: Boolean) {
        execute(contactsRepo.archiveOrUnArchive(contact, archive), actionLiveData)
    }

    fun search(searchQuery: String) {
        execute(contactsRepo.search(searchQuery), searchContactsResponse)
    }

    fun getAgents() {
        execute(contactsRepo.getOnlineAgent(), agentsLiveData)
    }

    val selectedAgentLiveData get() = selectedAgent
    val selectedStatusLiveData get() = selectedStatus

    /**
     * Stores the agent that filterByAgent reads later.
     */
    fun setSelectedAgent(agent: Agent) {
        selectedAgent.value = agent
    }

    /**
     * Does nothing if no agent has been selected or the selected agent's id is null.
     */
    fun filterByAgent() {
        selectedAgent.value?.id?.let { agentId ->

            execute(filterRepo.filterByAgent(agentId), filteredByAgentMessagesLiveData)
        }
    }

    /**
     * Same rule as filterByAgent, using the status stored by setSelectedStatus; nothing is sent if
     * it or its id is null.
     */
    fun filterByStatus() {
        selectedStatus.value?.id?.let { statusId ->
            execute(filterRepo.filterByStatus(statusId), filteredByStatusMessagesLiveData)
        }
    }


    fun getInstanceStatus() {
        execute(contactsRepo.getStatuses(), statusLiveData)
    }

    fun updateContactStatus(contactId: String?, statusId: String?) {
        execute(contactsRepo.changeStatus(contactId, statusId), changeStatusLiveData)
    }

    fun setSelectedStatus(item: Status) {
        selectedStatus.value = item
    }


}
