package com.cyrarix.awfar.chat.agent.common.utils

import android.Manifest

object Constants {
    /**
     * Request codes must stay distinct so result callbacks can tell the requests apart.
     */
    const val CHAT_ACTIVITY_REQUEST = 100
    const val CONTACTS_REQUEST_CODE = 101
    const val CAMERA_REQUEST_CODE = 102
    const val GALLERY_REQUEST_CODE = 103
    const val FILE_REQUEST_CODE = 104
    const val VIDEO_REQUEST_CODE = 105
    const val AUDIO_REQUEST_CODE = 106

    // Voice file path
    val VOICE_FILE_PATH = "/AwfarChat/voice/"

    //chat type
    const val CUSTOMER = "customer"

    //image compressing quality
    const val IMAGE_QUALITY = 95

    /**
     * These codes overlap numerically with the action codes below, so the key or extra that
     * carries a number decides its meaning.
     */
    const val UPDATED_CONTACT = 1
    const val DELETED_CONTACT = 2

    // chat params
    const val CHAT_ID = "chat_id"
    const val CUSTOMER_ID = "CUSTOMER_ID"
    const val CUSTOMER_NAME = "CUSTOMER_NAME"
    const val STATUS_DONE = 4


    const val ASSIGN_REQUEST =5

    enum class AgentLogging(val value: Boolean) {
        LOGGED(true),NOT_LOGGED(false)
    }

    enum class LoginStatus(val value: Int) {
        AlreadyLogged(-3), SuccessLogin(200)
    }

    // shared constants
    /**
     * The one setting (a JVM system property) that points the REST calls at another server, e.g.
     * the stand-in backend in stubs/ on this machine. Each caller passes the URL it uses by default.
     */
    const val API_URL_SETTING = "chat.api.url"
    fun apiUrl(default: String): String = System.getProperty(API_URL_SETTING) ?: default

    const val SHARED_KEY = "shared_data"
    /**
     * Keys inside the SHARED_KEY file. Renaming one makes values already stored under it
     * unreadable.
     */
    const val APP_LANGUAGE = "language"
    const val ACCESS_TOKEN = "access_token"
    const val REFRESH_TOKEN = "refresh_token"
    const val SOCKET_URL = "socket_url"
    const val INSTANCE = "instance"
    const val CONTACT = "contact"
    const val COMPANY = "COMPANY"


    const val SUCCESS = 200

    // languages
    const val ARABIC_LANG = "ar"
    const val ENG_LANG = "en"

    //date format
    const val NORMAL_DATE_FORMAT = "dd MMMM yyyy"

    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA
    )

    //Request constants
    const val REQUEST_TIMEOUT = 300

    const val SCREEN_ANIMATION_DURATION = 800L

    // search constant
    const val SEARCH_TIMEOUT = 1000L

    //action constant
    const val ACTION = "action"
    /**
     * Action codes are sent under ACTION. Values 1 to 4 repeat numbers used elsewhere in this
     * object.
     */
    const val ARCHIVE_REQUEST = 1
    const val UNARCHIVE_REQUEST = 2
    const val BLOCK_REQUEST = 3
    const val UNBLOCK_REQUEST = 4

    //user types
    enum class UserTypes(val value: Int) {
        ADMIN(1), AGENT(0)
    }

    // one-signal App id
    const val ONE_SIGNAL_APP_ID = "<ONESIGNAL_APP_ID>"

    //Socket constants
    enum class Socket(val value: Any) {
        /**
         * The value is typed Any, so callers must cast each entry: SOCKET_TIME_OUT and
         * SOCKET_RECONNECT_DELAY hold Long, the attempts hold Int, and the tag and event hold
         * String.
         */
        SOCKET_TIME_OUT(20000L),
        SOCKET_RECONNECT_DELAY(10000L),
        SOCKET_RECONNECTION_ATTEMPTS(2),
        WORKER_TAG("socket_tag"),
        UPDATE_MESSAGE_EVENT("new-message")
    }
}
