// Stand-in for the Salesforce Marketing Cloud SDK's push module (see SFMCSdk): the configuration, its
// builder, the log hooks and the module that holds the push, notification and geofence managers.
package com.salesforce.marketingcloud

import android.content.Context
import android.util.Log
import com.salesforce.marketingcloud.messages.geofence.RegionMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager

class MarketingCloudConfig private constructor(builder: Builder, val context: Context) {
    val applicationId: String = builder.applicationId
    val accessToken: String = builder.accessToken
    val senderId: String = builder.senderId
    val mid: String = builder.mid
    val marketingCloudServerUrl: String = builder.marketingCloudServerUrl
    val notificationCustomizationOptions: NotificationCustomizationOptions? = builder.notificationCustomizationOptions
    val delayRegistrationUntilContactKeyIsSet: Boolean = builder.delayRegistrationUntilContactKeyIsSet
    val analyticsEnabled: Boolean = builder.analyticsEnabled
    val proximityEnabled: Boolean = builder.proximityEnabled
    val inboxEnabled: Boolean = builder.inboxEnabled
    val geofencingEnabled: Boolean = builder.geofencingEnabled

    class Builder internal constructor() {
        internal var applicationId = ""
        internal var accessToken = ""
        internal var senderId = ""
        internal var mid = ""
        internal var marketingCloudServerUrl = ""
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var analyticsEnabled = false
        internal var proximityEnabled = false
        internal var inboxEnabled = false
        internal var geofencingEnabled = false

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMid(value: String) = apply { mid = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationCustomizationOptions = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setProximityEnabled(value: Boolean) = apply { proximityEnabled = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }
        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(this, context)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    /** Writes to Android's log. */
    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            Log.println(level, tag, message)
        }
    }
}

/** The push module that SFMCSdk.mp hands out. */
class MarketingCloudSdk internal constructor(context: Context, config: MarketingCloudConfig) {
    /**
     * This stub builds only the notification, push and region managers, while the Marketing Cloud
     * SDK's module also gives registration, inbox and analytics managers.
     */
    val notificationManager: NotificationManager = NotificationManager(context, config.notificationCustomizationOptions)
    val pushMessageManager: PushMessageManager = PushMessageManager(notificationManager)
    val regionMessageManager: RegionMessageManager = RegionMessageManager(config.geofencingEnabled)

    companion object {
        private var logLevel: Int = Log.WARN
        private var logListener: MCLogListener? = null

        fun setLogLevel(level: Int) {
            logLevel = level
        }

        fun setLogListener(listener: MCLogListener) {
            logListener = listener
        }

        internal fun log(message: String) {
            if (logLevel <= Log.DEBUG) logListener?.out(Log.DEBUG, "MarketingCloudSdk", message, null)
        }
    }
}
