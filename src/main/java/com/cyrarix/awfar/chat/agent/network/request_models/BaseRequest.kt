/*
 * Base request body whose instanceId and contactId keep these JSON names in every subclass.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName

open class BaseRequest {

    @SerializedName("instanceId")
    var instanceId:String? = null

    @SerializedName("contactId")
    var contactId: String? = null

}
