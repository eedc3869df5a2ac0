/*
 * Combines the push and Sse configurations into one Serializable value passed as a unit.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.model

import java.io.Serializable

data class NotificationsSdkConfiguration(
    val pushConfiguration: NotificationPushConfiguration,
    val sseConfiguration: SseConfiguration
): Serializable
