/*
 * Chainable helpers for a NotificationCompat.Builder. They pick a style, set priority and
 * defaults, resolve sounds and icons through NotificationUtil, and then post the notification.
 * Each Int and Drawable overload only turns its argument into a Bitmap and passes it to the Bitmap
 * overload, so the real behavior lives in those overloads. Every helper except show returns the
 * same builder, so calls chain and a later setter wins. show ends the chain: it builds the
 * notification and posts it through the manager taken from the builder's mContext.
 */
import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.cyrarix.awfar.chat.agent.common.utils.NotificationUtil

inline fun NotificationCompat.Builder.setDefaults(): NotificationCompat.Builder {
    // DEFAULT_ALL turns on default sound, vibration and lights. On Android 8+ the channel settings
    // decide these instead.
    setDefaults(Notification.DEFAULT_ALL)
    // Priority decides heads-up display only below Android 8. From Android 8 the channel's
    // importance is used instead.
    setPriority(NotificationCompat.PRIORITY_HIGH)
    return this
}

inline fun NotificationCompat.Builder.withImage(drawableId: Int): NotificationCompat.Builder {
    // mContext is the context the builder was created with, and it resolves the resource id here.
    withImage(NotificationUtil.getBitMapByDrawableId(mContext, drawableId))
    return this
}

inline fun NotificationCompat.Builder.withImage(drawable: Drawable): NotificationCompat.Builder {
    withImage(NotificationUtil.getBitmapFromDrawable(drawable))
    return this
}

inline fun NotificationCompat.Builder.withImage(bitmap: Bitmap): NotificationCompat.Builder {
    // Each setStyle call replaces the previous style. Mixing withImage and withText keeps only the
    // last one.
    setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
    return this
}

inline fun NotificationCompat.Builder.withText(body: String): NotificationCompat.Builder {
    setStyle(NotificationCompat.BigTextStyle().bigText(body))
    return this
}

inline fun NotificationCompat.Builder.withExpandableImage(drawableId: Int): NotificationCompat.Builder {
    withExpandableImage(NotificationUtil.getBitMapByDrawableId(mContext, drawableId))
    return this
}

inline fun NotificationCompat.Builder.withExpandableImage(drawable: Drawable): NotificationCompat.Builder {
    withExpandableImage(NotificationUtil.getBitmapFromDrawable(drawable))
    return this
}

/**
 * Collapsed, the bitmap shows as the large icon. Expanded, it fills the big picture, and
 * bigLargeIcon(null) drops the icon there, so the image appears once in each state.
 */
inline fun NotificationCompat.Builder.withExpandableImage(bitmap: Bitmap): NotificationCompat.Builder {
    //if want to use large icon in expand state pass large icon null
    setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
    return this
}

inline fun NotificationCompat.Builder.withImageAndText(drawableId: Int, body: String): NotificationCompat.Builder {
    withImageAndText(NotificationUtil.getBitMapByDrawableId(mContext, drawableId), body)
    return this
}

inline fun NotificationCompat.Builder.withImageAndText(drawable: Drawable, body: String): NotificationCompat.Builder {
    withImageAndText(NotificationUtil.getBitmapFromDrawable(drawable), body)
    return this
}

inline fun NotificationCompat.Builder.withImageAndText(bitmap: Bitmap, body: String): NotificationCompat.Builder {
    // BigTextStyle has no picture, so the bitmap is shown only as the large icon beside the text.
    setLargeIcon(bitmap).setStyle(NotificationCompat.BigTextStyle().bigText(body))
    return this
}


inline fun NotificationCompat.Builder.setSound(soundFileName: String): NotificationCompat.Builder {
    // From Android 8 the channel's sound plays and this builder sound is ignored.
    setSound(NotificationUtil.getSoundUri(mContext, soundFileName))
    return this
}


inline fun NotificationCompat.Builder.setLargeIcon(drawableId: Int): NotificationCompat.Builder {
    this.setLargeIcon(NotificationUtil.getBitMapByDrawableId(mContext, drawableId))
    return this
}

inline fun NotificationCompat.Builder.show() {
    // The id is the current millis cut to its low 32 bits, so it may be negative. Two calls in the
    // same millisecond share an id, and the second replaces the first.
    show(System.currentTimeMillis().toInt())
}

inline fun NotificationCompat.Builder.show(id: Int) {
    // build() runs on every show, so one builder can post several times, each post a snapshot of
    // its settings at that call.
    val notification = build()
    // Posting with an id that is already showing replaces that notification instead of adding
    // another.
    NotificationUtil.getNotificationManager(mContext).notify(id, notification)
}
