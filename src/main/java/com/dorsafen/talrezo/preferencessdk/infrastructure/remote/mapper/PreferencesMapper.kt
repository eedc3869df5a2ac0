/*
 * Converts a preference between the domain entity, the API request and response models and the
 * database row. Enum values pass through PreferenceIdMapper and SystemContextMapper as plain
 * strings. Responses with unknown ids map to null. Database rows are expected to hold known
 * values.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.entity.PreferenceDatabaseEntity
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request.PreferenceRequestData
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request.PreferenceUpdateRequestData
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response.PreferenceResponseData
import javax.inject.Inject

class PreferencesMapper @Inject constructor(
    private val systemContextMapper: SystemContextMapper,
    private val preferenceIdMapper: PreferenceIdMapper,
) {

    /**
     * Builds the per-item body used inside the user-preferences request, so the id is included
     * here.
     */
    fun mapToPreferenceRequestData(preferenceEntity: PreferenceEntity): PreferenceRequestData {
        return PreferenceRequestData(
            id = preferenceIdMapper.map(preferenceEntity.preferenceId),
            value = preferenceEntity.value
        )
    }

    /**
     * Carries the value only, because patchPreferenceById takes the id from the path.
     */
    fun mapToPreferenceUpdateRequestData(preferenceEntity: PreferenceEntity): PreferenceUpdateRequestData {
        return PreferenceUpdateRequestData(
            value = preferenceEntity.value
        )
    }

    /**
     * Copies the response id string as it is, without checking it against PreferenceId. The system
     * context is stored as its string value.
     */
    fun mapToPreferenceDatabaseEntity(
        systemContext: SystemContext,
        preferenceResponseData: PreferenceResponseData
    ): PreferenceDatabaseEntity {
        return PreferenceDatabaseEntity(
            id = preferenceResponseData.id,
            systemContext = systemContextMapper.map(systemContext),
            value = preferenceResponseData.value
        )
    }


    /**
     * Returns null instead of throwing, so list callers can filter with mapNotNull.
     */
    fun mapToPreferenceEntity(
        systemContext: SystemContext,
        preferenceResponseData: PreferenceResponseData
    ): PreferenceEntity? {
        // Preferences with an unknown id are not mapped
        val preferenceId = preferenceIdMapper.map(preferenceResponseData.id) ?: return null
        return PreferenceEntity(
            systemContext = systemContext,
            preferenceId = preferenceId,
            value = preferenceResponseData.value
        )
    }

    /**
     * The id goes from enum to string; the system context is converted by its own mapper.
     */
    fun mapToPreferenceDatabaseEntity(preferenceEntity: PreferenceEntity): PreferenceDatabaseEntity {
        return PreferenceDatabaseEntity(
            systemContext = systemContextMapper.map(preferenceEntity.systemContext),
            id = preferenceIdMapper.map(preferenceEntity.preferenceId),
            value = preferenceEntity.value
        )
    }

    /**
     * Throws NullPointerException if the stored system context or id matches no enum constant.
     */
    fun mapToPreferenceEntity(preferenceDatabaseEntity: PreferenceDatabaseEntity): PreferenceEntity {
        return PreferenceEntity(
            systemContext = systemContextMapper.map(preferenceDatabaseEntity.systemContext)!!,
            preferenceId = preferenceIdMapper.map(preferenceDatabaseEntity.id)!!,
            value = preferenceDatabaseEntity.value
        )
    }
}
