/*
 * Checks the contact picker that the chat opens for phone contacts, using an in-process phone book
 * registered under the ContactsContract authority. PhoneBook answers the contact list and
 * per-contact phone queries from fixed data, and permissions are granted before it is installed.
 * Rows are read as "name phone" strings from the children the RecyclerView has laid out, and each
 * search polls until the debounced filter shows exactly the expected rows. In the first test, the
 * picker's result is passed back to the chat by hand so the chosen text lands in the input.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.AUTHORITY
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A phone contact from the phone book goes into the chat's input. */
@RunWith(AppTestRunner::class)
class ContactsActivityTest {

    /** The phone book: Laila has two numbers, Sami none. */
    class PhoneBook : ContentProvider() {
        /**
         * Contacts are pairs of id and name. `phones` lists numbers by id, and an id with no entry
         * has no phone.
         */
        private val people = listOf("1" to "Hany Samir", "2" to "Laila Fouad", "3" to "Sami Adel")
        private val phones = mapOf("1" to listOf("01001112222"), "2" to listOf("01003334444", "0225556666"))

        /**
         * A Phone.CONTENT_URI query returns the numbers of the id given as the first selection
         * argument. Any other URI returns every contact, with HAS_PHONE_NUMBER set to "1" when the
         * id has a phone entry and "0" otherwise.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            if (uri == Phone.CONTENT_URI) MatrixCursor(arrayOf(Phone.NUMBER)).apply { phones[args!![0]]!!.forEach { addRow(arrayOf(it)) } }
            else MatrixCursor(arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER))
                .apply { people.forEach { (id, name) -> addRow(arrayOf(id, name, if (id in phones) "1" else "0")) } }

        /**
         * Only `query` is answered. Inserts and types give null, and updates and deletes report
         * zero rows changed.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun phoneBook() {
        // READ_CONTACTS is granted before any activity reads the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registering under ContactsContract's authority sends resolver queries for contacts and
        // phones to PhoneBook.
        Robolectric.setupContentProvider(PhoneBook::class.java, AUTHORITY)
    }

    private val ContactsActivity.rows get() = findViewById<RecyclerView>(R.id.rec_contacts)

    /**
     * Only the children the RecyclerView currently has are read, so the rows must fit on screen to
     * be compared.
     */
    private fun ContactsActivity.shown() = (0 until rows.childCount).map { i ->
        rows.getChildAt(i).let { "${it.findViewById<TextView>(R.id.contact_name).text} ${it.findViewById<TextView>(R.id.contact_phone).text}" }
    }

    /** Types [query] and waits for the debounced filter to show [expected]. */
    private fun ContactsActivity.search(query: String, expected: List<String>) {
        findViewById<EditText>(R.id.search_et).setText(query)
        // The filter applies after a debounce, so the shown rows are polled until they match.
        waitUntil { shown() == expected }
    }

    @Test
    fun aChosenContactGoesIntoTheInputAsNameAndPhone() {
        val chat = chatWithAhmed()
        chat.attach(R.string.contacts)
        // The same request Intent builds the picker and is later used as the key for returning its
        // result.
        val asked = shadowOf(chat).nextStartedActivityForResult.intent
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, asked).setup().get()
        // There is one row per phone number, so the contact with two numbers appears twice and the
        // one with none never appears.
        contacts.search("laila", listOf("Laila Fouad 01003334444", "Laila Fouad 0225556666"))
        contacts.rows.getChildAt(0).performClick()
        // The picker's result code and Intent are delivered manually to the chat, which was built
        // separately.
        shadowOf(chat).receiveResult(asked, shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)
        assertEquals("Laila Fouad 01003334444", chat.messageField.text.toString())
    }

    @Test
    fun theFilterMatchesNamesInAnyCaseOrPhonesAndAnEmptyOneShowsAll() {
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        val all = listOf("Hany Samir 01001112222", "Laila Fouad 01003334444", "Laila Fouad 0225556666")
        // An empty query shows all three rows, which come from only two contacts.
        contacts.search("", all)
        // "SAMIR" in upper case still matches the name written in mixed case.
        contacts.search("SAMIR", listOf(all[0]))
        // "555" matches only by phone number, and only the landline contains it.
        contacts.search("555", listOf(all[2]))
        // Clearing the query after a filter must bring back the full list.
        contacts.search("", all)
    }
}
