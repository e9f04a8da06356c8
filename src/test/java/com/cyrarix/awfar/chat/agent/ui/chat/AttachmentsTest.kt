/*
 * Sends each kind of attachment from the chat's input bar and checks the result against the
 * server's own copy of the conversation. The helpers at the top log in, open the chosen contact's
 * chat from the server's contact record and read messages back through an authorised GET. The bar
 * is navigated by view position and label text. `answer` plays the picker or camera that was asked
 * for and returns the request Intent, so tests can assert on what the app asked. Permissions are
 * granted before the chat is built, and every upload is polled until the server's newest message
 * has the expected type.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.waitUntil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * These two ids are used both for the chat that is opened and for the server queries, so every
 * read-back concerns the same conversation.
 */
private const val INSTANCE = "60a1c0de00000000000000a1"
private const val AHMED = "60d000000000000000000001"

/** A GET of the stand-in server's REST API as the logged-in agent. */
internal fun askServer(path: String): JsonElement = URL(TestServer.server.apiUrl + path).openConnection().run {
    setRequestProperty("Authorization", "Bearer " + UserSharedPreference(RuntimeEnvironment.getApplication()).accessToken)
    getInputStream().reader().use { JsonParser.parseReader(it) }
}

/** Mona's chat with Ahmed Ali, opened with the Intent his conversation row gives, once its messages are shown. */
internal fun chatWithAhmed(): ChatActivity {
    // The instance is selected before the contact list is fetched, and the chat is opened under
    // that same selection.
    logIn("mona").selectedInstance = INSTANCE
    // Only the first 50 contacts are fetched. `first` throws if the wanted id is not among them.
    val ahmed = askServer("instance/getContacts?instanceId=$INSTANCE&page=1&pageSize=50").asJsonArray
        .first { it.asJsonObject["_id"].asString == AHMED }
    // The server's JSON row is turned into a Customer with Gson and passed to `getActivityIntent`,
    // the same way a conversation row hands over its contact.
    val intent = ChatActivity.getActivityIntent(RuntimeEnvironment.getApplication(), Gson().fromJson(ahmed, Customer::class.java))
    return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        .also { waitUntil { it.messageAdapter.itemCount > 0 } }
}

/** The newest message the server holds in Ahmed Ali's chat. */
internal fun newestStored() = askServer("contact/getMessages?instanceId=$INSTANCE&contactId=$AHMED&page=1&pageSize=1")
    .asJsonArray[0].asJsonObject

/**
 * The field has no id lookup here. It is taken as the first EditText among the siblings of the
 * camera icon inside their shared parent.
 */
internal val ChatActivity.messageField get() =
    (findViewById<View>(R.id.imageViewCamera).parent as ViewGroup).children.filterIsInstance<EditText>().first()

/** Taps the input bar's attachment option titled [title]. */
internal fun ChatActivity.attach(title: Int) = findViewById<ViewGroup>(R.id.layoutAttachment).children
    .first { (it as ViewGroup).children.any { t -> t is TextView && t.text == getString(title) } }.performClick()

/** Files, photos, voice notes and the location from the chat's input bar. */
@RunWith(AppTestRunner::class)
class AttachmentsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Answers the picker or camera that [chat] opened with [result]; returns what it was asked. */
    private fun answer(chat: ChatActivity, result: Intent? = null, camera: ByteArray? = null) =
        shadowOf(chat).nextStartedActivityForResult.intent.also { asked ->
            camera?.let { photo -> app.contentResolver.openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) } }
            shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, result)
        }

    @Test
    fun aPickedDocumentIsSentWithTheCaption() {
        // Permissions are granted before the chat is opened so that the attach flow does not stop
        // at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = chatWithAhmed()
        val file = File(app.filesDir, "offer.pdf").apply { writeText("%PDF-1.4 offer") }
        chat.messageField.setText("Our offer")
        chat.attach(R.string.document)
        // Returning the file's Uri as the Intent data is how the picked document reaches the chat.
        val picker = answer(chat, Intent().setData(Uri.fromFile(file)))
        assertEquals(Intent.ACTION_GET_CONTENT to "application/*", picker.action to picker.type)
        // The upload finishes asynchronously, so the newest stored message is polled until its
        // type becomes document.
        waitUntil { newestStored()["type"].asString == "document" }
        assertEquals("Our offer", newestStored()["caption"].asString)
        // The stored body is a URL. The bytes downloaded from it must match the local file
        // exactly.
        assertArrayEquals(file.readBytes(), URL(newestStored()["body"].asString).readBytes())
        // After a send, the caption must have been taken out of the input.
        assertEquals("", chat.messageField.text.toString())
    }

    @Test
    fun aCameraPhotoIsSentAndAFileOver5MbIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val chat = chatWithAhmed()
        // Any small byte array works here, because the upload is compared byte for byte with the
        // data served from the stored URL.
        val photo = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)
        chat.attach(R.string.video)
        answer(chat, camera = photo)
        waitUntil { newestStored()["type"].asString == "image" }
        assertArrayEquals(photo, URL(newestStored()["body"].asString).readBytes())

        // 5 × 1024 × 1024 + 1 = 5,242,881 bytes, which is one byte over the 5 MB limit named by
        // the test.
        val big = File(app.filesDir, "big.mp3").apply { writeBytes(ByteArray(5 * 1024 * 1024 + 1)) }
        chat.messageField.setText("too big")
        chat.attach(R.string.audio)
        assertEquals("audio/*", answer(chat, Intent().setData(Uri.fromFile(big))).type)
        assertEquals(app.getString(R.string.file_is_larg), ShadowToast.getTextOfLatestToast())
        // A refused file leaves the caption untouched in the input, and the newest stored message
        // is still the earlier photo.
        assertEquals("too big" to "image", chat.messageField.text.toString() to newestStored()["type"].asString)
    }

    @Test
    fun aHeldMicSendsTheVoiceNoteOnRelease() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = chatWithAhmed()
        val bar = chat.findViewById<View>(R.id.imageViewCamera).parent as ViewGroup
        // The mic is located only by its position as the last child of the bar.
        val mic = bar.getChildAt(bar.childCount - 1) // the bar's last icon
        fun touch(action: Int) = mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0f, 0f, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Idling the main looper for two seconds advances simulated time, so the recording lasts
        // two seconds before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { newestStored()["type"].asString == "audio" }
        // 16 kHz 16-bit mono after a 44-byte header: about two seconds.
        assertEquals(2.0, (URL(newestStored()["body"].asString).readBytes().size - 44) / 32000.0, 0.1)
        // The voice file is expected to sit directly in the external cache directory.
        assertEquals(app.externalCacheDir, File(chat.viewModel.getVoiceFilePath()).parentFile)
    }

    @Test
    fun myLocationGoesIntoTheInputAndWithLocationOffTheSettingsAreOffered() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // GPS is enabled with a known last location, so the location option can fill the input
        // without waiting for a fix.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.0444; longitude = 31.2357; time = 1 })
        val chat = chatWithAhmed()
        chat.attach(R.string.location)
        // The coordinates are written into the link in latitude,longitude order, exactly as set
        // above.
        assertEquals("Location: https://maps.google.com/maps?q=30.0444,31.2357", chat.messageField.text.toString())

        // Turning off both GPS and network providers is the case that makes the app offer the
        // settings dialog.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // The field is cleared so the final check proves nothing was inserted while location was
        // off.
        chat.messageField.setText("")
        chat.attach(R.string.location)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.location_title), dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<View>(R.id.ok).performClick()
        // Confirming the dialog starts the system location-source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(chat).nextStartedActivity.action)
        assertEquals("", chat.messageField.text.toString())
    }
}
