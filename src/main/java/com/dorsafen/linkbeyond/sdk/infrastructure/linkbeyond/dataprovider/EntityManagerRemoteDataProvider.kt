/*
 * Fetches the merchant's information from the entity-manager API as a flow that emits one
 * LBMerchant. It fails with MerchantUnknownException when the response carries any error code
 * other than NO_ERROR, and every failure passes through the network throwable mapper.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.exception.MerchantUnknownException
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.entitymanager.mapToLBMerchant
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.EntityManagerApiService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EntityManagerRemoteDataProvider(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    private val entityManagerApiService: EntityManagerApiService,
) {

    @Throws(MerchantUnknownException::class)
    suspend fun merchantInfo(merchantId: String): Flow<LBMerchant> {

        // The flow is cold: nothing is requested until it is collected, and each collection makes
        // a new call.
        return flow {
            val response = entityManagerApiService.merchantInfo()

            if (response.errorCode != ErrorCode.NO_ERROR) {
                throw MerchantUnknownException()
            }

            // The service call takes no id; merchantId is only handed to the mapper for the
            // resulting LBMerchant.
            val merchant = response.mapToLBMerchant(merchantId)
            emit(merchant)

        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

}
