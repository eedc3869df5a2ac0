/*
 * Serializable wrapper around a list of filter types; the list may be empty.
 */
package com.dorsafen.talrezo.notificationssdk.domain.model

import java.io.Serializable

data class NotificationMetadataFilter(
    val types: List<NotificationMetadataFilterType>
) : Serializable
