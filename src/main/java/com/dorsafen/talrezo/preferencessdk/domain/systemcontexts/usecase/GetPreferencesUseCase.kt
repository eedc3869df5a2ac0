/*
 * Reads the preferences of one system context from the repository and turns them into a type the
 * caller picks. The public execute calls the private overload, which asks the repository with the
 * given cache mode. flowOn moves that repository work onto the injected dispatcher, while the
 * later mapping runs in the collector's context.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceListMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetPreferencesUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Each list the repository emits becomes one value of T, so this flow emits as often as the
     * repository does, including when a list is empty.
     */
    fun <T> execute(cacheMode: CacheMode, systemContext: SystemContext, listMapper: IPreferenceListMapper<T>): Flow<T> =
        execute(cacheMode, systemContext).map { listMapper.mapFromModel(it) }

    private fun execute(cacheMode: CacheMode, systemContext: SystemContext): Flow<List<PreferenceEntity>> =
        systemContextsRepository.getPreferences(cacheMode, systemContext)
            .flowOn(dispatcher)
}
