/*
 * Wraps a list of domain preferences into the user-preferences request body, and unpacks a
 * user-preferences response into domain preferences for a given system context.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request.UserPreferencesUpdateRequestData
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response.UserPreferencesResponseData
import javax.inject.Inject

class UserPreferencesMapper @Inject constructor(
    private val preferenceMapper: PreferencesMapper,
) {

    /**
     * Keeps the list order and maps every entity, because enum-to-string conversion cannot fail.
     */
    fun mapToUserPreferenceRequestData(list: List<PreferenceEntity>): UserPreferencesUpdateRequestData {
        return UserPreferencesUpdateRequestData(list.map {
            preferenceMapper.mapToPreferenceRequestData(it)
        })
    }

    fun mapToPreferenceEntity(
        systemContext: SystemContext,
        userPreferences: UserPreferencesResponseData
    ): List<PreferenceEntity> {
        // The response has no context of its own, so the caller supplies it. Entries with unknown
        // ids are skipped, which means the result can be shorter than the response list.
        return userPreferences.preferences.mapNotNull {
            preferenceMapper.mapToPreferenceEntity(systemContext, it)
        }
    }
}
