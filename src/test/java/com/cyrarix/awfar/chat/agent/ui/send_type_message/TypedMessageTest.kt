/*
 * Tests of sending a message to a typed phone number from the conversation list. open checks that
 * the floating button is shown, taps it, keeps the started intent in request and builds the
 * typed-message screen from it. type fills in the phone and the text, then presses send. A valid
 * number finishes the screen with RESULT_OK, and feeding that result back to the list puts the new
 * conversation first. A five-digit number gives a toast instead.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.instance.names
import com.cyrarix.awfar.chat.agent.ui.instance.openConversations
import com.cyrarix.awfar.chat.agent.ui.instance.row
import com.cyrarix.awfar.chat.agent.ui.instance.text
import com.cyrarix.awfar.chat.agent.waitUntil
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class TypedMessageTest {

    /**
     * This is set by open and used for receiveResult. Reading it before open throws.
     */
    private lateinit var request: Intent

    private fun open(list: InstanceActivity): TypedMessageActivity {
        val fab = list.findViewById<View>(R.id.floatingActionButton2)
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        request = nextStarted(list)
        return Robolectric.buildActivity(TypedMessageActivity::class.java, request).setup().get()
    }

    private fun TypedMessageActivity.type(phone: String, text: String) {
        findViewById<EditText>(R.id.editTextPhone).setText(phone)
        findViewById<EditText>(R.id.editTextTextPersonName2).setText(text)
        findViewById<View>(R.id.send_btn).performClick()
    }

    @Test
    fun aTypedMessageGoesToANewNumber() {
        val list = openConversations()
        val typed = open(list)
        assertEquals("Awfar Sales", typed.findViewById<Spinner>(R.id.spinner).selectedItem)
        // The expected row name is the picker's country code followed by the local number, without
        // a plus sign.
        val phone = typed.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode + "1009998887"
        typed.type("1009998887", "Hello from the shop")
        waitUntil { typed.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(typed).resultCode)
        // Robolectric does not deliver results on its own. receiveResult matches the kept request
        // and passes the result intent to the list.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(typed).resultIntent)
        waitUntil { list.names().firstOrNull() == phone }
        assertEquals("Hello from the shop", list.row(0).text(R.id.last_message))
    }

    @Test
    fun aShortNumberIsRefused() {
        val typed = open(openConversations())
        typed.type("12345", "Hello")
        waitUntil { ShadowToast.getTextOfLatestToast() == typed.getString(R.string.enter_vailed_phone_number) }
        // After a refused number the screen stays open.
        assertFalse(typed.isFinishing)
    }
}
