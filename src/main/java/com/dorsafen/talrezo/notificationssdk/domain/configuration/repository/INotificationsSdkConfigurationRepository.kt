/*
 * Contract for the SDK configuration store: setup receives a whole NotificationsSdkConfiguration,
 * and getNotificationPushConfiguration returns a NotificationPushConfiguration to callers such as
 * the use cases.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.repository

import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration

interface INotificationsSdkConfigurationRepository {

    fun setup(notificationsSdkConfiguration: NotificationsSdkConfiguration)

    fun getNotificationPushConfiguration(): NotificationPushConfiguration
}
