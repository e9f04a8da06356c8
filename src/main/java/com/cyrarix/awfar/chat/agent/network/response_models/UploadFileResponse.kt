/*
 * Gson model of an upload reply: the file's mimetype, type, url and body, each nullable and null
 * by default.
 */
package com.cyrarix.awfar.chat.agent.network.response_models

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("mimetype")
    var mimetype: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("body")
    var body: String? = null
)
