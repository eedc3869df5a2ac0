/*
 * Encodes a card-load request from the product, card read, attributes, price, activity and profile
 * held in a LoadCardProcessEntity. It then signs each encoded request and emits it with its
 * signature and key reference. All repository work runs on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity
import com.dorsafen.talrezo.transportssdk.domain.tip.model.SignedRequestEntity
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SignRequestUseCase @Inject constructor(
    private val tipRepository: ITipRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The entity's nullable fields must already be set, because getLoadCardRequest's arguments are
     * read as soon as execute is called. A missing one throws NullPointerException there rather
     * than at collection.
     */
    fun execute(loadCardProcessEntity: LoadCardProcessEntity): Flow<SignedRequestEntity> =
        with(loadCardProcessEntity) {
            tipRepository.getLoadCardRequest(
                productId = messProductResponse!!.id,
                readId = cardReadResponse.id,
                attributes = messProductDataResponse!!.attributes!!,
                price = messProductDataResponse.getProductPrice()!!,
                transactionId = activityId!!,
                clientId = profileId!!
            )
        }.flatMapMerge { encodedRequest ->
            // Sign the encoded load request and pair it with the resulting signature
            tipRepository.signRequest(
                request = encodedRequest,
                activityId = loadCardProcessEntity.activityId!!,
                product = loadCardProcessEntity.messProductResponse!!,
                messProductDataResponse = loadCardProcessEntity.messProductDataResponse!!
            ).map {
                // flatMapMerge collects signing flows concurrently, so when several encoded
                // requests are emitted, these entities can arrive in a different order.
                SignedRequestEntity(
                    encodedRequest = encodedRequest,
                    signature =  it.signature,
                    keyReference = it.keyReference
                )
            }
        }.flowOn(ioDispatcher)
}
