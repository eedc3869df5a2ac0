package com.dorsafen.talrezo.parkingsdk.infrastructure.manager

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
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PushNotificationsManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Created on first use, always from the application context.
     */
    private val serviceNotificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }
    /**
     * Creates a notification channel with the specified properties and settings.
     *
     * @param channelId            The unique identifier for the notification channel.
     * @param channelName          The user-visible name of the notification channel.
     * @param channelDescription   The user-visible description of the notification channel.
     * @param importance           The importance level for notifications posted to this channel. Defaults to
     * NotificationManager.IMPORTANCE_DEFAULT.
     * @param enableVibration      Specifies whether the notification channel should use vibration. If set to false, vibration will be disabled.
     * If set to true, vibration will be enabled. If set to null, the channel's vibration setting is left unchanged.
     *
     * @see android.app.NotificationChannel
     * @see android.app.NotificationManager
     * @see android.content.Context
     */
    fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String? = null,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
        enableVibration: Boolean? = null,
    ) {
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            importance)

        // A null description is stored as an empty string.
        notificationChannel.description = channelDescription ?: ""

        // Null keeps the channel's default vibration; only an explicit true or false overrides it.
        if (enableVibration != null){
            notificationChannel.enableVibration(enableVibration)
        }

        // Android ignores a new importance or vibration setting for a channel id that already
        // exists; only the name and description are updated.
        serviceNotificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Invokes a notification with the specified properties and content.
     *
     * @param pendingIntent  The PendingIntent to be associated with the notification.
     * @param title          The title of the notification.
     * @param text           The text content of the notification.
     * @param channelId      The unique identifier of the notification channel.
     * @param notificationId The unique identifier of the notification.
     * @param notificationTag The tag of the notification.
     * @param smallIcon       The small icon to be displayed in the notification.
     * @param largeIcon       The large icon to be displayed in the notification.
     * @param color           The color of the notification.
     * @param timeoutAfter    The timeout duration for the notification, in milliseconds.
     */
    fun invokeNotification(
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
    ) {
        // The id and tag are not part of the built notification; they only identify it when
        // posting and cancelling.
        val notificationBuilder = createNotification(
            pendingIntent = pendingIntent,
            title = title,
            text = text,
            channelId = channelId,
            smallIcon = if (smallIcon != 0) smallIcon else context.applicationInfo.icon,
            largeIcon = largeIcon,
            color = color,
            timeoutAfter = timeoutAfter,
        )
        // Posting again with the same tag and id replaces the shown notification instead of adding
        // a second one.
        serviceNotificationManager.notify(notificationTag, notificationId, notificationBuilder)
    }

    /**
     * Invokes a notification to be displayed to the user.
     *
     * @param notification   The Notification object to be displayed.
     * @param notificationId The unique identifier of the notification.
     * @param notificationTag The tag of the notification.
     */
    fun invokeNotification(
        notification: Notification,
        notificationId: Int = 0,
        notificationTag: String? = null
    ) {
        serviceNotificationManager.notify(notificationTag, notificationId, notification)
    }

    /**
     * Creates a notification with customization options.
     *
     * @param pendingIntent  The PendingIntent to be associated with the notification.
     * @param title          The title of the notification.
     * @param text           The text content of the notification.
     * @param channelId      The unique identifier of the notification channel.
     * @param smallIcon      The resource ID of the small icon to be displayed in the notification.
     * @param largeIcon      The resource ID of the large icon to be displayed in the notification.
     * @param color          The resource ID of the color of the notification.
     * @param timeoutAfter   The timeout duration for the notification, in milliseconds.
     * @param block          An optional block for additional customization of the NotificationCompat.Builder.
     *
     * @return The created Notification object.
     */
    fun createNotification(
        pendingIntent: PendingIntent? = null,
        title: String?,
        text: String?,
        channelId: String,
        @DrawableRes smallIcon: Int = 0,
        @DrawableRes largeIcon: Int = 0,
        @ColorRes color: Int = 0,
        timeoutAfter: Long? = null,
        block: ((NotificationCompat.Builder) -> Unit)? = null,
    ): Notification {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setAutoCancel(true) //Automatically dismiss the notification when it is touched.
            // Zero means no icon is set here. A small icon must then come from block, or Android
            // refuses to post the notification.
            if(smallIcon != 0) {
                setSmallIcon(smallIcon)
            }
            // Set the large icon in the expanded notification.
            if(largeIcon != 0) {
                //converting the drawable into bitmap so that setLargeIcon can be used
                val largeIconBitmap = BitmapFactory.decodeResource(context.resources, largeIcon)
                setLargeIcon(largeIconBitmap)
            }
            // A null title or text is shown as empty text.
            setContentTitle(title ?: "")
            setContentText(text ?: "")
            // The big text style lets the expanded view show the full text instead of a single
            // truncated line.
            setStyle(NotificationCompat.BigTextStyle().bigText(text ?: "").setBigContentTitle(title ?: ""))
            setWhen(System.currentTimeMillis()) //show the time the notification happened.
            setSound(defaultSoundUri)
            if(color != 0) {
                setColor(ContextCompat.getColor(context, color))
            }

            //all default if available: lights, sound and vibration
            setDefaults(Notification.DEFAULT_ALL)
            // The value is in milliseconds; null sets no timeout.
            timeoutAfter?.let { setTimeoutAfter(it) }
            // On Android 8 and later, the channel importance decides this behaviour; priority only
            // applies on older versions.
            setPriority(Notification.PRIORITY_HIGH)
            // The intent is optional here, unlike in invokeNotification, which always supplies
            // one.
            setContentIntent(pendingIntent)
            // The block runs last, so anything it sets overrides the settings chosen above.
            block?.invoke(this)
        }

        return notificationBuilder.build()
    }

    /**
     * Cancels a notification with the specified ID and tag.
     *
     * @param id    The unique identifier of the notification.
     * @param tag   The tag of the notification.
     */
    fun cancelNotification(
        id: Int,
        tag: String? = null
    ) {
        // A tagged notification is matched only by its tag and id together; cancelling by id alone
        // leaves it in place.
        return tag?.let {
            serviceNotificationManager.cancel(it, id)
        }  ?: serviceNotificationManager.cancel(id)
    }
}
