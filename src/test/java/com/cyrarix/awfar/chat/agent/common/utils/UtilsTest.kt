/*
 * Tests notification helpers, drawable-to-bitmap conversion, address lookup and the delivery-hour
 * check under the app's runner. The delivery test moves the default time zone so that the local
 * hour becomes a chosen value, and restores it afterwards.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** What the notifications and the places in messages rest on. */
@RunWith(AppTestRunner::class)
class UtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A later notification opens what its own intent carries, not an earlier one's extras. */
    @Test
    fun aNotificationOpensItsOwnIntent() {
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Both notification kinds run through the same check.
        for (post in listOf<(String, Intent) -> Unit>(
            { chat, intent -> NotificationUtil.notifyWithText(app, "New message", chat, intent, R.drawable.notification_icon) },
            { chat, intent -> NotificationUtil.notifyWithImage(app, "New photo", chat, image, intent, R.drawable.notification_icon) })) {
            // Two notifications are posted in turn, and only the second carries "Nour".
            for (chat in listOf("Ahmed", "Nour")) post(chat, Intent(app, SplashActivity::class.java).putExtra("chat", chat))
            val latest = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
            // If the second notification's PendingIntent kept the first one's extras, this would
            // read Ahmed.
            assertEquals("Nour", shadowOf(latest.contentIntent).savedIntent.getStringExtra("chat"))
        }
    }

    /** Drawables that are not bitmap files, such as the app's XML icons, are drawn into one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anXmlDrawableBecomesABitmap() {
        val icon = app.getDrawable(R.drawable.notification_icon)!!
        // The bitmap takes the drawable's intrinsic width, even though the drawable is vector XML.
        assertEquals(icon.intrinsicWidth, NotificationUtil.getBitMapByDrawableId(app, R.drawable.notification_icon).width)
    }

    @Test
    fun aPlaceWithNoAddressGivesAnEmptyText() {
        // No address is found for this point here, and getAddress returns an empty string for that
        // case.
        assertEquals("", Util.getAddress(app, 30.0444, 31.2357))
    }

    /** The delivery check reads the hour of the day: past 17:00 is late, the morning is not. */
    @Test
    fun theDeliveryHourIsReadOnTheDayClock() {
        val zone = TimeZone.getDefault()
        val utcHour = Instant.now().atOffset(ZoneOffset.UTC).hour
        fun at(hour: Int): Boolean {
            // The offset is chosen so the local hour equals hour. With utcHour 10 and hour 20, (20
            // − 10 + 36) % 24 − 12 gives +10; with hour 8 it gives −2. Adding 36 keeps the
            // dividend positive, and the result stays in −12..+11.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - utcHour + 36) % 24 - 12)))
            return DateTimeUtils.isCurrentHourAboveMaxDeliveryTimeForNextDay()
        }
        try {
            // at(20) should read as late and at(8) should not.
            assertEquals(listOf(true, false), listOf(at(20), at(8)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
