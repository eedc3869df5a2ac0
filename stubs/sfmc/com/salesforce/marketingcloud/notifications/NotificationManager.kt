// Stand-in for the Salesforce Marketing Cloud SDK's notifications (see SFMCSdk): the message that a
// push carries, the app's customization of its notification, and the manager that shows it.
package com.salesforce.marketingcloud.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random

/**
 * This stub's message holds only a title, alert, URL, trigger, region and custom keys, while the
 * SDK's NotificationMessage also carries further fields, such as its id, sound and media URL.
 */
class NotificationMessage(
    private val title: String?,
    private val alert: String?,
    private val url: String?,
    private val trigger: Trigger,
    private val region: Region?,
    private val customKeys: Map<String, String>,
) {
    enum class Trigger { PUSH, GEOFENCE }

    class Region(private val name: String?) {
        fun name(): String? = name
    }

    fun title(): String? = title
    fun alert(): String? = alert
    fun url(): String? = url
    fun trigger(): Trigger = trigger
    fun region(): Region? = region
    fun customKeys(): Map<String, String> = customKeys
}

class NotificationCustomizationOptions private constructor(
    val smallIconResId: Int,
    val launchIntentProvider: ((Context, NotificationMessage) -> PendingIntent?)?,
    val channelIdProvider: ((Context, NotificationMessage) -> String)?,
) {
    companion object {
        fun create(
            smallIconResId: Int,
            launchIntentProvider: ((Context, NotificationMessage) -> PendingIntent?)?,
            channelIdProvider: ((Context, NotificationMessage) -> String)?,
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}

class NotificationManager internal constructor(
    private val context: Context,
    private val options: NotificationCustomizationOptions?,
) {
    private var shouldShowNotificationListener: ((NotificationMessage) -> Boolean)? = null

    /** The listener may keep a message from being shown by returning false. */
    fun setShouldShowNotificationListener(listener: (NotificationMessage) -> Boolean) {
        shouldShowNotificationListener = listener
    }

    /** Posts [message] as a notification unless the listener declines it; returns whether it was posted. */
    internal fun show(message: NotificationMessage): Boolean {
        if (shouldShowNotificationListener?.invoke(message) == false) return false
        val channelId = options?.channelIdProvider?.invoke(context, message) ?: DEFAULT_CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(channelId, channelId, android.app.NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(options?.smallIconResId ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(message.title())
            .setContentText(message.alert())
            .setContentIntent(options?.launchIntentProvider?.invoke(context, message))
            .setAutoCancel(true)
            .build()
        return try {
            NotificationManagerCompat.from(context).notify(Random.nextInt(), notification)
            true
        } catch (exception: SecurityException) {
            false
        }
    }

    private companion object {
        const val DEFAULT_CHANNEL_ID = "marketing"
    }
}
