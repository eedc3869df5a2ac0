/*
 * Holds the SDK configuration in one injected singleton: setup stores it, and the two getters read
 * its push and SSE parts. setup has to run before either getter, or the getter throws.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.configuration

import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationsSdkConfigurationProvider @Inject constructor() {

    /**
     * Stays null until setup is called.
     */
    private var _notificationsSdkConfiguration: NotificationsSdkConfiguration? = null

    /**
     * Every getter goes through this property, so each one throws IllegalAccessException until a
     * configuration has been stored.
     */
    private val notificationsSdkConfiguration: NotificationsSdkConfiguration get() = _notificationsSdkConfiguration
        ?: throw IllegalAccessException("NotificationsSdk is not initialized")

    /**
     * A second call replaces the stored configuration, and later getter calls return parts of the
     * newest one.
     */
    fun setup(notificationsSdkConfiguration: NotificationsSdkConfiguration) {
        _notificationsSdkConfiguration = notificationsSdkConfiguration
    }

    fun getPushConfiguration(): NotificationPushConfiguration = notificationsSdkConfiguration.pushConfiguration

    fun getSseConfiguration(): SseConfiguration = notificationsSdkConfiguration.sseConfiguration
}
