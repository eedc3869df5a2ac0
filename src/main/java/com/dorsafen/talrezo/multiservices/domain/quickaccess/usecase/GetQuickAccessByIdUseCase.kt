/*
 * Fetches one quick access item by id from the repository, running the repository's upstream flow
 * on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.repository.IQuickAccessRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetQuickAccessByIdUseCase @Inject constructor(
    private val quickAccessRepository: IQuickAccessRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The id is passed through without checks, so the repository decides what happens for an
     * unknown id.
     */
    fun execute(id: Int): Flow<QuickAccessEntity> {
        return quickAccessRepository
            .get(id)
            .flowOn(context = dispatcher)
    }
}
