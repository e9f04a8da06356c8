/*
 * Builds and posts notifications on one high-importance channel whose id comes from a string
 * resource. createNotificationChannel describes the channel and createChannel registers it on
 * Android O and later. notify registers the channel before posting, while notifyWithText and
 * notifyWithImage expect it to exist already and open the caller's intent when tapped. Every post
 * carries the same group key. The bitmap helpers turn a drawable resource into a Bitmap, for
 * example for the picture that notifyWithImage shows.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cyrarix.awfar.chat.agent.R

object NotificationUtil {

    /**
     * Every notification posted here carries this key, so the system can bundle them together.
     */
    val NOTIFICATION_GROUP_KEY = "grouP_key"


    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }


    fun getSoundUri(context: Context, soundFileName: String): Uri? {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/" + soundFileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * decodeResource returns null for resources that aren't bitmaps, such as vector drawables, so
     * those are loaded as a Drawable and drawn instead; the !! throws if the id resolves to no
     * drawable.
     */
    fun getBitMapByDrawableId(context: Context, drawableId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, drawableId)
            ?: getBitmapFromDrawable(ContextCompat.getDrawable(context, drawableId)!!)
    }

    fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        // A BitmapDrawable already holds its pixels, so they are returned as they are, without
        // redrawing.
        if (drawable is BitmapDrawable && drawable.bitmap != null)
            return drawable.bitmap

        val bitmap: Bitmap
        // A drawable with no intrinsic size reports zero or a negative value, so it gets a 1x1
        // bitmap.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0)
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        else
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // The bounds match the canvas, so the drawable fills the whole bitmap; for example, a
        // 48x48 drawable draws into all 48x48 pixels.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


    fun createChannel(context: Context, notificationChannel: NotificationChannel?) {
        // Below Android O nothing happens. On O and later the channel is registered only when no
        // channel with its id exists, so repeated calls leave an existing one untouched; there the
        // channel must be non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && NotificationUtil.getNotificationManager(context).getNotificationChannel(notificationChannel?.id) == null) {
            NotificationUtil.getNotificationManager(context).createNotificationChannel(notificationChannel!!)
        }

    }

    /**
     * Returns null below Android O, which has no channels; the id is the same string resource that
     * the builders post to.
     */
    fun createNotificationChannel(context: Context): NotificationChannel? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            val description = context.getString(R.string.channel_description)
            val id = context.getString(R.string.channel_id)

            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            channel.description = description
            channel.enableLights(true)
            channel.enableVibration(true)
            return channel
        }
        return null
    }

    /**
     * Posts title and body on the app's channel, creating the channel first when needed. A later
     * call with the same id replaces this notification.
     */
    fun notify(context: Context, id: Int, title: String, body: String) {
        // A new channel object is built on every call, but createChannel registers it only the
        // first time.
        createChannel(context, createNotificationChannel(context))
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title))
                .setGroup(NOTIFICATION_GROUP_KEY)
        NotificationManagerCompat.from(context).notify(id, notificationBuilder.build())
    }

    fun notifyWithText(context: Context, title: String, message: String, intent: Intent, icon: Int) {
        // Tapping the notification starts the activity in a fresh task and clears any activities
        // already in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // With request code 0 and FLAG_UPDATE_CURRENT, intents that match by action, data and
        // component share one PendingIntent, which takes the newest extras; FLAG_IMMUTABLE stops
        // other apps from changing it.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title))
                .setContentIntent(pendingIntent)
                .setGroup(NOTIFICATION_GROUP_KEY)


        // The id is the current time in whole seconds, so 5999 ms gives 5; two posts within the
        // same second share an id, and the later one replaces the earlier.
        val notificationId = (System.currentTimeMillis() / 1000).toInt()
        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())
    }

    /**
     * Works like notifyWithText, but the expanded view shows the image with the message as the
     * summary line below it.
     */
    fun notifyWithImage(context: Context, title: String, message: String, image: Bitmap, intent: Intent, icon: Int) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(NotificationCompat.BigPictureStyle()
                        .bigPicture(image)
                        .setBigContentTitle(title)
                        .setSummaryText(message))
                .setContentIntent(pendingIntent)
                .setGroup(NOTIFICATION_GROUP_KEY)


        val notificationId = (System.currentTimeMillis() / 1000).toInt()
        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())
    }

}
