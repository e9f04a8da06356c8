/*
 * Lets the user pick a phone contact and returns it to the calling activity. On create it requests
 * READ_CONTACTS, and only after a grant does it load contacts from the view model off the main
 * thread into the adapter. A debounced search field filters the view model's contactsList in
 * memory, and tapping a contact ends the activity with that contact as its result. Every Rx
 * subscription shares one CompositeDisposable, which is released in onDestroy.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.Contact
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.ActivityContactsBinding
import com.cyrarix.awfar.chat.agent.ui.chat.list.MobileContactsAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel
import com.jakewharton.rxbinding2.widget.RxTextView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class ContactsActivity : Hilt_ContactsActivity(), MobileContactsAdapter.ContactListener {

    /**
     * Holds both the search subscription and the contact-loading subscription, so onDestroy can
     * release them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The adapter is built lazily with this activity as its ContactListener, on first use in
     * initOnCreate.
     */
    private val contactsAdapter: MobileContactsAdapter by lazy { MobileContactsAdapter(this) }

    override fun getViewBinding() = ActivityContactsBinding.inflate(layoutInflater)

    override fun initObservables() {
    }

    override fun initOnCreate() {
        // The permission is requested before the adapter is attached. The list gets data only
        // after the grant callback loads the contacts.
        requestReadContactsPermission()
        binding.recContacts.adapter = contactsAdapter

        // Filter contacts by name or phone while typing in the search field
        compositeDisposable.add(
            RxTextView.textChanges(binding.searchEt).debounce(Constants.SEARCH_TIMEOUT, TimeUnit.MILLISECONDS)
                .map {
                    // An empty query restores the full list. Otherwise a name matches
                    // case-insensitively and a phone matches by raw substring, so "ann" matches
                    // "Anna" and "050" matches any phone containing it.
                    if (it.isEmpty())
                        viewModel.contactsList
                    else viewModel.contactsList.filter { contact ->
                        contact.name.lowercase(Locale.getDefault())
                            .contains(it.toString().lowercase(Locale.getDefault()))
                                || contact.phone.contains(it.toString())
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // debounce emits on RxJava's computation scheduler, so the observeOn(main)
                    // above is what puts this adapter update back on the UI thread.
                    contactsAdapter.swapData(it)
                }, { Timber.v("error ${it.cause} ${it.message} ${it.localizedMessage}") })
        )
    }

    private fun requestReadContactsPermission() {
        Dexter.withContext(this)
            .withPermission(
                Manifest.permission.READ_CONTACTS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // Contacts are loaded only from here, so without a grant the list stays empty.
                    subscribeToContactsObservable()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken?
                ) {
                    // Lets Dexter go on to the system permission dialog without showing a custom
                    // rationale first.
                    token?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

    private fun subscribeToContactsObservable() {
        // The loading indicator is dismissed on both the success path and the error path below.
        showLoading()
        compositeDisposable.add(
            viewModel.readContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissLoading()
                    contactsAdapter.swapData(it)
                }, {
                    dismissLoading()
                    showErrorMessage(this,resources.getString(R.string.someting_wrong))
                })
        )

    }

    override fun onContactSelected(contact: Contact) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("contact", "${contact.name} ${contact.phone}")
        )
        finish()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * This is the view model class behind the viewModel property used above.
     */
    override fun getViewModelClass() = ContactsViewModel::class.java
}
