/*
 * Wraps a downstream collector of category lists and passes every list it receives on to that
 * collector unchanged.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector<T>(
    private val downstream: FlowCollector<List<CategoryModel>>
) : FlowCollector<List<CategoryModel>> {

    /**
     * Suspends until the downstream collector has handled the list, so its pace and any exception
     * it throws pass straight back to the emitter.
     */
    override suspend fun emit(value: List<CategoryModel>) {
        downstream.emit(value)
    }
}
