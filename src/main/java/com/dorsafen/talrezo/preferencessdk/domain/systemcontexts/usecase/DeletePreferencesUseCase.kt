/*
 * Deletes the preferences of a system context through the repository, taking only the context and
 * no id, and returns its Flow of Unit run upstream on the injected dispatcher.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeletePreferencesUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * No catch is applied, so a failure in the repository flow reaches the collector.
     */
    fun execute(systemContext: SystemContext): Flow<Unit> {
        return systemContextsRepository.deletePreferences(systemContext)
            .flowOn(dispatcher)
    }
}
