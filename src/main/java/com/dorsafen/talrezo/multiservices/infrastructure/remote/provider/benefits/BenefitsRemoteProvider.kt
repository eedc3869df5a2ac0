/*
 * Wraps each benefits endpoint of the injected service in a cold flow that emits a single value.
 * Nothing is requested until a collector subscribes, and each new collection calls the service
 * again. All four flows go through mapThrowable with the same network mapper, so they share one
 * error path.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.benefits

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits.BenefitsService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsBalanceApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsSummaryApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsVouchersApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.CollaboratorsQrCodesApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class BenefitsRemoteProvider @Inject constructor(
    private val service: BenefitsService,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {
    /**
     * The service call runs inside the flow builder, so anything it throws reaches mapThrowable
     * rather than the caller of this method.
     */
    fun getBenefitsSummary(): Flow<BenefitsSummaryApiResponse> = flow {
        emit(service.getBenefitsSummary())
    }.mapThrowable(networkThrowableMapper)

    fun getBenefitsBalance(): Flow<BenefitsBalanceApiResponse> = flow {
        emit(service.getBenefitsBalance())
    }.mapThrowable(networkThrowableMapper)

    fun getBenefitsVouchers(): Flow<BenefitsVouchersApiResponse> = flow {
        emit(service.getVouchers())
    }.mapThrowable(networkThrowableMapper)

    /**
     * Like the other methods, this flow emits once and then completes; collecting it a second time
     * repeats the QR code request.
     */
    fun getCollaboratorsQrCode(): Flow<CollaboratorsQrCodesApiResponse> = flow {
        emit(service.getQrCodes())
    }.mapThrowable(networkThrowableMapper)
}
