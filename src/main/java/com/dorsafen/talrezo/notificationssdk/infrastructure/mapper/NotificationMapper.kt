/*
 * Turns a push message's string data map into a NotificationDataModel, or into null when mapping
 * throws. A missing title, body or tag becomes an empty string, and a missing image stays null. A
 * missing event type becomes NONE. An event type string that matches no enum constant makes
 * valueOf throw, and mapDataToDataModel logs that and returns null.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.mapper

import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationEventType
import javax.inject.Inject
import timber.log.Timber

class NotificationMapper @Inject constructor() {
    fun mapDataToDataModel(data: Map<String, String>): NotificationDataModel? {
        return try {
            mapData(data = data)
        } catch (ex: Exception) {
            Timber.tag(LOG_TAG).e(ex)
            null
        }
    }

    private fun mapData(data: Map<String, String>): NotificationDataModel {
        val title = data[DATA_TITLE] ?: ""
        val body = data[DATA_BODY] ?: ""
        val tag = data[DATA_TAG] ?: ""
        val eventType = data[DATA_EVENT_TYPE].tryMapEventType()
        val image = data[DATA_IMAGE]

        return NotificationDataModel(
            title = title,
            body = body,
            tag = tag,
            eventType = eventType,
            imageUrl = image,
        )
    }

    private fun String?.tryMapEventType(): NotificationEventType {
        // Matching is exact and case-sensitive. For example, "none" throws instead of mapping to
        // NONE, and that drops the whole notification.
        return this?.let { NotificationEventType.valueOf(it) } ?: NotificationEventType.NONE
    }

    companion object {
        private const val LOG_TAG = "NotificationMapper"
        private const val DATA_TITLE = "title"
        private const val DATA_BODY = "body"
        private const val DATA_TAG = "tag"
        private const val DATA_EVENT_TYPE = "eventType"
        private const val DATA_IMAGE = "image"
    }
}
