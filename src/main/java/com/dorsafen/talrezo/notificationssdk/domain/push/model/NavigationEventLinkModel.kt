/*
 * Serializable pairing of one NotificationEventType with the link string it uses.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class NavigationEventLinkModel(
    val eventType: NotificationEventType,
    val link: String,
) : Serializable
