/*
 * Saves a list of preferences for a system context and returns what the repository emits, in the
 * caller's own type T. The public execute turns T into PreferenceEntity items with the given list
 * mapper and passes them to the private execute. That private execute calls the repository on the
 * injected dispatcher, and each emitted list is mapped back to T.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceListMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CreatePreferencesUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun <T> execute(
        systemContext: SystemContext,
        preferences: T,
        listMapper: IPreferenceListMapper<T>
    ): Flow<T> {
        // mapToModel runs at once on the caller's thread, before any collection, while
        // mapFromModel sits after flowOn and so runs in the collector's context.
        return execute(
            systemContext = systemContext,
            preferences = listMapper.mapToModel(preferences)
        ).map(listMapper::mapFromModel)
    }

    private fun execute(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>> {
        return systemContextsRepository.createPreferences(systemContext, preferences)
            .flowOn(dispatcher)
    }
}
