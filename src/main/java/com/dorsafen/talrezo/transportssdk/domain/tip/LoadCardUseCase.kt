/*
 * Sends a card load request to the tip repository and collects its response flow on the injected
 * IO dispatcher. The request carries an activity id, a Base64 request body, a key reference and a
 * signature.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LoadCardUseCase @Inject constructor(
    private val tipRepository: ITipRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun execute(
        activityId: String,
        requestBase64: String,
        keyRef: String,
        signature: String
    ): Flow<MessLoadResponse> {
        // Arguments are passed by position, so their order must match loadCard's parameter order.
        return tipRepository.loadCard(
            activityId,
            requestBase64,
            keyRef,
            signature
        ).flowOn(ioDispatcher)
    }
}
