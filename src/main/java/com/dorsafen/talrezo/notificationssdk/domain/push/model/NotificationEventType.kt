/*
 * Lists the six event kinds a NotificationDataModel can carry in its eventType field.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

enum class NotificationEventType: Serializable {
    NONE,
    ACTIVITY_UPDATE,
    ACTIVITY_MESSAGE,
    TRAFFIC_ALERT,
    ELECTRIC_SCOOTERS_ACTIVE,
    ELECTRIC_SCOOTERS_INVALID_DOCUMENTS
}
