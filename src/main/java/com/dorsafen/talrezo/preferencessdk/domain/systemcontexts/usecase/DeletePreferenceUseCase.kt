/*
 * Deletes one preference, chosen by its PreferenceId, within a system context and returns the
 * repository's Flow of Unit, with that upstream work moved onto the injected dispatcher.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeletePreferenceUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): Flow<Unit> {
        // Both arguments reach the repository unchanged; nothing here checks that the id exists
        // first.
        return systemContextsRepository.deletePreference(systemContext, preferenceId)
            .flowOn(dispatcher)
    }
}
