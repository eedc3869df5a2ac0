// Stand-in for the Salesforce Marketing Cloud SDK's push messages (see SFMCSdk): keeps the push token
// and the enabled state, and shows a Marketing Cloud push through the NotificationManager.
package com.salesforce.marketingcloud.messages.push

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager internal constructor(private val notificationManager: NotificationManager) {
    private var token: String? = null
    val pushToken: String? get() = token
    var isPushEnabled: Boolean = true
        private set

    fun setPushToken(pushToken: String) {
        token = pushToken
    }

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    /** Shows a Marketing Cloud push while push is enabled; returns whether it was shown. */
    fun handleMessage(data: Map<String, String>): Boolean {
        if (!isMarketingCloudPush(data) || !isPushEnabled) return false
        MarketingCloudSdk.log("handleMessage $data")
        val message = NotificationMessage(
            title = data[TITLE_KEY],
            alert = data[ALERT_KEY],
            url = data[URL_KEY],
            trigger = NotificationMessage.Trigger.PUSH,
            region = null,
            customKeys = data - setOf(SOURCE_KEY, TITLE_KEY, ALERT_KEY, URL_KEY),
        )
        return notificationManager.show(message)
    }

    companion object {
        private const val SOURCE_KEY = "_sid"
        private const val SOURCE_VALUE = "SFMC"
        private const val TITLE_KEY = "title"
        private const val ALERT_KEY = "alert"
        private const val URL_KEY = "_od"

        /** A Marketing Cloud push names the Marketing Cloud as its source. */
        fun isMarketingCloudPush(data: Map<String, String>): Boolean = data[SOURCE_KEY] == SOURCE_VALUE
    }
}
