/*
 * Covers the chat's done, archive, block, profile, more-info and transfer actions, each started
 * from a chat that was opened from the conversations list. Buttons that need confirmation go
 * through `confirm`, which taps the button and then the OK of the dialog it raised. Results are
 * checked against the contact record the server returns from a name search. Sheets are found with
 * `shown`, and their closing is awaited through `sheet` returning null.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AutoCompleteTextView
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.ChatSettingsBottomSheet
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.CustomerInfoBottomSheet
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.EditableCustomerInfoBottomSheet
import com.cyrarix.awfar.chat.agent.ui.instance.openConversations
import com.cyrarix.awfar.chat.agent.ui.instance.list
import com.cyrarix.awfar.chat.agent.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The chat's done, archive and block buttons, and the chat's sheets. */
@RunWith(AppTestRunner::class)
class ChatSheetsTest {
    /** The contact whose name starts with [name], as the server keeps it. */
    private fun stored(name: String) =
        askServer("search?instanceId=60a1c0de00000000000000a1&searchContent=$name").asJsonArray[0].asJsonObject

    /**
     * This relies on the button opening a dialog. `getLatestDialog` takes whichever dialog was
     * shown last.
     */
    private fun confirm(button: View) {
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
    }

    @Test
    fun doneClosesTheChatAndTheListReloads() {
        val list = openConversations()
        val chat = openChat(list, "Ahmed Ali")
        confirm(chat.binding.doneBtn)
        waitUntil { chat.isFinishing }
        // The two activities were built separately, so the chat's result code is handed to the
        // list manually, keyed by the chat's own Intent, as if the list's `startActivityForResult`
        // had returned.
        shadowOf(list).receiveResult(chat.intent, shadowOf(chat).resultCode, null)
        // The reload is detected through the status view of the first row, whose background must
        // become a ColorDrawable with the expected color value. The view holder may be missing
        // until layout, so each step is null-safe.
        waitUntil {
            (list.list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.message_status)
                ?.background as ColorDrawable?)?.color == 0xFF4CAF50.toInt()
        }
        assertEquals("Done", stored("Ahmed").getAsJsonObject("status")["name"].asString)
    }

    @Test
    fun archiveAndBlockAreStored() {
        val chat = openChat(openConversations(), "Youssef Ibrahim")
        confirm(chat.binding.archiveBtn)
        // Archive and block are each polled on the server separately, because every request
        // completes asynchronously.
        waitUntil { stored("Youssef")["isArchived"].asBoolean }
        confirm(chat.binding.blockBtn)
        waitUntil { stored("Youssef")["isBlocked"].asBoolean }
    }

    @Test
    fun theProfileButtonEditsTheCustomer() {
        val chat = openChat(openConversations(), "Ahmed Ali")
        chat.binding.profileBtn.performClick()
        // `shown` waits for the sheet and lets its layout settle before the binding is read.
        val sheet = chat.shown<EditableCustomerInfoBottomSheet>().binding
        assertEquals("Ahmed Ali", sheet.customerNameEt.text.toString())
        assertEquals("vip", sheet.customerTagEt.text.toString())
        // The single text "vip, wholesale" is expected to be stored as two separate tags.
        sheet.customerTagEt.setText("vip, wholesale")
        sheet.customerAddressEt.setText("5 Nile St, Giza")
        sheet.updateDataBut.performClick()
        // The sheet is treated as closed once no fragment of its type remains in the fragment
        // manager.
        waitUntil { chat.sheet<EditableCustomerInfoBottomSheet>() == null }
        assertEquals("5 Nile St, Giza", stored("Ahmed")["address"].asString)
        assertEquals(listOf("vip", "wholesale"), stored("Ahmed").getAsJsonArray("tags").map { it.asString })
    }

    /** An empty count or one that is no whole number is refused; a count syncs and closes the sheet. */
    @Test
    fun moreInfoShowsTheCustomerAndSyncsMessages() {
        val chat = openChat(openConversations(), "Ahmed Ali")
        // The menu item is handled by calling `onMenuItemClick` directly with a RoboMenuItem that
        // carries the more_info id.
        chat.onMenuItemClick(RoboMenuItem(R.id.more_info))
        val sheet = chat.shown<CustomerInfoBottomSheet>().binding
        assertTrue(sheet.customerNameTv.text.contains("Ahmed Ali"))
        sheet.syncMessagesBut.performClick()
        assertEquals(chat.getString(R.string.required), sheet.syncEt.error)
        // Eleven digits is past Int.MAX_VALUE (2147483647), and this count also gets the required
        // error.
        sheet.syncEt.setText("99999999999")
        sheet.syncMessagesBut.performClick()
        assertEquals(chat.getString(R.string.required), sheet.syncEt.error)
        sheet.syncEt.setText("5")
        sheet.syncMessagesBut.performClick()
        waitUntil { chat.sheet<CustomerInfoBottomSheet>() == null }
    }

    /** A logged-out agent cannot be chosen, nor can the transfer go without a choice. */
    @Test
    fun theTransferButtonHandsTheChatToALoggedInAgent() {
        val chat = openChat(openConversations(), "Nour (wholesale)")
        chat.binding.transferBtn.performClick()
        val sheet = chat.shown<ChatSettingsBottomSheet>().binding
        val field = sheet.assignTil.editText as AutoCompleteTextView
        // The adapter position of the named Agent is found, and the listener is called with it
        // directly, passing null for the parent and view. `first` throws if no agent has that
        // name.
        fun choose(name: String) = field.onItemClickListener.onItemClick(null, null,
            (0 until field.adapter.count).first { (field.adapter.getItem(it) as Agent).name == name }, 0)
        choose("Karim Fathy")
        assertEquals(chat.getString(R.string.select_logged_agent), ShadowToast.getTextOfLatestToast())
        // The refused choice left no agent selected, so assigning shows the not-selected toast.
        sheet.assignBut.performClick()
        assertEquals(chat.getString(R.string.not_selected_agent), ShadowToast.getTextOfLatestToast())
        choose("Sara Nabil")
        sheet.assignBut.performClick()
        waitUntil { chat.isFinishing }
        // The contact's stored agent field must now hold the chosen agent's id.
        assertEquals("60b000000000000000000003", stored("Nour")["agent"].asString)
    }
}
