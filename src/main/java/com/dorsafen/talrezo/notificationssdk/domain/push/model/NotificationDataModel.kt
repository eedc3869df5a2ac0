/*
 * Holds one notification's text, tag and event type; only imageUrl may be null.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class NotificationDataModel(
    val title: String,
    val body: String,
    val tag: String,
    val eventType: NotificationEventType,
    val imageUrl: String?
): Serializable
