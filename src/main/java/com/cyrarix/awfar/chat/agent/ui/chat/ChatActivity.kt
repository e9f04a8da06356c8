/*
 * Runs the chat screen for one customer conversation: it shows the message list, sends text,
 * files, photos, locations and contacts, and offers chat actions such as transfer, done, block,
 * archive, profile edit and logout. A Customer arrives in the intent extras, and onResume and
 * onNewIntent hand it to ChatViewModel through openContact and the contact value, then call
 * syncContactMessage. The results come back through the LiveData handlers bound in
 * initObservables; these toggle progress views and feed MessageAdapter, while live incoming
 * messages arrive through EventBus in onMessageEvent. Click listeners, the adapter data observer
 * and the scroll listener are attached in onResume and removed in onPause, and EventBus stays
 * registered from initOnCreate to onDestroy. The bottom sheets are built lazily, and each is shown
 * only when it is not already visible.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.utils.ChatType
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.FilePath
import com.cyrarix.awfar.chat.agent.common.utils.MapUtils
import com.cyrarix.awfar.chat.agent.common.utils.Util
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import com.cyrarix.awfar.chat.agent.common.utils.image_loading.loadImage
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.common.utils.sizeInMega
import com.cyrarix.awfar.chat.agent.databinding.ActivityChatBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.response_models.SendMessageResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UploadFileResponse
import com.cyrarix.awfar.chat.agent.ui.VideoPlayerActivity
import com.cyrarix.awfar.chat.agent.ui.VoiceRecording
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.ChatSettingsBottomSheet
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.CustomerInfoBottomSheet
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.EditableCustomerInfoBottomSheet
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.PlayVoiceFragment
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.SpeedMessagesBottomSheet
import com.cyrarix.awfar.chat.agent.ui.chat.list.MessageAdapter
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.InstanceAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.varunjohn1990.audio_record_view.AttachmentOption
import com.varunjohn1990.audio_record_view.AttachmentOptionsListener
import com.varunjohn1990.audio_record_view.AudioRecordView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import timber.log.Timber

/**
 * The activity is its own listener for four kinds of click: View clicks for buttons and the input
 * bar, attachment-menu choices, adapter item clicks for messages and instances, and popup-menu
 * items; each goes to its own onClick or onMenuItemClick overload.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity(), View.OnClickListener,
    AttachmentOptionsListener,
    OnItemClicked, PopupMenu.OnMenuItemClickListener {

    /**
     * Filled by Hilt injection; initOnCreate passes it to MessageAdapter, so it must be set before
     * that call.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * The attachment options panel, looked up once the audio record view has inflated its layout.
     * onBackPressed checks its visibility, and onDestroy clears it.
     */
    private var attachView: View? = null

    /**
     * Each bottom sheet is created on first use and then reused, so the isVisible checks in the
     * show helpers see the same instance every time.
     */
    private val speedMessagesBottomSheet: SpeedMessagesBottomSheet by lazy {
        SpeedMessagesBottomSheetFactory()
    }
    private val customerInfoBottomSheet: CustomerInfoBottomSheet by lazy {
        CustomerInfoBottomSheetFactory()
    }

    private val chatSettingsBottomSheet: ChatSettingsBottomSheet by lazy {
        ChatSettingsBottomSheetFactory()
    }

    private val editableCustomerInfoBottomSheet: EditableCustomerInfoBottomSheet by lazy {
        EditableCustomerInfoBottomSheetFactory()
    }


    private val playVoiceFragment: PlayVoiceFragment by lazy {
        PlayVoiceFragmentFactory()
    }


    /**
     * These lateinit fields are set in setupAudioRecordView and initOnCreate; touching them
     * earlier, for example from onStop before creation finished, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioRecordView: AudioRecordView
    private lateinit var voiceRecording: VoiceRecording
    lateinit var messageAdapter: MessageAdapter
    private lateinit var instanceAdapter: InstanceAdapter
    /**
     * The last count seen by messageCountObserver; -1 means no count has been recorded yet, and it
     * is also what a null count resets it to.
     */
    private var lastMessageCount = -1
    /**
     * The observer is held as one lazy instance, because unregisterAdapterDataObserver must
     * receive the same object that was registered.
     */
    private val adapterChangesObserver by lazy {
        ChatActivityAdapterChangesObserver(this)
    }
    /**
     * Nullable so that onDestroy can drop the reference; initOnCreate assigns it before building
     * the ItemTouchHelper.
     */
    var messageSwipeController: MessageSwipeController? = null

    var lastTime: Long? = 0

    /**
     * Kept as one lazy instance so the listener removed in onPause is the same object that
     * onResume added.
     */
    private val scrollListener by lazy {
        ChatActivityScrollListener(this)
    }


    companion object {

        fun getActivityIntent(context: Context, contact: Customer): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                // The extra holds the whole Customer despite its key, and it is read back with
                // getParcelableExtra<Customer>.
                putExtra(Constants.CUSTOMER_ID, contact)
                putExtra(
                    Constants.CUSTOMER_NAME,
                    contact.name?.assignName
                        ?: (contact.name?.savedAs
                            ?: (contact.remoteJid?.replace("@s.whatsapp.net", "") ?: ""))
                )
            }
        }
    }

    /**
     * Supplies the layout binding that the base class exposes as binding.
     */
    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }


    /**
     * Runs one-time setup. It registers for EventBus messages, attaches the message adapter and
     * swipe-to-reply, builds the input bar and toolbar, and fills the instance drawer. The drawer
     * is filled only when the logged-in user has an instances list, with the last selected
     * instance id passed in, or an empty string when there is none.
     */
    override fun initOnCreate() {
        EventBus.getDefault().register(this)
        messageAdapter = MessageAdapter(this, gson)
        binding.chatRec.adapter = messageAdapter

        // A swipe on a row opens the reply preview for the adapter item at that row's position.
        val swipeControllerActions = object : SwipeControllerActions {
            override fun showReplyUI(position: Int) {
                showQuotedMessage(messageAdapter.getItem(position))
            }
        }

        messageSwipeController = MessageSwipeController(this, swipeControllerActions)


        // The non-null assertion holds because the controller was assigned on the statement above.
        val itemTouchHelper = ItemTouchHelper(messageSwipeController!!)
        itemTouchHelper.attachToRecyclerView(binding.chatRec)
        setupAudioRecordView()
        setUpToolBar()
        instanceAdapter = InstanceAdapter(this, R.layout.item_instance_layout)
        binding.instanceRec.adapter = instanceAdapter
        val user = BaseApplication.user
        if (user != null && user.instances != null)
            instanceAdapter.updateInstance(
                user.instances!!,
                viewModel.getLastSelectedInstanceId() ?: ""
            )
    }

    /**
     * Detaches every listener that onResume attaches, so repeated pause and resume cycles never
     * stack duplicate click, scroll or adapter observers.
     */
    override fun onPause() {
        super.onPause()

        binding.blockBtn.setOnClickListener(null)
        binding.archiveBtn.setOnClickListener(null)
        binding.doneBtn.setOnClickListener(null)
        binding.transferBtn.setOnClickListener(null)
        binding.profileBtn.setOnClickListener(null)
        binding.logoutBtn.setOnClickListener(null)
        binding.chatToolbar.setNavigationOnClickListener(null)
        binding.rootView.setOnClickListener(null)
        binding.chatRec.setOnClickListener(null)
        binding.closeReplayBtn.setOnClickListener(null)
        // Needs the same lazy observer instance that onResume registered; a new instance would not
        // be found and removed.
        messageAdapter.unregisterAdapterDataObserver(adapterChangesObserver)
        binding.chatRec.removeOnScrollListener(scrollListener)

    }

    /**
     * Re-attaches the listeners and rereads the intent on every resume. It opens the contact in
     * the view model, sets the toolbar title and subtitle, then starts a message sync before
     * registering the adapter observer.
     */
    override fun onResume() {
        super.onResume()
        binding.rootView.setOnClickListener(this)
        binding.chatRec.setOnClickListener(this)
        binding.closeReplayBtn.setOnClickListener(this)
        binding.chatRec.addOnScrollListener(scrollListener)
        binding.blockBtn.setOnClickListener(this)
        binding.archiveBtn.setOnClickListener(this)
        binding.doneBtn.setOnClickListener(this)
        // This calls the superclass back handling directly, so the toolbar arrow skips the
        // attachment-panel check in this class's onBackPressed.
        binding.chatToolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        binding.transferBtn.setOnClickListener(this)
        binding.profileBtn.setOnClickListener(this)
        binding.logoutBtn.setOnClickListener(this)

        intent.getStringExtra(Constants.CUSTOMER_NAME)?.let {
            binding.chatToolbar.setTitle(it)
        }

        intent.getParcelableExtra<Customer>(Constants.CUSTOMER_ID)?.let {
            viewModel.openContact(it.id)
            viewModel.contact.value = it
            // The agent field may hold an Agent, a plain String or a map such as one parsed from
            // JSON. A map with "name" to "Sara" gives "Sara", and a map without that key gives the
            // text "null" from toString; any other type gives an empty subtitle.
            binding.chatToolbar.subtitle = when (val agent = it.agent) {
                is Agent -> agent.name ?: ""
                is String -> agent
                is HashMap<*, *> -> agent["name"].toString()
                else -> ""
            }
        }
        viewModel.syncContactMessage()
        messageAdapter.registerAdapterDataObserver(adapterChangesObserver)
    }


    /**
     * Handles a new customer delivered to an existing instance of this screen. The subtitle is not
     * set here; onResume, which runs after onNewIntent, rereads the stored intent and sets it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onResume reads the intent again, so it must read this one.
        setIntent(intent)
        intent?.getStringExtra(Constants.CUSTOMER_NAME)?.let {
            binding.chatToolbar.setTitle(it)
        }
        intent?.getParcelableExtra<Customer>(Constants.CUSTOMER_ID)?.let {
            viewModel.openContact(it.id)
            viewModel.contact.value = it
        }

        viewModel.syncContactMessage()


    }

    /**
     * Builds the input bar inside chatLayout. The camera icon is shown with a message drawable and
     * its clicks go to onClick, which opens the speed messages. Attachment choices from the
     * default list go to onClick(AttachmentOption), and recording events go to voiceRecording.
     * attachView is looked up only after initView has inflated the layout that holds it.
     */
    private fun setupAudioRecordView() {
        audioRecordView = AudioRecordView()
        voiceRecording = VoiceRecording(this, viewModel)
        audioRecordView.initView(binding.chatLayout)
        audioRecordView.showAttachmentIcon(true)
        audioRecordView.showCameraIcon(true)
        audioRecordView.showEmojiIcon(false)
        (audioRecordView.cameraView as ImageView).setImageResource(R.drawable.ic_baseline_message_24)
        audioRecordView.changeSlideToCancelText(R.string.cancel)
        audioRecordView.setAttachmentOptions(Util.getChatDefaultList(this), this)
        audioRecordView.cameraView.setOnClickListener(this)
        // R.id.root is a view from the inflated input-bar layout, and its background is set to the
        // off-white colour.
        findViewById<FrameLayout>(R.id.root).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.off_white
            )
        )
        audioRecordView.sendView.setOnClickListener(this)
        audioRecordView.setRecordingListener(voiceRecording)
        attachView = findViewById(R.id.layoutAttachment)
    }

    /**
     * Dispatches clicks by view id. The send button's id is read from audioRecordView at runtime,
     * so it is compared before the fixed resource ids.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            audioRecordView.sendView.id -> {
                val input = audioRecordView.messageView.text.toString()
                if (input.isNotBlank()) {
                    // While the reply preview is visible, the text is sent as a reply to the
                    // message id that showQuotedMessage stored in replayMessage's tag, and the
                    // preview is then hidden.
                    if (binding.replayContainer.isVisible) {
                        val id = binding.replayMessage.tag as String
                        viewModel.sendTextMessage(input, id)
                        binding.replayContainer.visibility = View.GONE
                    } else {
                        viewModel.sendTextMessage(input)
                    }
                }
                // The input is cleared even when nothing was sent because the text was blank.
                audioRecordView.messageView.setText("")
            }
            R.id.root_view, R.id.chat_rec -> {
                audioRecordView.hideAttachmentOptionView()
            }
            R.id.logout_btn -> {
                showLogOutDialog()
            }
            // Opens the speed-message sheet straight away when a cached state exists and its data
            // is either null or non-empty. For example, a cached empty list goes to the else
            // branch, which fetches again and starts observing both the list and the selected
            // message.
            R.id.imageViewCamera -> {
                val speedMessages =
                    (viewModel.speedMessagesLiveData.value as IViewState<*>?)?.fetchData() as List<*>?
                if (viewModel.speedMessagesLiveData.value != null && (speedMessages == null || speedMessages.isNotEmpty())) {
                    showStaticMessagesFragment()
                } else {
                    viewModel.getSpeedMessages()
                    observeSpeedMessages()
                    observeSelectedSpeedMessage()
                }
            }
            (binding.transferBtn.id) -> {
                // Agents are fetched only while no response has been cached yet.
                // observeAgentsResponse then shows the sheet on success, and later clicks open the
                // sheet directly.
                if (viewModel.agentsResponseLiveData.value == null) {
                    viewModel.getAgents()
                    observeAgentsResponse()
                } else {
                    showChatSettingsBottomSheetFragment()
                }
            }

            (binding.doneBtn.id) -> {
                showMarkDoneDialog()
            }

            (binding.profileBtn.id) -> {
                showEditCustomerFragment()
            }

            (binding.blockBtn.id) -> {
                showBlockDialog()

            }

            (binding.archiveBtn.id) -> {
                showArchiveDialog()

            }

            (binding.closeReplayBtn.id) -> {
                binding.replayContainer.visibility = View.GONE
            }

        }
    }

    /**
     * A first back press only hides an open attachment panel, and the next one leaves the screen.
     */
    override fun onBackPressed() {
        Timber.v("back pressed")
        if (attachView?.isVisible == true) {
            audioRecordView.hideAttachmentOptionView()
        } else
            super.onBackPressed()
    }

    /**
     * Documents, audio and images all go through openFileGallery with a MIME filter. The other
     * options start the camera, the location flow or the contact picker, whose result is written
     * into the input field by contactContract.
     */
    override fun onClick(attachmentOption: AttachmentOption?) {
        // ids of the options from Util.getChatDefaultList
        when (attachmentOption?.id) {
            101 -> {
                openFileGallery("application/*")
            }
            104 -> {
                openFileGallery("audio/*")
            }
            102 -> {
                openCamera()
            }
            103 -> {
                openFileGallery("image/*")
            }
            105 -> {
                requestLocationPermission()
            }
            106 -> {
                contactContract.launch(Intent(this, ContactsActivity::class.java))
            }

        }
    }

    /**
     * The isVisible guard keeps a sheet that is already on screen from being shown again.
     */
    private fun showStaticMessagesFragment() {
        if (!speedMessagesBottomSheet.isVisible) {
            speedMessagesBottomSheet.show(supportFragmentManager, speedMessagesBottomSheet.tag)
        }
    }

    private fun showChatSettingsBottomSheetFragment() {
        if (!chatSettingsBottomSheet.isVisible) {
            chatSettingsBottomSheet.show(supportFragmentManager, chatSettingsBottomSheet.tag)
        }
    }

    private fun showEditCustomerFragment() {
        if (!editableCustomerInfoBottomSheet.isVisible) {
            editableCustomerInfoBottomSheet.show(
                supportFragmentManager,
                editableCustomerInfoBottomSheet.tag
            )
        }
    }

    /**
     * A successful status change sets RESULT_OK and closes the screen, which lets the caller react
     * to it. An error shows the server message text when there is one.
     */
    private fun changeChatStatusObserver(state: IViewState<Response<Void>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                showLoading()
            }

            CommonStatus.SUCCESS -> {
                dismissLoading()
                setResult(RESULT_OK)
                finish()
            }

            CommonStatus.ERROR -> {
                dismissLoading()
                val res = state.fetchError()
                res?.message?.let {
                    showErrorMessage(it)
                }
            }

            else -> {

            }
        }
    }

    /**
     * The observer is added at the moment of the fetch, so the sheet opens when the speed messages
     * arrive. Errors are shown only when they carry a string resource id.
     */
    private fun observeSpeedMessages() {
        viewModel.speedMessagesLiveData.observe(this) { state ->
            when (state.whichState()) {
                CommonStatus.LOADING -> {
                    showLoading()
                }

                CommonStatus.SUCCESS -> {
                    dismissLoading()
                    showStaticMessagesFragment()
                }

                CommonStatus.ERROR -> {
                    dismissLoading()
                    val res = state.fetchError()
                    res?.messageResourceId?.let {
                        showErrorMessage(getString(it))
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * The agents response is handled in the same way: the chat settings sheet opens once the
     * agents load.
     */
    private fun observeAgentsResponse() {
        viewModel.agentsResponseLiveData.observe(this) { state ->
            when (state.whichState()) {
                CommonStatus.LOADING -> {
                    showLoading()
                }

                CommonStatus.SUCCESS -> {
                    dismissLoading()
                    showChatSettingsBottomSheetFragment()
                }

                CommonStatus.ERROR -> {
                    dismissLoading()
                    val res = state.fetchError()
                    res?.messageResourceId?.let {
                        showErrorMessage(getString(it))
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * The chosen speed message replaces whatever is in the input field; it is not sent until the
     * user taps send.
     */
    private fun observeSelectedSpeedMessage() {
        viewModel.selectedStaticMessage.observe(this) {
            Timber.v("selected message " + it.message)
            audioRecordView.messageView.setText(it.message)
        }
    }

    /**
     * Asks for fine location through Dexter. When it is granted, MapUtils.shareLocation gets two
     * callback objects bound to this activity. A denial does nothing, and the rationale callback
     * continues the request without showing any explanation.
     */
    private fun requestLocationPermission() {

        Dexter.withContext(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {

                    MapUtils.shareLocation(
                        this@ChatActivity,
                        GettingUserLocationListener(this@ChatActivity),
                        ShowLocationDialogAction(this@ChatActivity))
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

    /**
     * Shows a confirm dialog whose positive action opens the system location settings screen, so
     * the user can turn location services on.
     */
    fun showLocationDialog() {
        val message: String = getString(R.string.location_message)
        val title: String = getString(R.string.location_title)


        DialogUtils.showTitleAndMessagePopUp(
            this,
            {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            ShowLocationDialogCallback,
            title,
            message
        )
    }

    /**
     * The formatted location from MapUtils.locationData goes into the input field, and the user
     * sends it like normal text.
     */
    fun onGettingUserLocation(lat: Double, lon: Double) {
        Timber.v("user location $lat-$lon")
        audioRecordView.messageView.setText(MapUtils.locationData(lat, lon, this))
    }

    /**
     * Needs all three permissions. When all are granted, setImageUri prepares the target file and
     * TakePicture writes the photo there. If any one is denied, the user is sent to this app's
     * details page in system settings.
     */
    private fun openCamera() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        cameraContract.launch(setImageUri())
                    } else {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>?,
                    permissionToken: PermissionToken?
                ) {
                    permissionToken?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

    /**
     * Opens the system content picker filtered by the given MIME type once both storage
     * permissions are granted; a null report or any denial does nothing.
     */
    private fun openFileGallery(mimeType: String) {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(permissions: MultiplePermissionsReport?) {
                    if (permissions != null) {
                        if (permissions.areAllPermissionsGranted()) {
                            pickFile.launch(mimeType)
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>?,
                    permissionToken: PermissionToken?
                ) {
                    permissionToken?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }


    /**
     * Binds each view-model LiveData to its handler with this activity as lifecycle owner, so
     * updates stop while the screen is not active.
     */
    override fun initObservables() {
        observe(this, viewModel.uploadFileResponseLiveData, ::uploadFileObserver)
        observe(this, viewModel.sendMessageLiveDataObserver, ::sendMessageObserver)
        observe(this, viewModel.syncMessageObserver, ::syncMessageObserver)
        observe(this, viewModel.messageCount, ::messageCountObserver)
        observe(this, viewModel.changeStatus, ::changeChatStatusObserver)
        observe(this, viewModel.actionObserver, ::getActionObserver)
        observe(this, viewModel.logoutObserver, ::getLogoutObserver)
    }

    override fun getViewModelClass() = ChatViewModel::class.java

    /**
     * Items come from both adapters. Picking an instance toggles the drawer, stores the choice in
     * the view model, then replaces this screen with InstanceActivity.
     */
    override fun onClick(item: Any?) {
        when (item) {
            is Message -> {
                onMessageClicked(item)
            }
            is Instance -> {
                openOrCloseDrawer()
                viewModel.setInstance(item)
                startActivity(Intent(this, InstanceActivity::class.java))
                finish()
            }
        }
    }

    /**
     * For a quoted message, it searches the adapter for the original by messageId, ignoring case,
     * and scrolls to it after 200 ms; if the original is not loaded, nothing happens. For other
     * messages, it opens a viewer chosen by type, using the message body as the audio source or
     * the URL.
     */
    private fun onMessageClicked(message: Message) {
        Timber.v("audio clicked ${message.messageId}")
        Timber.v("message is Quoted clicked ${message.isQuotedMessage}")
        Timber.v("message type ${message.type}")
        Timber.v("message body ${message.body}")
        if (message.isQuotedMessage == true) {
            val originalMessage = messageAdapter.data.firstOrNull {
                it.messageId.equals(
                    other = message.quoteMessage?.messageId,
                    ignoreCase = true
                )
            }
            if (originalMessage != null) {
                if (messageAdapter.itemCount > 0) {
                    binding.chatRec.postDelayed(
                        {
                            binding.chatRec.scrollToPosition(messageAdapter.data.indexOf(originalMessage))
                        }, 200
                    )
                }
            }
        } else {
            when (ChatType.match(message.type)) {
                ChatType.ChatType.AUDIO -> {
                    // The one cached fragment is dismissed before its arguments are replaced, so a
                    // clip that is playing gives way to the newly clicked one.
                    if (playVoiceFragment.isVisible) {
                        playVoiceFragment.dismiss()
                    }
                    val bundle = Bundle()
                    bundle.putString("audio", message.body)
                    playVoiceFragment.arguments = bundle
                    playVoiceFragment.show(supportFragmentManager, playVoiceFragment.tag)
                }
                ChatType.ChatType.DOCUMENT -> {
                    // A null body becomes a single space, and the catch block below shows an error
                    // when no installed app handles the resulting view intent.
                    val myIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(message.body ?: " ")
                    )
                    try {
                        startActivity(myIntent)
                    } catch (e: ActivityNotFoundException) {
                        showErrorMessage(getString(R.string.someting_wrong))
                    }
                }
                ChatType.ChatType.IMAGE -> {
                    val intent = Intent(this, FullScreenImageViewActivity::class.java)
                    // The viewer takes a list of URIs; here it holds the single image body.
                    intent.putExtra(FullScreenImageViewActivity.URI_LIST_DATA, arrayListOf(message.body))
                    startActivity(intent)
                }
                ChatType.ChatType.VIDEO -> {
                    // A null body is passed as the text "null" because of toString.
                    VideoPlayerActivity.startActivity(this, message.body.toString(), "")

                }
                else -> {

                }
            }
        }

    }

    /**
     * Shows the reply preview and stores the message id in replayMessage's tag, where the send
     * branch of onClick reads it back. Image and video messages show a thumbnail. When their body
     * is null, the visibility of the image and text views is left as it was.
     */
    fun showQuotedMessage(message: Message) {
        binding.replayContainer.visibility = View.VISIBLE
        binding.replayMessage.tag = message.messageId
        when (ChatType.match(message.type)) {
            ChatType.ChatType.IMAGE, ChatType.ChatType.VIDEO -> {
                message.body?.let {
                    binding.replayImage.visibility = View.VISIBLE
                    binding.replayMessage.visibility = View.GONE
                    binding.replayImage.loadImage(it)
                }
            }
            else -> {
                binding.replayImage.visibility = View.GONE
                binding.replayMessage.visibility = View.VISIBLE
                binding.replayMessage.text = message.body
            }
        }
    }


    /**
     * The profile menu item toggles the side drawer, and the item is then passed on to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile) {
            openOrCloseDrawer()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Opens the drawer on the END side, or closes it when navigationView is already open.
     */
    private fun openOrCloseDrawer() {
        binding.drawerLayout.apply {
            if (isDrawerOpen(binding.navigationView)) {
                closeDrawer(Gravity.END)
            } else {
                openDrawer(Gravity.END)
            }
        }
    }


    /**
     * Only the more_info item opens the customer info sheet. True is returned for every item, so
     * the click counts as consumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.more_info && !customerInfoBottomSheet.isVisible) {
            customerInfoBottomSheet.show(supportFragmentManager, customerInfoBottomSheet.tag)
        }
        return true
    }

    /**
     * Stops any recording in progress whenever the screen leaves view, before the superclass stop
     * runs.
     */
    override fun onStop() {
        voiceRecording.stopRecording()
        super.onStop()
    }

    /**
     * Unregisters from EventBus to end message delivery that began in initOnCreate, and drops the
     * view and controller references.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        attachView = null
        messageSwipeController = null
        super.onDestroy()
    }










    /**
     * Shows the upload spinner while loading. A successful response with an empty list counts as a
     * failed send, while null data shows nothing. Errors show the server message inside the
     * host_status string.
     */
    private fun uploadFileObserver(state: IViewState<List<UploadFileResponse>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.uploadFileLoading.visibility = View.VISIBLE
            }

            CommonStatus.SUCCESS -> {
                binding.uploadFileLoading.visibility = View.GONE
                val res = state.fetchData()
                if (res != null && res.isEmpty()) {
                    showErrorMessage(R.string.fail_to_send_file)
                }
            }

            CommonStatus.ERROR -> {
                binding.uploadFileLoading.visibility = View.GONE
                val res = state.fetchError()
                res?.message?.let {
                    showErrorMessage(getString(R.string.host_status, it))

                }
            }

            else -> {

            }
        }
    }


    /**
     * Toggles the small send progress view. Only errors that carry a message text are shown to the
     * user.
     */
    private fun sendMessageObserver(state: IViewState<SendMessageResponse>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.sendProgress.visibility = View.VISIBLE
            }

            CommonStatus.SUCCESS -> {
                binding.sendProgress.visibility = View.GONE
            }

            CommonStatus.ERROR -> {
                binding.sendProgress.visibility = View.GONE
                val res = state.fetchError()
                res?.message?.let {
                    showErrorMessage(getString(R.string.host_status, it))

                }
            }

            else -> {

            }
        }
    }


    /**
     * Handles the block and archive style actions; errors without a resource id fall back to the
     * generic error text.
     */
    private fun getActionObserver(state: IViewState<Boolean>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                showLoading()
            }

            CommonStatus.SUCCESS -> {
                dismissLoading()
            }

            CommonStatus.ERROR -> {
                dismissLoading()
                val res = state.fetchError()
                showErrorMessage(
                    getString(res?.messageResourceId ?: R.string.someting_wrong)
                )
            }

            else -> {

            }
        }
    }

    /**
     * A successful sync passes the messages to sortedMessageObserver before hiding the loading
     * indicator.
     */
    private fun syncMessageObserver(state: IViewState<List<Message>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.loadMessage.visibility = View.VISIBLE
            }

            CommonStatus.SUCCESS -> {
                state.fetchData()?.let {
                    sortedMessageObserver(it)
                }
                binding.loadMessage.visibility = View.GONE
            }

            CommonStatus.ERROR -> {
                binding.loadMessage.visibility = View.GONE
                val res = state.fetchError()
                res?.messageResourceId?.let {
                    showErrorMessage(
                        getString(it)
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * The list is reversed before it reaches the adapter. When the adapter already holds messages
     * the list goes to moreData, otherwise to addData. After 500 ms the list scrolls to the last
     * item; with 20 items that is position 19.
     */
    private fun sortedMessageObserver(messages: List<Message>?) {
        messages?.let {
            if (messageAdapter.data.isNotEmpty()) {
                messageAdapter.moreData(messages.reversed())
            } else {
                messageAdapter.addData(messages.reversed())
            }
        }
        binding.chatRec.postDelayed(
            {
                binding.chatRec.scrollToPosition(messageAdapter.itemCount - 1)
            }, 500
        )
    }

    /**
     * Confirming calls viewModel.logout, whose result arrives in getLogoutObserver.
     */
    private fun showLogOutDialog() {
        DialogUtils.showTitleAndMessagePopUp(
            this,
            { viewModel.logout() },
            ShowLogOutDialogCallback,
            getString(R.string.logout_confirmation_title),
            getString(R.string.logout_confirmation_message)
        )
    }

    /**
     * Confirming calls archiveOrUnArchive with true.
     */
    private fun showArchiveDialog() {
        DialogUtils.showTitleAndMessagePopUp(
            this, { viewModel.archiveOrUnArchive(true) }, ShowArchiveDialogCallback, getString(R.string.archive_chat),
            getString(R.string.archive_chat_message))
    }

    /**
     * Confirming calls blockOrUnBlockContact with true.
     */
    private fun showBlockDialog() {
        DialogUtils.showTitleAndMessagePopUp(this, { viewModel.blockOrUnBlockContact(true) }, ShowBlockDialogCallback, getString(R.string.block_contact),
            getString(R.string.block_contact_message))
    }

    /**
     * Confirming calls setChatStatusDone, whose result reaches changeChatStatusObserver.
     */
    private fun showMarkDoneDialog() {
        DialogUtils.showTitleAndMessagePopUp(this, { viewModel.setChatStatusDone() }, ShowMarkDoneDialogCallback, getString(R.string.done_chat),
            getString(R.string.done_chat_message))

    }

    /**
     * Logout counts as successful only when the response map has a "success" key. Any other map
     * shows a generic error, and a request error offers a retry popup that calls logout again.
     */
    private fun getLogoutObserver(state: IViewState<HashMap<String, String>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                showLoading()
            }

            CommonStatus.SUCCESS -> {
                dismissLoading()
                val data = state.fetchData()
                if (data != null && data.containsKey("success")) {
                    LoginActivity.startLoginActivity(this)
                } else
                    showErrorMessage(getString(R.string.someting_wrong))
            }

            CommonStatus.ERROR -> {
                dismissLoading()
                val res = state.fetchError()
                DialogUtils.showGenericErrorPopup(
                    this,
                    { viewModel.logout() }, LogoutObserverCallback, true,
                    getString(res?.messageResourceId ?: R.string.someting_wrong),
                )
            }

            else -> {

            }
        }
    }


    /**
     * Scrolls to the newest item when the count changes or is null. For example, going from 5 to 6
     * scrolls, a repeated 6 does not, and null scrolls and resets the stored count to -1.
     */
    private fun messageCountObserver(count: Int?) {
        if (count == null || lastMessageCount != count) {
            if (messageAdapter.itemCount > 0) {
                binding.chatRec.scrollToPosition(
                    messageAdapter.itemCount - 1
                )
            }
        }
        lastMessageCount = count ?: -1
    }

    /**
     * Copies the chosen file into the cache and rejects files over 5 MB. Otherwise it uploads the
     * file, with any non-blank text in the input field as its caption, and then clears the input.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let { uri ->
            val file = FilePath.getCachedFile(uri, this)
            file?.let {
                if (it.sizeInMega() > 5) {
                    showErrorMessage(R.string.file_is_larg)
                } else {
                    val msg = audioRecordView.messageView.text.toString()
                    if (msg.isBlank()) {
                        viewModel.uploadFile(message = null, arrayListOf(it))
                    } else {
                        viewModel.uploadFile(message = msg, arrayListOf(it))
                    }
                    audioRecordView.messageView.text.clear()

                }
            }
        }
    }

    /**
     * Runs only when the camera reports success. It reads the URI that setImageUri stored on the
     * view model and applies the same 5 MB limit and caption rule as pickFile.
     */
    private val cameraContract = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        if (it == true) {
            viewModel.photoPath?.let { uri ->
                val file = FilePath.getCachedFile(uri, this)
                file?.let {
                    if (it.sizeInMega() > 5) {
                        showErrorMessage(R.string.file_is_larg)
                    } else {
                        val msg = audioRecordView.messageView.text.toString()
                        if (msg.isBlank()) {
                            viewModel.uploadFile(message = null, arrayListOf(it))
                        } else {
                            viewModel.uploadFile(message = msg, arrayListOf(it))
                        }
                        audioRecordView.messageView.text.clear()
                    }
                }
            }
        }
    }

    /**
     * On RESULT_OK, ContactsActivity's "contact" extra is written into the input field for the
     * user to send.
     */
    private val contactContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                audioRecordView.messageView.setText(it.data?.getStringExtra("contact"))
            }
        }


    /**
     * Uses one fixed file in the app's external DCIM folder, deleted and recreated so each photo
     * replaces the last. The URI is built with FileProvider under the authority packageName plus
     * ".fileprovider", which has to match the provider declared in the manifest. It is kept on the
     * view model so cameraContract can read it when the result returns.
     */
    private fun setImageUri(): Uri? {
        val folder = File(getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        folder.mkdirs()
        val file = File(folder, "Image_Tmp.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        viewModel.photoPath =
            FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
        return viewModel.photoPath
    }

    /**
     * Called on the main thread for each Message posted to EventBus. Registration lasts until
     * onDestroy, so messages are added to the adapter even while the screen is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        messageAdapter.addMessage(message)
    }






    /**
     * Inflates chat_menu into the activity options menu; this is separate from the home_menu that
     * setUpToolBar puts on the chat toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.chat_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Inflates home_menu directly into the chat toolbar. The profile item's image inside its
     * action view toggles the drawer, because a custom action view does not forward its clicks to
     * onOptionsItemSelected.
     */
    private fun setUpToolBar() {
        binding.chatToolbar.apply {
            inflateMenu(R.menu.home_menu)
            menu.findItem(R.id.profile)?.actionView?.findViewById<ImageView>(R.id.profile_image)
                ?.apply {
                    setOnClickListener {
                        openOrCloseDrawer()
                    }
                }
        }
    }
}
