/*
 * Sends a search query to ContactsRepo.search and publishes the customer list it returns, wrapped
 * in IViewState, on a SingleLiveEvent. BaseViewModel.execute connects the repository call to that
 * event, and views observe the event through searchResponse.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.utils.common.SingleLiveEvent
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.repository.ContactsRepo
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val contactsRepo: ContactsRepo
):BaseViewModel() {


    /**
     * Created lazily on first access; searchResponse returns this same instance.
     */
    private val searchContactsResponse: SingleLiveEvent<IViewState<List<Customer>>> by lazy { SingleLiveEvent<IViewState<List<Customer>>>() }

    val searchResponse: SingleLiveEvent<IViewState<List<Customer>>> get() {
        return searchContactsResponse
    }

    fun search(searchQuery:String){
        execute(contactsRepo.search(searchQuery),searchContactsResponse)
    }

}
