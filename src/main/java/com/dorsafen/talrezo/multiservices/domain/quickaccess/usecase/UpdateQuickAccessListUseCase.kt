/*
 * Saves a whole quick access list through the repository and returns a flow of the resulting
 * favorites preference model, with upstream work on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.repository.IQuickAccessRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateQuickAccessListUseCase @Inject constructor(
    private val quickAccessRepository: IQuickAccessRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The list is handed over exactly as given; this use case does no sorting, filtering or order
     * renumbering of its own.
     */
    fun execute(list: List<QuickAccessEntity>): Flow<QuickAccessFavoritesPreferenceModel> {
        return quickAccessRepository
            .updateAll(list)
            .flowOn(context = dispatcher)
    }
}
