/*
 * Reads one preference of a system context from the repository under the given CacheMode and
 * returns it as a Preference of the caller's type T. The public execute calls the private one,
 * which passes cache mode, context and id to the repository and moves that upstream work onto the
 * injected dispatcher. Each emitted entity is then mapped through the supplied mapper.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetPreferenceUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun <T : Any> execute(
        cacheMode: CacheMode,
        systemContext: SystemContext,
        preferenceId: PreferenceId,
        mapper: IPreferenceMapper<T>
    ): Flow<Preference<T>?> {
        // A null emission stays null without calling the mapper, while an entity becomes
        // mapper.mapFromModel(entity); this mapping runs after flowOn, in the collector's context.
        return execute(
            cacheMode = cacheMode,
            systemContext = systemContext,
            preferenceId = preferenceId
        ).map { it?.let(mapper::mapFromModel) }
    }

    private fun execute(
        cacheMode: CacheMode,
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): Flow<PreferenceEntity?> {
        return systemContextsRepository.getPreference(
            cacheMode = cacheMode,
            systemContext = systemContext,
            preferenceId = preferenceId
        )
            .flowOn(dispatcher)
    }
}
