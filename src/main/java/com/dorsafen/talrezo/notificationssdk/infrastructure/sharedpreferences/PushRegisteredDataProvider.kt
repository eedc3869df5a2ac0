/*
 * Saves the list of notification metadata filters as a JSON string in the injected preferences and
 * reads it back with Gson. A stored empty list comes back as an empty list, while nothing stored
 * yields null, so callers can tell the two cases apart.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.notificationssdk.infrastructure.di.NotificationsSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilterType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class PushRegisteredDataProvider @Inject constructor(
    @NotificationsSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    fun getPushRegisteredMetadata(): List<NotificationMetadataFilterType>? {
        return sharedPreferences.getStringPreference(PUSH_REGISTERED_METADATA_KEY, null)
            ?.let {
                // The anonymous TypeToken subclass keeps the list's element type at runtime, which
                // Gson needs because the generic type is otherwise erased.
                val listType: Type = object : TypeToken<List<NotificationMetadataFilterType>>() {}.type
                gson.fromJson<List<NotificationMetadataFilterType>>(it, listType)
            }
    }

    /**
     * Each call replaces the whole stored list; nothing is merged with the previous value.
     */
    fun setPushRegisteredMetadata(metadataFilters: List<NotificationMetadataFilterType>) {
        sharedPreferences.setStringPreference(PUSH_REGISTERED_METADATA_KEY, gson.toJson(metadataFilters))
    }

    fun clearPushRegisteredMetadata() {
        sharedPreferences.setStringPreference(PUSH_REGISTERED_METADATA_KEY, null)
    }

    companion object {
        private const val PUSH_REGISTERED_METADATA_KEY = "SP::PUSH_REGISTERED_METADATA_KEY"
    }
}
