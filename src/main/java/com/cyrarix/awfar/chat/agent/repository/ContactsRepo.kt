/*
 * Contact-list operations for the selected instance: paged loading, search, block, archive, status
 * changes, contact updates, transfers and the online-agent list. Each call except getStatuses
 * reads the selected instance from UserSharedPreference at the moment of the call. Each returns
 * the network Single unchanged.
 */
package com.cyrarix.awfar.chat.agent.repository

import com.cyrarix.awfar.chat.agent.common.base.BaseRepo
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.calls.ContactsCalls
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls
import com.cyrarix.awfar.chat.agent.network.request_models.ContactsRequest
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateContactRequest

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

class ContactsRepo @Inject constructor(
    private val contactsCalls: ContactsCalls, private val userCalls: UserCalls,
    private val userSharedPreference: UserSharedPreference
) :
    BaseRepo() {

    /**
     * Keys must match the server's query parameter names. Retrofit refuses a null value in the
     * map, so the selected instance and its company must both be stored before this is called.
     */
    fun getInstanceContacts(contactsRequest: ContactsRequest
    ): Single<List<Customer>> {
        // Values are typed Any? so that Int paging fields and String ids can share one map.
        val params = hashMapOf<String, Any?>()
        params["instanceId"] = userSharedPreference.selectedInstance
        params["page"] = contactsRequest.page
        params["pageSize"] = contactsRequest.pageSize
        // companyName is taken from the request object, not from stored preferences.
        params["companyName"] = contactsRequest.companyName
        return contactsCalls.getInstanceContacts(params)
    }

    /**
     * block set to true blocks the contact and false unblocks it. The Boolean is passed on from
     * the server's reply.
     */
    fun blockOrUnBlockContact(contactId: String?, block: Boolean): Single<Boolean> {
        return contactsCalls.blockChat(
            userSharedPreference.selectedInstance,contactId, block)

    }

    /**
     * archive set to true archives the chat and false unarchives it, scoped to the selected
     * instance.
     */
    fun archiveOrUnArchive(contactId: String?, archive: Boolean): Single<Boolean> {
        return contactsCalls.archiveChat(   userSharedPreference.selectedInstance,contactId, archive)
    }

    /**
     * Neither an instance nor a contact is sent with this request.
     */
    fun getStatuses(): Single<List<Status>> {
        return contactsCalls.getStatus()
    }

    fun changeStatus(contactId: String?, statusId: String?): Single<Response<Void>> {
        return contactsCalls.changeStatus(userSharedPreference.selectedInstance,contactId, statusId)

    }

    /**
     * This goes through UserCalls rather than ContactsCalls, but it is still scoped to the
     * selected instance.
     */
    fun getOnlineAgent(): Single<List<Agent>> {
        return userCalls.getOnlineUser(userSharedPreference.selectedInstance)
    }

    /**
     * searchContent is sent as given, so an empty string is not screened out here.
     */
    fun search(searchContent: String): Single<List<Customer>> {
        return contactsCalls.searchContacts(userSharedPreference.selectedInstance,searchContent)

    }

    /**
     * This and transferContact act on the stored selected contact, whereas block, archive and
     * changeStatus take an explicit contactId.
     */
    fun updateContact(contact: UpdateContactRequest): Single<Response<Void>> {
        return contactsCalls.updateContact(userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact, contact)
    }

    /**
     * agentId names the agent who receives the stored selected contact.
     */
    fun transferContact(agentId: String): Single<Response<Void>> {
        return contactsCalls.transferContact(userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact,agentId)
    }
}
