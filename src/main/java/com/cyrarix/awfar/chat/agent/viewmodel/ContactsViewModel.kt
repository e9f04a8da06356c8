/*
 * Reads phone contacts into one shared list and emits that list through an Observable. Each
 * subscription to readContacts clears the list and queries contacts sorted by display name. For
 * each contact with a phone number, it queries the phone table by contact id and adds one Contact
 * per number. contactsList exposes the same list object that is emitted.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import android.content.Context
import android.provider.ContactsContract
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.model.Contact
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

class ContactsViewModel @Inject constructor(
          @ApplicationContext val context: Context

) : BaseViewModel() {
    /**
     * Returned by reference from contactsList. Each readContacts clears and refills it, so
     * callers see a partial list while a read is running.
     */
    private val contacts = ArrayList<Contact>()

    val contactsList: ArrayList<Contact> get() {
        return contacts
    }


     fun readContacts():Observable<ArrayList<Contact>>  {
             // Observable.create runs this body again for every subscriber, on the thread the
             // subscription runs on, so each subscriber triggers a new read of the whole list.
             return Observable.create { emitter: ObservableEmitter<ArrayList<Contact>> ->
                contacts.clear()
               val cr = context.contentResolver
        val cur = cr.query(
            ContactsContract.Contacts.CONTENT_URI,
            null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )
                        // If the cursor is null or has no rows, nothing is emitted.
                        if (cur != null && cur.count > 0) {
                            while (cur.moveToNext()) {
                                val id = cur.getString(
                                    cur.getColumnIndex(ContactsContract.Contacts._ID))
                                val name = cur.getString(
                                    cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                                // HAS_PHONE_NUMBER is read as a string and parsed to an int; any
                                // value above 0 triggers the phone lookup.
                                val hasPhoneNumber = cur.getString(
                                    cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                                ).toInt()
                                if (hasPhoneNumber > 0) {
                                    var phoneNumber = ""
                                    // The "=?" placeholder is bound to this contact's id, so only
                                    // that contact's phone rows come back.
                                    val cp = cr.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                        arrayOf(id), null
                                    )

                                    if (cp != null && cp.count > 0) {
                                        while (cp.moveToNext()) {
                                            phoneNumber = cp.getString(
                                                cp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                            // One entry is added per number, so a contact with two
                                            // numbers appears twice with the same name.
                                            contacts.add(Contact(name, phoneNumber))
                                        }
                                    }
                                    cp?.close()
                                }
                            }
                            // If the subscriber disposed while contacts were being read, the
                            // filled list is not emitted.
                            if (!emitter.isDisposed) {
                                emitter.onNext(contacts)
                            }
                    }



                        if (cur != null) {
                            cur.close()
                       }

            }

    }



}
