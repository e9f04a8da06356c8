/*
 * Runs two server-side contact filters on the selected instance, one by agent id and one by status
 * id. The instance is read from UserSharedPreference on every call, and the resulting Singles are
 * returned without change.
 */
package com.cyrarix.awfar.chat.agent.repository

import com.cyrarix.awfar.chat.agent.common.base.BaseRepo
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.calls.FilterCalls

import io.reactivex.Single

import javax.inject.Inject

class FilterRepo @Inject constructor(
    private val filterCalls: FilterCalls,
    private val userSharedPreference: UserSharedPreference
) :
    BaseRepo() {


    fun filterByAgent(agentId: String): Single<List<Customer>> {
        return filterCalls.filterByAgent(userSharedPreference.selectedInstance, agentId)
    }

    fun filterByStatus(statusId: String): Single<List<Customer>> {
        return filterCalls.filterByStatus(userSharedPreference.selectedInstance, statusId)
    }
}
