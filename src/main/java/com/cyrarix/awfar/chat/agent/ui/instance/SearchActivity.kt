/*
 * Lets the user search customers by typing into a text field and opens a chat for a tapped result.
 * Typed text is debounced through an RxJava stream, non-blank queries go to the view model, and
 * its searchResponse LiveData drives the progress bar, empty-state group and adapter contents. The
 * stream's subscription lives in a CompositeDisposable released in onDestroy.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible

import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.hideKeypad
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.FragmentSearchBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.ui.chat.ChatActivity
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.ContactsAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel
import com.jakewharton.rxbinding2.widget.RxTextView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(),
    OnItemClicked,
    View.OnClickListener {

    /**
     * Holds the text-change subscription so onDestroy can stop it.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var contactsAdapter: ContactsAdapter

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java


    override fun initObservables() {
        initOnClick()
        setUpRecycler()
        // debounce emits only after SEARCH_TIMEOUT ms without typing and runs on a background
        // scheduler, so observeOn brings results back to the main thread before the view model is
        // called.
        compositeDisposable.add(
            RxTextView.textChanges(binding.searchEt)
                .debounce(Constants.SEARCH_TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ query ->
                    when {
                        // Blank or whitespace-only text, including the initial empty value,
                        // triggers no search and leaves earlier results shown; the untrimmed text
                        // is sent.
                        query.trim().isNotEmpty() -> {
                            viewModel.search(query.toString())
                        }
                    }

                }, {

                    // An error ends the Rx stream, so later typing no longer searches.
                    showErrorMessage(this@SearchActivity, getString(R.string.someting_wrong))
                })
        )

        binding.searchEt.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> this.hideKeypad(this)
            }
            // Returning false leaves the action unconsumed, so default IME handling still runs.
            false
        }

        observe(this, viewModel.searchResponse, ::getGeneralMessage)

    }

    private fun initOnClick() {
        binding.back.setOnClickListener(this)
    }

    override fun initOnCreate() {
    }

    private fun setUpRecycler() {
        contactsAdapter = ContactsAdapter(this)
        binding.searchRv.apply {
            adapter = contactsAdapter
        }
    }

    private fun getGeneralMessage(it: IViewState<List<Customer>>?) {
        // A null state matches no branch and changes nothing.
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.searchProgress.isVisible = true
            }
            CommonStatus.SUCCESS -> {
                binding.searchProgress.isVisible = false
                // Cleared on every success so a previous empty result does not linger.
                binding.emptySearchGroup.isVisible = false
                it?.fetchData()?.let {
                    if (it.isEmpty()) {
                        binding.emptySearchGroup.isVisible = true
                    }
                    // An empty list is still passed on, which clears old rows.
                    contactsAdapter.filterData(it)
                }

            }
            CommonStatus.ERROR -> {
                binding.searchProgress.isVisible = false
                // Errors without a message resource show nothing.
                it?.fetchError()?.messageResourceId?.let {
                    showErrorMessage(this@SearchActivity, getString(it))
                }

            }
        }
    }

    override fun getViewBinding(): FragmentSearchBinding = FragmentSearchBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, anything added to this composite is disposed at once.
        compositeDisposable.apply {
            dispose()
            clear()
        }
    }

    override fun onClick(item: Any?) {
        // Only Customer items open a chat; other clicked items are ignored.
        when (item) {
            is Customer -> {
                startActivity(ChatActivity.getActivityIntent(this, item))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> onBackPressed()
        }
    }


}
