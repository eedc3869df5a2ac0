/*
 * Serializable enum whose constants each carry a lowercase string in value that need not match the
 * constant name, e.g. MARKETING holds mkt.
 */
package com.dorsafen.talrezo.notificationssdk.domain.model

import java.io.Serializable

enum class NotificationMetadataFilterType(val value: String) : Serializable {
    ELECTRIC("electric"),
    ALERTS("alerts"),
    COOLTRA("scooter"),
    MARKETING("mkt"),
    DEFAULT("default"),
}
