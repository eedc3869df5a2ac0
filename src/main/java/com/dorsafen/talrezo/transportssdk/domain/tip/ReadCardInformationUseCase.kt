/*
 * Reads card information for a given target type through the tip repository, collecting the
 * repository flow on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ReadCardInformationUseCase @Inject constructor(
    private val tipRepository: ITipRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * cardTargetType is passed through unchanged, and its value is not checked here.
     */
    fun execute(cardTargetType: Int): Flow<MessReadResponse> {
        return tipRepository.readCardInformation(cardTargetType).flowOn(ioDispatcher)
    }
}
