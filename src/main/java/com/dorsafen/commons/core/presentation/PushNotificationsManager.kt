/*
 * Registers notification channels, builds notifications and posts or cancels them through one
 * NotificationManagerCompat. createNotification turns its arguments into a
 * NotificationCompat.Builder and returns the built Notification. The first invokeNotification
 * builds through it and posts the result, while the second posts a Notification built elsewhere.
 * Posting and cancelling share the same lazily created manager, and the tag and id together choose
 * which notification is replaced or removed.
 */
package com.dorsafen.commons.core.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.RingtoneManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

open class PushNotificationsManager(
    protected val context: Context
) {

    /**
     * Created on first access, so constructing the class does no work with the context.
     */
    protected val serviceNotificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String? = null,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
        enableVibration: Boolean? = null
    ) {
        val channel = NotificationChannel(channelId, channelName, importance)
        // A null description is stored as an empty string.
        channel.description = channelDescription ?: ""
        // Vibration is set only when a value is given; null leaves the channel's own setting
        // untouched.
        enableVibration?.apply {
            channel.enableVibration(enableVibration)
        }

        serviceNotificationManager.createNotificationChannel(channel)
    }

    /**
     * Open so subclasses can change how the notification is built or posted. A smallIcon of 0 is
     * swapped for the application's icon before building, and no builder block is passed. With the
     * default id 0 and null tag, each call replaces the previous notification posted with those
     * defaults.
     */
    open fun invokeNotification(
        pendingIntent: PendingIntent,
        title: String?,
        text: String?,
        channelId: String,
        notificationId: Int = 0,
        notificationTag: String? = null,
        @DrawableRes smallIcon: Int = 0,
        @DrawableRes largeIcon: Int = 0,
        @ColorRes color: Int = 0,
        timeoutAfter: Long? = null,
        extender: (() -> NotificationCompat.Extender)? = null
    ) {
        val notification = createNotification(
            pendingIntent = pendingIntent,
            title = title,
            text = text,
            channelId = channelId,
            smallIcon = if (smallIcon != 0) smallIcon else context.applicationInfo.icon,
            largeIcon = largeIcon,
            color = color,
            timeoutAfter = timeoutAfter,
            extender = extender
        )

        // Posting with a tag and id already in use updates that notification instead of adding
        // another.
        serviceNotificationManager.notify(notificationTag, notificationId, notification)
    }

    /**
     * Posts an already built Notification, such as one from createNotification with a block, under
     * the given tag and id.
     */
    fun invokeNotification(
        notification: Notification,
        notificationId: Int = 0,
        notificationTag: String? = null
    ) {
        serviceNotificationManager.notify(notificationTag, notificationId, notification)
    }

    /**
     * Optional visual settings left at 0 or null are skipped: each takeIf below yields the builder
     * only when the value is set, and otherwise null, so the ?. setter does not run. Title and
     * text fall back to empty strings. The extender runs before block, and block runs last, so
     * block can override anything set here.
     */
    fun createNotification(
        pendingIntent: PendingIntent,
        title: String?,
        text: String?,
        channelId: String,
        @DrawableRes smallIcon: Int = 0,
        @DrawableRes largeIcon: Int = 0,
        @ColorRes color: Int = 0,
        timeoutAfter: Long? = null,
        block: (NotificationCompat.Builder.() -> Unit)? = null,
        extender: (() -> NotificationCompat.Extender)? = null
    ): Notification {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        // setAutoCancel always runs; the takeIf then ends the chain when smallIcon is 0, leaving
        // no small icon on the builder.
        notificationBuilder
            .setAutoCancel(true)
            .takeIf { smallIcon != 0 }
            ?.setSmallIcon(smallIcon)
        // The large icon is decoded from the resource into a new Bitmap on every call.
        notificationBuilder.takeIf { largeIcon != 0 }
            ?.setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
        notificationBuilder.setContentTitle(title ?: "")
        notificationBuilder.setContentText(text ?: "")
        // BigTextStyle repeats title and text so the expanded view can show the whole text.
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(text ?: "")
                .setBigContentTitle(title ?: "")
        )
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.takeIf { color != 0 }
            ?.setColor(ContextCompat.getColor(context, color))
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        // The !! holds because takeIf passes the builder on only when timeoutAfter is non-null.
        notificationBuilder.takeIf { timeoutAfter != null }
            ?.setTimeoutAfter(timeoutAfter!!)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH

        notificationBuilder.setContentIntent(pendingIntent)

        extender?.apply {
            notificationBuilder.extend(extender())
        }

        block?.invoke(notificationBuilder)
        return notificationBuilder.build()
    }

    fun cancelNotification(id: Int, tag: String? = null) {
        // The return leaves the whole function, so the untagged cancel below runs only when tag is
        // null; a notification posted with a tag is removed only by passing that tag.
        tag?.run {
            serviceNotificationManager.cancel(tag, id)
            return
        }
        serviceNotificationManager.cancel(id)
    }
}
