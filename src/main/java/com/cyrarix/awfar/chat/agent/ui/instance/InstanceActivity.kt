/*
 * Shows the conversation list for the agent's selected instance, with a side drawer of instances,
 * filters by agent or status, search, swipe-to-change-status and a socket connection bar. Each
 * ViewModel LiveData registered in initObservables reaches one handler that switches on the
 * IViewState's LOADING, SUCCESS or ERROR state, and list results flow through setAdapterData into
 * contactsAdapter. Live updates arrive separately through EventBus on the main thread: socket
 * state, new messages and contact edits or deletions. The isFilterResult flag and the visibility
 * of closeFilterIv and loadMoreContact are shared state that decides whether scrolling may fetch
 * further pages. onResume adds the scroll and search listeners and reloads page 1, and onPause
 * removes them.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.ActionMore
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.MessageSocket
import com.cyrarix.awfar.chat.agent.common.model.SocketConnectionEvent
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.common.model.UpdatedContact
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import com.cyrarix.awfar.chat.agent.common.utils.hideKeypad
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.common.utils.showSuccessMessage
import com.cyrarix.awfar.chat.agent.common.utils.Util
import com.cyrarix.awfar.chat.agent.databinding.ChatInstanceActivityBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.request_models.ChangeStatusRequest
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse
import com.cyrarix.awfar.chat.agent.ui.SocketConnectionActivity
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.ui.chat.ChatActivity
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.ContactsAdapter
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.InstanceAdapter
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.RecyclerItemTouchHelper
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByBottomSheet
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByStatusBottomSheet
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.SyncMessagesBottomSheet
import com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageActivity
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.FlipInLeftYAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Receives adapter item clicks through OnItemClicked, clicks on the filter, close-filter and
 * logout views through View.OnClickListener, search submits from the SearchView, and end-direction
 * swipes from RecyclerItemTouchHelper.
 */
@AndroidEntryPoint
class InstanceActivity : Hilt_InstanceActivity(),
    OnItemClicked, View.OnClickListener, SearchView.OnQueryTextListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
  private lateinit var instanceAdapter: InstanceAdapter
  private lateinit var contactsAdapter: ContactsAdapter

  /**
   * Set only by the filter button, so the filter sheet opens only on request. Without it, each
   * showFilter call chained from the agents and statuses responses would open the sheet. It is
   * cleared when the sheet is shown.
   */
  private var isFilterByStatusClicked = false
  private var isReadingContacts = false
  /** Whether the list shows a filter or search result (setAdapterData with filter = true). */
  private var isFilterResult = false
  /**
   * A single worker thread, used by updateCount to sum unread counts. shutdownNow in onDestroy
   * interrupts a running task, and any execute call after that is rejected.
   */
  private val executor: ExecutorService = Executors.newSingleThreadExecutor()
  /**
   * Bound to the main looper so updateCount can post its view changes back to the UI thread.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Passed to SocketConnectionActivity.startSocketWorker when initObservables runs.
   */
  @Inject
  lateinit var socketOneTimeWorker: OneTimeWorkRequest

  /**
   * Each bottom sheet is created lazily and then reused. The isVisible checks before show keep one
   * instance from being shown while it is already on screen.
   */
  private val filterByBottomSheet: FilterByBottomSheet by lazy {
    FilterByBottomSheet()
  }

  private val filterByStatusBottomSheet: FilterByStatusBottomSheet by lazy {
    FilterByStatusBottomSheet()
  }

  private val syncMessagesBottomSheet: SyncMessagesBottomSheet by lazy {
    SyncMessagesBottomSheet()
  }

  /**
   * Registers with EventBus here, and onStart registers again only when not yet registered, so the
   * activity is subscribed once until onDestroy unregisters it.
   */
  override fun initOnCreate() {
    EventBus.getDefault().register(this)
    contactsAdapter = ContactsAdapter(this)
    binding.generalMessagesRec.adapter = contactsAdapter
    binding.generalMessagesRec.itemAnimator =
        FlipInLeftYAnimator(OvershootInterpolator(1f))

    // Drag directions are 0 and only ItemTouchHelper.END is enabled for swiping, which is why
    // onSwiped checks only that direction.
    val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
        RecyclerItemTouchHelper(0, ItemTouchHelper.END, this)
    ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.generalMessagesRec)

    instanceAdapter = InstanceAdapter(this, R.layout.item_instance_layout)
    binding.instanceRec.adapter = instanceAdapter

    // Fills the drawer's instance list from the cached user. The ViewModel's last selected
    // instance id is passed in, or an empty string when it has none. Nothing is shown when the
    // user or the instance list is null.
    BaseApplication.user?.instances?.also {
      instanceAdapter.updateInstance(it, viewModel.lastSelectedInstanceId ?: "")
    }
    // The typed-message button is shown only when sendToNotSaved is exactly true; a null user or
    // flag hides it.
    if (BaseApplication.user?.sendToNotSaved == true) {
      binding.floatingActionButton2.visibility = View.VISIBLE
    } else {
      binding.floatingActionButton2.visibility = View.GONE
    }
  }

  /**
   * Colours the half-open range [startIndex, endIndex). For example, "Hello" with 0 and 2 colours
   * "He". SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from taking the colour, and
   * indexes outside the text make setSpan throw.
   */
  private fun colorMyText(inputText: String, startIndex: Int, endIndex: Int, textColor: Int): Spannable {
    val spannable: Spannable = SpannableString(inputText)
    spannable.setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  /**
   * Starts the socket worker, then builds the toolbar and listeners, then asks for instance
   * statuses. That status result reaches changeStatus, which calls showFilter, but the sheet stays
   * closed because isFilterByStatusClicked is still false.
   */
  override fun initObservables() {
    SocketConnectionActivity.startSocketWorker(applicationContext, socketOneTimeWorker)
    setUpToolBar()
    setUpClickListeners()
    viewModel.getInstanceStatus()
    // Called with no id, so it returns at once and the connection bar keeps its current state
    // until a SocketConnectionEvent arrives.
    setSocketStateMessage()
    observe(viewModel.generalMessageObserver, ::getGeneralMessage)
    observe(viewModel.logoutObserver, ::getLogoutObserver)
    observe(viewModel.actionObserver, ::getActionObserver)
    observe(viewModel.changeStatus, ::getChangeStatus)
    observe(viewModel.status, ::changeStatus)
    observe(viewModel.agentsResponse, ::getAgentsResponse)
    observe(viewModel.filteredByAgentMessageResponse, ::filteredByAgentMessage)
    observe(viewModel.filteredByStatusMessageResponse, ::filteredByStatusMessageResponse)
    observe(viewModel.selectedAgentLiveData, ::selectAgent)
    observe(viewModel.selectedStatusLiveData, ::selectStatus)
    observe(viewModel.searchResponse, ::searchAgentMessage)
  }

  private fun setUpClickListeners() {
    binding.closeFilterIv.setOnClickListener(this)
    binding.filterBtn.setOnClickListener(this)
    binding.logoutBtn.setOnClickListener(this)
    // TypedMessageActivity reports back through openTypedMessage, which reloads only when the
    // message went to the current instance.
    binding.floatingActionButton2.setOnClickListener {
      openTypedMessage.launch(Intent(this, TypedMessageActivity::class.java))
    }
  }

  /**
   * Returns early when the status sheet is already on screen, so the same fragment is not shown
   * twice.
   */
  private fun showFilterByStatusFragment() {
    if (filterByStatusBottomSheet.isVisible) {
      return
    }
    filterByStatusBottomSheet.show(supportFragmentManager, filterByStatusBottomSheet.tag)
  }

  /**
   * A visible closeFilterIv also blocks pagination in generalScrollListener, so calling this locks
   * the list to the filtered result until the close icon is tapped.
   */
  private fun setFilterData(data: String) {
    binding.closeFilterIv.visibility = View.VISIBLE
    binding.messagesTv.visibility = View.VISIBLE
    binding.messagesTv.text = data
  }

  /**
   * With filter true the result goes through filterData and pagination is locked; with false it
   * goes through swapData and pagination is unlocked. A null or empty response is passed on as an
   * empty list. The empty-state group is then shown based on the adapter's itemCount after the
   * update, not on the response size.
   */
  private fun setAdapterData(responseData: List<Customer>?, filter: Boolean = false) {
    isFilterResult = filter
    if (responseData.isNullOrEmpty()) {
      if (filter) {
        contactsAdapter.filterData(arrayListOf())
      } else {
        contactsAdapter.swapData(arrayListOf())
      }
    } else {
      if (filter) {
        contactsAdapter.filterData(responseData)
      } else {
        contactsAdapter.swapData(responseData)
      }
    }
    if (contactsAdapter.itemCount > 0) {
      binding.emptyResultGroup.visibility = View.GONE
    } else {
      binding.emptyResultGroup.visibility = View.VISIBLE
    }
  }

  override fun getViewBinding(): ChatInstanceActivityBinding =
      ChatInstanceActivityBinding.inflate(layoutInflater)

  override fun getViewModelClass(): Class<InstanceViewModel> = InstanceViewModel::class.java

  /**
   * EventBus delivers this on the main thread, so the bar can be changed directly. The event's
   * message id picks both the text and the colour.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: SocketConnectionEvent) {
    Timber.v("socket connection message ${getString(event.eventMessageId)} ")

    setSocketStateMessage(event.eventMessageId)
  }

  /**
   * Hides the empty state before adding the message. The list scrolls to the top only when it is
   * idle or settling, so it does not pull away from a user who is dragging.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(message: MessageSocket) {
    Timber.v("event bus work")
    binding.emptyResultGroup.visibility = View.GONE
    contactsAdapter.updateNewMessage(message)
    if (binding.generalMessagesRec.scrollState == RecyclerView.SCROLL_STATE_IDLE || binding.generalMessagesRec.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
      binding.generalMessagesRec.smoothScrollToPosition(0)
    }
  }

  /**
   * Only the updated and deleted states change the adapter; any other state is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(updatedContact: UpdatedContact) {
    // 1: contact updated, 2: contact deleted
    when (updatedContact.state) {
      Constants.UPDATED_CONTACT -> {
        contactsAdapter.updateContact(updatedContact.contact)
      }
      Constants.DELETED_CONTACT -> {
        contactsAdapter.deleteContact(updatedContact.contact)
      }
    }
  }

  /**
   * EventBus throws when a subscriber registers twice, hence the isRegistered check after
   * initOnCreate's own register call.
   */
  override fun onStart() {
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this)
    super.onStart()
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    executor.shutdownNow()

    super.onDestroy()
  }

  /**
   * Dispatches on the clicked object's type. A Customer opens the chat, ActionMore runs archive or
   * block, ChangeStatusRequest updates the contact's status, and Instance switches the whole
   * screen to that instance.
   */
  override fun onClick(item: Any?) {
    if (item is Customer) {
      openChatContract.launch(ChatActivity.getActivityIntent(this, item))
      overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
    } else if (item is ActionMore) {
      actionMore(item)
    } else if (item is ChangeStatusRequest) {
      viewModel.updateContactStatus(item.contactId, item.status)
    } else if (item is Instance) {
      // Toggles the drawer (it is open when an instance is picked), clears the old instance's
      // rows, then loads the new instance's statuses and contacts and resets the filter label.
      openOrCloseDrawer()
      contactsAdapter.clearAdapter()
      viewModel.setInstance(item)
      viewModel.getInstanceStatus()
      viewModel.getInstanceContacts()
      binding.closeFilterIv.visibility = View.GONE
      binding.messagesTv.visibility = View.GONE
      binding.messagesTv.text = getString(R.string.messages)
      // The counter view exists only when the profile menu item has an action view, so the unread
      // badge is refreshed only in that case.
      if (binding.chatToolbar.menu.findItem(R.id.profile).actionView != null) {
        val notificationCountTv = findViewById<TextView>(R.id.counter)
        notificationCountTv?.let {
          updateCount(it)
        }
      }
    }
  }

  /**
   * Maps each action code to an archive or block call with the matching boolean; unknown codes do
   * nothing. Results reach getActionObserver.
   */
  private fun actionMore(actionMore: ActionMore) {
    when (actionMore.action) {
      Constants.ARCHIVE_REQUEST -> {
        viewModel.archiveOrUnArchive(actionMore.chatId, true)
      }
      Constants.UNARCHIVE_REQUEST -> {
        viewModel.archiveOrUnArchive(actionMore.chatId, false)
      }
      Constants.BLOCK_REQUEST -> {
        viewModel.blockOrUnBlockContact(actionMore.chatId, true)
      }
      Constants.UNBLOCK_REQUEST -> {
        viewModel.blockOrUnBlockContact(actionMore.chatId, false)
      }
    }
  }

  /**
   * The launchers are registered in property initializers, so they exist before the activity is
   * started, as registerForActivityResult requires. A RESULT_OK from the chat reloads page 1.
   */
  private val openChatContract: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
          reloadChat()
        }
      }

  private val openTypedMessage: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
          // A null extra or a false check both count as not matching, because of the comparison
          // with true, so the list stays as it is.
          if (viewModel.checkIfCurrentInstance(it.data?.getStringExtra("instance")) == true) {
            reloadChat()
          }
        }
      }

  /**
   * Handles results from launches with CHAT_ACTIVITY_REQUEST. A missing ACTION extra becomes 0 and
   * a missing CHAT_ID becomes null, both passed on to actionMore.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == Constants.CHAT_ACTIVITY_REQUEST) {
        data?.also {
          val action = it.getIntExtra(Constants.ACTION, 0)
          val chatId = it.getStringExtra(Constants.CHAT_ID)
          actionMore(ActionMore(action, chatId))
        }
      }
    }
  }

  /**
   * Closing the filter hides closeFilterIv, which re-enables pagination. isFilterResult is reset
   * when the reloaded page arrives through getGeneralMessage.
   */
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.close_filter_iv -> {
        binding.messagesTv.text = getString(R.string.messages)
        binding.closeFilterIv.visibility = View.GONE
        binding.messagesTv.visibility = View.GONE
        reloadChat()
      }
      // Logout runs only after the confirmation popup's positive action; its result is handled by
      // getLogoutObserver.
      R.id.logout_btn -> {
        DialogUtils.showTitleAndMessagePopUp(
            this, {
          viewModel.logout()
        }, {}, getString(R.string.logout_confirmation_title),
            getString(R.string.logout_confirmation_message)
        )
      }
      // The flag must be set before showFilter, which may first fetch agents and statuses and open
      // the sheet only when both are loaded.
      R.id.filter_btn -> {
        isFilterByStatusClicked = true
        showFilter()
      }
    }
  }


  /**
   * Clears the rows first, then requests page 1 explicitly. The pagination listener calls
   * getInstanceContacts with no argument.
   */
  private fun reloadChat() {
    contactsAdapter.clearAdapter()
    viewModel.getInstanceContacts(1)
  }

  private val generalScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // The cast assumes the RecyclerView uses a LinearLayoutManager. With an empty adapter both
      // sides of the position check are -1 (RecyclerView.NO_POSITION), so a scroll callback then
      // also issues a request.
      val manager = recyclerView.layoutManager as LinearLayoutManager
      // Pagination asks for the next page when the last item is fully visible. It skips this while
      // a page is loading (loadMoreContact is visible during LOADING) and while a filter or search
      // result is shown, so those lists are never extended with unfiltered pages.
      if (manager.findLastCompletelyVisibleItemPosition() == contactsAdapter.itemCount - 1 &&
          binding.loadMoreContact.visibility != View.VISIBLE &&
          binding.closeFilterIv.visibility != View.VISIBLE && !isFilterResult) {
        // bottom of list!
        viewModel.getInstanceContacts()
      }
    }
  }


  /**
   * Checks the navigation view and toggles the drawer on the END side, the side the instance list
   * is attached to.
   */
  private fun openOrCloseDrawer() {
    val drawer = binding.drawerLayout
    if (drawer.isDrawerOpen(binding.navigationView)) {
      drawer.closeDrawer(Gravity.END)
    } else {
      drawer.openDrawer(Gravity.END)
    }
  }

  /**
   * Title is the user's name. The subtitle is admin only for the admin user type; every other type
   * shows agent. Tapping the profile image toggles the instance drawer.
   */
  private fun setUpToolBar() {
    binding.chatToolbar.inflateMenu(R.menu.home_menu)
    BaseApplication.user?.apply {
      binding.chatToolbar.title = name
      if (userType == Constants.UserTypes.ADMIN.value) {
        binding.chatToolbar.subtitle = getString(R.string.admin)
      } else {
        binding.chatToolbar.subtitle = getString(R.string.agent)
      }
    }
    if (binding.chatToolbar.menu.findItem(R.id.profile).actionView != null) {
      val profileIv = findViewById<ImageView>(R.id.profile_image)
      val notificationCountTv = findViewById<TextView>(R.id.counter)
      notificationCountTv?.let {
        updateCount(it)
      }
      profileIv?.setOnClickListener {
        openOrCloseDrawer()
      }
    }
  }

  private fun updateCount(view: TextView) {
    executor.execute {
      // Sums unreadCount across all instances with null counted as 0. For example, 3, null and 2
      // give 5, so the badge becomes visible; a total of 0 makes it INVISIBLE, which keeps its
      // space in the layout. When the user or the list is null, nothing is posted and the badge
      // keeps its previous state.
      BaseApplication.user?.instances?.let { instanceList ->
        val unreadCount = instanceList.map { it.unreadCount ?: 0 }.sum()
        handler.post {
          view.text = ""
          if (unreadCount > 0)
            view.visibility = View.VISIBLE
          else
            view.visibility = View.INVISIBLE
        }
      }
    }
  }

  /**
   * Inflates home_menu into the activity's options menu; setUpToolBar inflates it into the
   * toolbar.
   */
  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.home_menu, menu)

    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Runs in stages. On the first tap with nothing cached it calls getAgents; getAgentsResponse
   * success calls back here and getInstanceStatus is requested; changeStatus success calls back
   * again, and only then, if the flag is still set, the sheet opens and the flag is cleared.
   */
  private fun showFilter() {
    if (viewModel.agentsResponse.value?.fetchData() == null) {
      viewModel.getAgents()
    } else if (viewModel.status.value?.fetchData() == null) {
      viewModel.getInstanceStatus()
    } else if (isFilterByStatusClicked) {
      if (filterByBottomSheet.isVisible) {
        return
      }
      isFilterByStatusClicked = false
      filterByBottomSheet.show(supportFragmentManager, filterByBottomSheet.tag)
    }
  }

  //----------------------------status-----------------------------------------------------//

  private fun selectStatus(it: Status?) {
    // Each selection the observer receives reruns the status filter on the ViewModel; the selected
    // value is read there, not from this argument.
    viewModel.filterByStatus()
  }

  /**
   * On success the label names the selected status (empty when none) and the rows are shown newest
   * first by lastMessageTime. Because filter is true, pagination stays off. The error popup's
   * retry reruns the same filter.
   */
  private fun filteredByStatusMessageResponse(it: IViewState<List<Customer>>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        it?.fetchData()?.also { messageResponseData ->
          val statusName = viewModel.selectedStatusLiveData.value?.name ?: ""
          val text = getString(R.string.filter_by_status_result, statusName)
          setFilterData(text)
          setAdapterData(messageResponseData.sortedByDescending { it.lastMessageTime }, filter = true)
        }
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this, { viewModel.filterByStatus() }, {}, true, errorMessage = getString(
            it?.fetchError()?.messageResourceId ?: R.string.someting_wrong
        )
        )
      }
    }
  }

  //----------------------------status-----------------------------------------------------//

  //------------------------------------Agent-------------------------------------//

  private fun selectAgent(it: Agent?) {
    // Each selection the observer receives reruns the agent filter using the ViewModel's selected
    // agent.
    viewModel.filterByAgent()
  }

  /**
   * Mirrors the status filter handler but labels the result with the selected agent's name, or an
   * empty string when none is selected.
   */
  private fun filteredByAgentMessage(it: IViewState<List<Customer>>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        it?.fetchData()?.also { messageResponseData ->
          val agentName = viewModel.selectedAgentLiveData.value?.name ?: ""
          val text = getString(R.string.filter_by_agent_result, agentName)
          setFilterData(text)
          setAdapterData(messageResponseData.sortedByDescending { it.lastMessageTime }, filter = true)
        }
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this, { viewModel.filterByAgent() }, {}, true, errorMessage = getString(
            it?.fetchError()?.messageResourceId ?: R.string.someting_wrong
        )
        )
      }
    }
  }

  /**
   * A null query is ignored. Returning true marks the submit as handled, so SearchView does not
   * start its default search intent.
   */
  override fun onQueryTextSubmit(queryText: String?): Boolean {
    queryText?.also {
      viewModel.search(queryText)
    }
    return true
  }

  /**
   * Typing alone does nothing; a search runs only on submit.
   */
  override fun onQueryTextChange(newText: String?): Boolean {
    return true
  }

  /**
   * Search results set no label, so closeFilterIv is left as it was, but filter = true still stops
   * pagination. A retry from the error popup searches again with the SearchView's current text.
   */
  private fun searchAgentMessage(it: IViewState<List<Customer>>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        it?.fetchData()?.also { messageResponseData ->
          setAdapterData(messageResponseData.sortedByDescending { it.lastMessageTime }, filter = true)
        }
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this, { viewModel.search(binding.searchView.query.toString()) }, {}, true, errorMessage = getString(
            it?.fetchError()?.messageResourceId ?: R.string.someting_wrong
        )
        )
      }
    }
  }

  //------------------------------------Agent-------------------------------------//

  private fun getAgentsResponse(it: IViewState<List<Agent>>?) {
    // Success continues the showFilter chain. An error shows a message only when it carries a
    // resource id; otherwise it stays silent.
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        showFilter()
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        it?.fetchError()?.messageResourceId?.also {
          val message = getString(it)
          showErrorMessage(this, message)
        }
      }
    }
  }

  /**
   * loadMoreContact is both the paging spinner and the pagination lock: it is visible only while a
   * page is loading. Pages go in with filter false, which clears isFilterResult. Unlike filter and
   * search results, they are not sorted here.
   */
  private fun getGeneralMessage(it: IViewState<List<Customer>>?) {
    when (it?.whichState()) {
      CommonStatus.LOADING -> {
        binding.loadMoreContact.visibility = View.VISIBLE
      }
      CommonStatus.SUCCESS -> {
        binding.loadMoreContact.visibility = View.GONE
        it?.fetchData()?.also { messageResponseData ->
          setAdapterData(messageResponseData)
        }
      }
      CommonStatus.ERROR -> {
        binding.loadMoreContact.visibility = View.GONE
        it?.fetchError()?.messageResourceId?.also {
          val message = getString(it)
          showErrorMessage(this, message)
        }
      }
    }
  }

  /**
   * Success is judged by a "success" key in the returned map; any other map gets the generic error
   * message instead of going to login.
   */
  private fun getLogoutObserver(it: IViewState<HashMap<String, String>>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        if (it?.fetchData()?.containsKey("success") == true) {
          LoginActivity.startLoginActivity(this)
        } else {
          showErrorMessage(this, getString(R.string.someting_wrong))
        }
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this, {
          viewModel.logout()
        }, {}, true, errorMessage = getString(
            it?.fetchError()?.messageResourceId ?: R.string.someting_wrong
        )
        )
      }
    }
  }

  /**
   * Archive and block results only toggle the loading state or show an error; the list is not
   * reloaded here.
   */
  private fun getActionObserver(it: IViewState<Boolean>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        showErrorMessage(this, getString(it?.fetchError()?.messageResourceId ?: R.string.someting_wrong))
      }
    }
  }

  /**
   * Reached after updateContactStatus, from a swipe or a ChangeStatusRequest click. Success
   * reloads page 1 so the changed contact shows its new state.
   */
  private fun getChangeStatus(it: IViewState<Response<Void>>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        reloadChat()
        showSuccessMessage(this, getString(R.string.action_succes))
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        showErrorMessage(this, getString(it?.fetchError()?.messageResourceId ?: R.string.someting_wrong))
      }
    }
  }

  /**
   * Success first continues the showFilter chain and then gives the status list to the adapter.
   * The retry in the error popup asks for statuses again.
   */
  private fun changeStatus(it: IViewState<List<Status>>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        showFilter()
        it?.fetchData()?.also {
          contactsAdapter.updateStatus(it)
        }
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this, {
          viewModel.getInstanceStatus()
        }, {}, true, errorMessage = getString(
            it?.fetchError()?.messageResourceId ?: R.string.someting_wrong
        )
        )
      }
    }
  }

  /**
   * Only END swipes are enabled, so this branch always runs for a swipe. The customer at the
   * swiped position gets a status change with the fixed id literal, and the result reaches
   * getChangeStatus.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
    if (direction == ItemTouchHelper.END) {
      viewModel.updateContactStatus(contactsAdapter.getCustomerByPosition(position).id, "6072f41052adaf0bd560bc8e")
    }
  }

  /**
   * Listeners are added here and removed in onPause, so each is attached once per resume. Each
   * resume also reloads page 1. The close listener returns false so SearchView still performs its
   * default close after the reload.
   */
  override fun onResume() {
    super.onResume()
    binding.generalMessagesRec.addOnScrollListener(generalScrollListener)
    reloadChat()
    hideKeypad(this, this)
    binding.searchView.setOnQueryTextListener(this)
    binding.searchView.setOnCloseListener {
      Timber.v("click close filter")
      reloadChat()
      false
    }
  }

  /**
   * Without these removals each resume would add another scroll listener, and one scroll would
   * request several pages.
   */
  override fun onPause() {
    super.onPause()
    binding.generalMessagesRec.removeOnScrollListener(generalScrollListener)
    binding.searchView.setOnQueryTextListener(null)
    binding.searchView.setOnCloseListener(null)
  }

  /**
   * Runs on Dispatchers.IO. For each contact flagged with a phone number it runs a second query on
   * the phone table filtered by CONTACT_ID and logs the name and each number. Both cursors are
   * closed after their loops.
   */
  private suspend fun getContactList() {
    withContext(Dispatchers.IO) {
      val cr: ContentResolver = contentResolver
      val cur: Cursor? = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
      // A null cursor counts as zero rows, so the loop is skipped and only the close call runs.
      if ((cur?.count ?: 0) > 0) {
        while (cur != null && cur.moveToNext()) {
          val id: String = cur.getString(
              cur.getColumnIndex(ContactsContract.Contacts._ID)
          )
          val name: String = cur.getString(
              cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
          )
          if (cur.getInt(
                  cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
              ) > 0
          ) {
            val pCur: Cursor? = cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id), null
            )
            while (pCur != null && pCur.moveToNext()) {
              val phoneNo: String = pCur.getString(
                  pCur.getColumnIndex(
                      ContactsContract.CommonDataKinds.Phone.NUMBER
                  )
              )

              Timber.i("Name: $name")
              Timber.i("Phone Number: $phoneNo")
            }
            pCur?.close()
          }
        }
      }
      cur?.close()
    }
  }

  /**
   * Loading empties the drawer list. Success refills it with the returned instances and the last
   * selected id. The error retry calls getInstance, and its message comes from fetchErrorMessage
   * rather than a resource id.
   */
  private fun getUserDataResponse(it: IViewState<UserResponse>?) {
    val state = it?.whichState()
    when (state) {
      CommonStatus.SUCCESS -> {
        dismissLoading()
        it?.fetchData()?.also { responseData ->
          responseData.user?.instances?.also {
            instanceAdapter.updateInstance(
                it, viewModel.lastSelectedInstanceId ?: ""
            )
          }
        }
      }
      CommonStatus.LOADING -> {
        showLoading()
        instanceAdapter.updateInstance(arrayListOf())
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this,
            { viewModel.getInstance() },
            {},
            false,
            errorMessage = it?.fetchErrorMessage()
        )
      }
    }
  }

  /**
   * Shows the socket's last state (R.string.connected, disconnected or connect_error) in its
   * colour; before any event the bar stays hidden.
   */
  private fun setSocketStateMessage(eventMessageId: Int? = null) {
    eventMessageId ?: return
    binding.connectionStatusTv.visibility = View.VISIBLE
    binding.connectionStatusTv.text = getString(eventMessageId)
    // Util maps the same message id to a colour resource, so the text and the background always
    // match one state.
    binding.connectionStatusTv.setBackgroundColor(
        ContextCompat.getColor(this, Util.getConnectionStatusColor(eventMessageId)))
  }

  /**
   * Takes a non-null state and handles it in the same way as getLogoutObserver: login on a
   * "success" key, the generic error otherwise, and a retry popup on error.
   */
  fun logoutObserver(it: IViewState<HashMap<String, String>>) {
    val state = it.whichState()
    when (state) {
      CommonStatus.LOADING -> {
        showLoading()
      }
      CommonStatus.SUCCESS -> {
        dismissLoading()
        if (it.fetchData()?.containsKey("success") == true) {
          LoginActivity.startLoginActivity(this)
        } else {
          showErrorMessage(this, getString(R.string.someting_wrong))
        }
      }
      CommonStatus.ERROR -> {
        dismissLoading()
        DialogUtils.showGenericErrorPopup(
            this, {
          viewModel.logout()
        }, {}, true, errorMessage = getString(
            it.fetchError()?.messageResourceId ?: R.string.someting_wrong
        )
        )
      }
    }
  }
}
