/*
 * Pairs a subscription URL string with a NotificationMetadataFilter in one Serializable value;
 * serializing it also serializes the filter.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.model

import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import java.io.Serializable

data class SseConfiguration(
    val subscriptionUrl: String,
    val metadataFilters: NotificationMetadataFilter
): Serializable
