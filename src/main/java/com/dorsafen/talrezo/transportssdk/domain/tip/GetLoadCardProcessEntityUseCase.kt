/*
 * Looks up one load-card process entity by id through ICardRepository and emits it as a
 * single-item Flow on the IO dispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ICardRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Get the load card process entity from the card repository
 */
class GetLoadCardProcessEntityUseCase @Inject constructor(
    private val cardRepository: ICardRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(id: String): Flow<LoadCardProcessEntity> {
        return flow {
            // The lookup sits inside the flow builder, so it runs on each collection rather than
            // when execute is called. A null result is thrown as a NullPointerException, which
            // ends the Flow with an error instead of emitting a value.
            val loadCardProcessEntity = cardRepository.getLoadCardProcessEntity(id)
                ?: throw NullPointerException("Card not found")
            emit(loadCardProcessEntity)
        }.flowOn(ioDispatcher)
    }
}
