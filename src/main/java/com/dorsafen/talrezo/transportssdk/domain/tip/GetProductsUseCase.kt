/*
 * Returns the product list for a readId from the tip repository, collecting the repository flow on
 * the injected IO dispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetProductsUseCase @Inject constructor(
    private val tipRepository: ITipRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * readId is passed unchanged, and flowOn affects only the upstream repository flow.
     */
    fun execute(readId: String): Flow<List<MessProductResponse>> {
        return tipRepository.getProducts(readId).flowOn(ioDispatcher)
    }
}
