/*
 * Loads the full quick access list through the repository under a chosen cache mode, running the
 * upstream flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.repository.IQuickAccessRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetQuickAccessListUseCase @Inject constructor(
    private val quickAccessRepository: IQuickAccessRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Callers that omit cacheMode get CacheMode.CACHE_MODE; passing another mode changes how the
     * repository sources the list.
     */
    fun execute(cacheMode: CacheMode = CacheMode.CACHE_MODE): Flow<List<QuickAccessEntity>> {
        return quickAccessRepository
            .getAll(cacheMode)
            .flowOn(context = dispatcher)
    }
}
