/*
 * Runs one chat screen: it hands user actions (sending text or replies, uploading files,
 * transferring, blocking, archiving, changing status, logging out) to the chat, contact and socket
 * repositories and publishes the results through SingleLiveEvent holders that the screen observes.
 * Message history is fetched page by page, using a counter kept here. Fresh pages can go through
 * sortMessage, which adds day headers on a background coroutine and emits the sorted list. The
 * selected contact and instance live in shared preferences, so contact-scoped calls depend on
 * openContact having run. Audio plays through one AudioController whose player reports state
 * changes back to this class.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.SpeedMessage
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.common.SingleLiveEvent
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateContactRequest
import com.cyrarix.awfar.chat.agent.network.response_models.SendMessageResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UploadFileResponse
import com.cyrarix.awfar.chat.agent.repository.ChatRepo
import com.cyrarix.awfar.chat.agent.repository.ContactsRepo
import com.cyrarix.awfar.chat.agent.repository.SocketRepo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

/**
 * Implements Player.EventListener so that playAudioMessage can register this instance on the
 * shared player and receive its playback-state callbacks.
 */
class ChatViewModel @Inject constructor(
    private val chatRepo: ChatRepo,
    private val contactsRepo: ContactsRepo,
    private val socketRepo: SocketRepo,
    private val audioController: AudioController,
    private val userSharedPreference: UserSharedPreference

) : BaseViewModel(), Player.EventListener  {


    fun getLastSelectedInstanceId() = userSharedPreference.getSelectedInstance()
    var photoPath : Uri ?= null
    var contact: MutableLiveData<Customer> = MutableLiveData()
    /**
     * Set by playAudioMessage and read by the playback callbacks to know which message the player
     * is handling.
     */
    var lastPlayedMessage: Message? = null
    /**
     * Each holder is lazy, so it is created on first access, either by an observer reading the
     * public getter or by execute publishing into it.
     */
    private val syncMessageLiveData by lazy { SingleLiveEvent<IViewState<List<Message>>>() }
    val syncMessageObserver get() = syncMessageLiveData
    private val speedMessagesResponse by lazy { SingleLiveEvent<IViewState<List<SpeedMessage>>>() }
    val speedMessagesLiveData get() = speedMessagesResponse
    private val selectedStaticMessageLiveData by lazy { SingleLiveEvent<SpeedMessage>() }
    val selectedStaticMessage get() = selectedStaticMessageLiveData
    private val updateContactResponse by lazy { SingleLiveEvent<IViewState<Response<Void>>>() }
    private val assignAgentResponse by lazy { SingleLiveEvent<IViewState<Response<Void>>>() }
    val assignAgentLiveData get() = assignAgentResponse
    private val agentsLiveData by lazy { SingleLiveEvent<IViewState<List<Agent>>>() }
    private val sendMessageLiveData by lazy { SingleLiveEvent<IViewState<SendMessageResponse>>() }
    val sendMessageLiveDataObserver get() = sendMessageLiveData
    val agentsResponseLiveData get() = agentsLiveData
    val updateContactResponseLiveData get() = updateContactResponse
    /**
     * Once this flag is true, nothing in this class resets it, so every later syncContactMessage
     * call does nothing.
     */
    private var isAllLoaded = false
    /**
     * The next page to request starts at 1, and each request asks for pageSize (20) messages.
     */
    private var page = 1
    private val pageSize = 20
    private val uploadFileResponse by lazy { SingleLiveEvent<IViewState<List<UploadFileResponse>>>() }
    val uploadFileResponseLiveData get() = uploadFileResponse
    private var voiceFilePath: String = ""
    fun getVoiceFilePath() = voiceFilePath
    fun setVoiceFilePath(path: String) { voiceFilePath = path }
    private val _messageCount by lazy { SingleLiveEvent<Int>() }
    private val syncLimitedMessages by lazy { SingleLiveEvent<IViewState<Response<Void>>>() }
    private val changeStatusLiveData by lazy { SingleLiveEvent<IViewState<Response<Void>>>() }
    private val sortMessageLiveData by lazy { SingleLiveEvent<List<Message>>() }
    private val actionLiveData by lazy { SingleLiveEvent<IViewState<Boolean>>() }
    private val logoutLiveData by lazy { SingleLiveEvent<IViewState<HashMap<String, String>>>() }
    val syncLimitedMessagesObserver get() = syncLimitedMessages
    val messageCount get() = _messageCount
    val changeStatus get() = changeStatusLiveData
    val sortMessageObserver get() = sortMessageLiveData
    val actionObserver get() = actionLiveData
    val logoutObserver get() = logoutLiveData
    var lastSendMessage : String = ""


    /**
     * The id goes only to shared preferences; block, archive and status calls read it back from
     * there, and onCleared sets it to null again.
     */
    fun openContact(contactId: String?) {
        userSharedPreference.setSelectedContact(contactId)
    }

    fun sendTextMessage(message: String?, response: UploadFileResponse? = null) {
        execute(chatRepo.sendTextMessage(message),sendMessageLiveData)
    }

    fun getSpeedMessages() {
        execute(chatRepo.getSpeedMessage(),speedMessagesResponse)
    }

    fun syncContactMessage() {
        // Stop paging once an empty page has been received
        if (!isAllLoaded) {
            // doOnSuccess updates the paging state before the result is published. For example,
            // page 1 returns 20 messages and the next request is page 2; page 2 returns 5, so page
            // 3 is asked for next; if page 3 comes back empty, paging stops.
            execute(chatRepo.getContactMessages(page, pageSize).doOnSuccess {
                if (it.isNotEmpty())
                    page++
                else
                    isAllLoaded = true
                // Logs which thread runs the success callback.
                Timber.v("current thread: %s", Thread.currentThread().name)
            },syncMessageLiveData)
        }
    }

    fun uploadFile(message: String? = null, files: List<File>) {
        execute(chatRepo.uploadFiles(message,files),uploadFileResponse)
    }

    fun setSelectedStaticMessage(item: SpeedMessage) {
        selectedStaticMessageLiveData.value = item
    }

    fun updateContactData(customer: UpdateContactRequest) {
        execute(contactsRepo.updateContact(customer),updateContactResponse)

    }

    fun getAgents() {
        execute(contactsRepo.getOnlineAgent(),agentsLiveData)
    }

    /**
     * A reply is published to the same holder as a plain send, so one observer handles both kinds
     * of result.
     */
    fun sendTextMessage(message: String, replayMessageId: String) {
        execute(chatRepo.sendReplayTextMessage(message, replayMessageId),sendMessageLiveData)
    }

    fun assignAgent(agentId: String) {
        execute(contactsRepo.transferContact(agentId),assignAgentResponse)
    }

    fun blockOrUnBlockContact(block : Boolean) {
        // Targets whatever contact id openContact last stored.
        execute(contactsRepo.blockOrUnBlockContact(userSharedPreference.getSelectedContact(), block),actionLiveData)
    }

    fun archiveOrUnArchive(archive : Boolean) {
        execute(contactsRepo.archiveOrUnArchive(userSharedPreference.getSelectedContact(), archive),actionLiveData)

    }

    fun logout() {
        execute(socketRepo.logout(),logoutLiveData)
    }

    fun setChatStatusDone() {
            // Sends a fixed status id for the selected contact; the result goes to
            // changeStatusLiveData.
            execute(contactsRepo.changeStatus(userSharedPreference.getSelectedContact(), "6072f41052adaf0bd560bc8e"),changeStatusLiveData)

    }

    /**
     * Adds one copy of the intent per activity that can resolve it, each copy pinned to that
     * activity's package. It returns the same list that was passed in, after adding to it.
     */
    private fun addIntentsToList(
        context: Context,
        list: MutableList<Intent>,
        intent: Intent
    ): List<Intent> {
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

    override fun onCleared() {
        // Clears the stored contact before releasing the player, so no contact stays selected
        // after this screen's view model is gone.
        userSharedPreference.setSelectedContact(null)
        audioController.release()
        super.onCleared()
    }

    fun stopAudio(){
        audioController.stop()
    }

    fun pauseAllAudios() {
        audioController.getPlayer().let {
            Timber.v("position "  + it.currentPosition)
        }
    }

    fun playAudioMessage(message: Message) {
        pauseAllAudios()
        // The message body holds the audio URL, and the !! means a message with a null body throws
        // here before playback starts.
        val audioFile = message.body!!
        audioController.play(audioUrl = audioFile,position = 0L)
        lastPlayedMessage = message
        // Registering here routes this player's state changes to onPlaybackStateChanged below.
        audioController.getPlayer().addListener(this)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Only READY, ENDED and BUFFERING are matched; other states fall through without effect.
        when (state) {
            Player.STATE_READY -> {

                Timber.v("audio duration "  + audioController.getPlayer().duration)
                lastPlayedMessage?.let {
                }

            }
            Player.STATE_ENDED -> {
                lastPlayedMessage?.messageId
            }
            Player.STATE_BUFFERING -> {
                Timber.v("Buffering ")
            }
        }
    }
    /**
     * Publishes to syncLimitedMessages, a holder separate from the paged syncMessageLiveData.
     */
    fun syncMessages(limit : Int){
        execute(chatRepo.syncContactMessage(limit),syncLimitedMessages)
    }

    // Groups messages by day and inserts a "time" header message for each day not yet present
    private suspend fun addDateColumnToData(messages:List<Message>,currentMessages:List<Message>){
        // Lazy local delegates build the formatter and calendar on first use; the US locale keeps
        // the month names in header text and ids the same on every device.
        val format: SimpleDateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.US) }
        val calendar: Calendar by lazy { Calendar.getInstance() }
        val list = mutableListOf<Message>()
        messages
            .groupBy {
                if (it.time != null) {
                    calendar.timeInMillis = it.time!! * 1000
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    calendar[Calendar.SECOND] = 0
                }

                Timber.v("message dates : %s", format.format(calendar.time))
                calendar.time
            }
            .forEach {
                list.addAll(it.value)
                val date = it.key
                // Joining instance, contact and the formatted day gives a header id that is the
                // same on every call, which is what lets the checks below find headers made
                // earlier.
                val dateId = "${it.value[0].instance}${it.value[0].contact}${format.format(date)}"

                // A header is skipped if the shown list or the list being built already holds one
                // with this id.
                if( currentMessages.firstOrNull {it.messageId == dateId} == null) {
                    if (list.firstOrNull { message -> message.messageId == dateId }==null){
                        val dateAsMessage = Message()
                        dateAsMessage.messageId = dateId
                        dateAsMessage.body = format.format(date)
                        // Header time is the day's midnight in seconds, so after the descending
                        // sort it lands after every message of that day.
                        dateAsMessage.time = (date.time / 1000)
                        dateAsMessage.instance = it.value[0].instance
                        dateAsMessage.contact = it.value[0].contact
                        dateAsMessage.type = "time"
                        list.add(dateAsMessage)
                    }
                }
            }

        // postValue is needed because this runs on an IO thread; only the new messages and their
        // headers are emitted, not currentMessages.
        sortMessageLiveData.postValue(list.sortedByDescending { it.time })

    }

     fun sortMessage(newList: List<Message>,oldList:List<Message>) {
         // Grouping runs on Dispatchers.IO inside viewModelScope, so it stays off the main thread
         // and is cancelled when the view model is cleared.
         viewModelScope.launch(Dispatchers.IO) {
             addDateColumnToData(newList,oldList)
         }
    }

    fun setInstance(instance: Instance?) {
        // A null instance leaves the stored id and company unchanged.
        if (instance != null) {
            userSharedPreference.setSelectedInstance(instance.id)
            userSharedPreference.setSelectedInstanceCompany(instance.company)
        }
    }
}
