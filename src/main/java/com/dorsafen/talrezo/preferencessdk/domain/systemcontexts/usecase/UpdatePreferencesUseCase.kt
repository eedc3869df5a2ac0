/*
 * Writes a whole set of preferences for one system context and returns the repository's result in
 * the caller's type. The same list mapper converts the input to entities and converts each emitted
 * list back. The repository call runs on the injected dispatcher, and the conversion back runs
 * where the flow is collected.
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

class UpdatePreferencesUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * mapToModel is evaluated eagerly, when execute is called rather than when the flow is
     * collected, so errors from it reach the caller directly.
     */
    fun <T> execute(
        systemContext: SystemContext,
        preferences: T,
        listMapper: IPreferenceListMapper<T>
    ): Flow<T> = execute(systemContext, listMapper.mapToModel(preferences)).map { listMapper.mapFromModel(it) }

    private fun execute(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>> = systemContextsRepository.updatePreferences(systemContext, preferences)
        .flowOn(dispatcher)
}
