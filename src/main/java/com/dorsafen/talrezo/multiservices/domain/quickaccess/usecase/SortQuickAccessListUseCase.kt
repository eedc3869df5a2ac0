/*
 * Reorders quick access items on an injected dispatcher so that favorites come first in their
 * incoming order and the rest follow alphabetically by description.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SortQuickAccessListUseCase @Inject constructor(
    private val defaultDispatcher: CoroutineDispatcher
) {
    suspend fun execute(list: List<QuickAccessEntity>) : List<QuickAccessEntity> {
        return withContext(defaultDispatcher) {
            list.mapIndexed { index, quickAccessEntity ->
                val isFavoriteOrder = if (quickAccessEntity.isFavorite) {
                    // Favorites get index+1 and others Int.MAX_VALUE, overwriting any stored
                    // order. For example, [fav A, plain B "z", fav C, plain D "a"] sorts to A(1),
                    // C(3), D, B.
                    index + 1
                } else {
                    Int.MAX_VALUE
                }
                quickAccessEntity.copy(order = isFavoriteOrder)
            }.sortedWith(
                compareByDescending<QuickAccessEntity> { it.isFavorite }
                    .thenBy { it.order }
                    .thenBy { it.description }
            )
        }
    }
}
