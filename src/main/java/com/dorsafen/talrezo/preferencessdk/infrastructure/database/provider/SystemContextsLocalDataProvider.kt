/*
 * Connects domain preference entities to the preferences DAO, with each operation scoped by a
 * system context except clearPreferences. Writes map domain entities to database entities through
 * the mapper inside cold flows. These flows emit Unit once the DAO call returns. Reads take the
 * DAO's flows, drop consecutive equal results, then map the rows back to domain entities. Nothing
 * touches the DAO until the returned flow is collected.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database.provider

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferencesMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class SystemContextsLocalDataProvider @Inject constructor(
    private val preferencesDao: PreferencesDao,
    private val preferencesMapper: PreferencesMapper
) {

    fun insertAll(
        preferences: List<PreferenceEntity>
    ): Flow<Unit> = flow {
        // The spread operator passes each mapped entity as a separate vararg, so the whole list
        // goes to the DAO in one insert call. An empty list makes a call with no arguments.
        preferencesDao.insert(
            *preferences.map { preference ->
                preferencesMapper.mapToPreferenceDatabaseEntity(preference)
            }.toTypedArray()
        )
        // Unit is emitted only after the DAO call returns, so if the DAO throws, the collector
        // gets the exception instead.
        emit(Unit)
    }

    fun deleteAll(
        systemContext: SystemContext
    ): Flow<Unit> = flow {
        // systemContext.value is passed rather than the wrapper, so only preferences stored under
        // that value are targeted.
        preferencesDao.deletePreferencesBySystemContext(systemContext = systemContext.value)
        emit(Unit)
    }

    fun getAll(
        systemContext: SystemContext
    ): Flow<List<PreferenceEntity>> =
        preferencesDao.getAll(systemContext = systemContext.value)
            .distinctUntilChanged().map { preferences ->
                preferences.map { preferenceDatabaseEntity ->
                    preferencesMapper.mapToPreferenceEntity(preferenceDatabaseEntity)
                }
            }

    fun get(
        systemContext: SystemContext,
        preferenceId: PreferenceId,
    ): Flow<PreferenceEntity?> =
        preferencesDao.getPreference(id = preferenceId.value, systemContext = systemContext.value)
            .distinctUntilChanged().map { preferenceDatabaseEntity ->
                preferenceDatabaseEntity?.let {
                    preferencesMapper.mapToPreferenceEntity(preferenceDatabaseEntity)
                }
            }

    fun insert(
        preferenceEntity: PreferenceEntity
    ): Flow<Unit> = flow {
        preferencesDao.insert(
            preferencesMapper.mapToPreferenceDatabaseEntity(preferenceEntity)
        )
        emit(Unit)
    }

    fun delete(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): Flow<Unit> = flow {
        preferencesDao.deletePreferenceById(
            id = preferenceId.value,
            systemContext = systemContext.value
        )
        emit(Unit)
    }

    fun clearPreferences(): Flow<Unit> = flow {
        // Unlike deleteAll, no system context is passed here.
        preferencesDao.clearPreferences()
        emit(Unit)
    }
}
