/*
 * Requests one page of the deprecated benefits list from the injected service. The call is wrapped
 * in a cold flow whose errors pass through mapThrowable with the network mapper, the same pattern
 * as the non-deprecated provider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.benefits

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits.DeprecatedBenefitsService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.request.DeprecatedBenefitsListRequestRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.DeprecatedBenefitsListRemoteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeprecatedBenefitsRemoteProvider @Inject constructor(
    private val service: DeprecatedBenefitsService,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {
    /**
     * pageNumber may be null and is passed on unchanged, while pageSize is required. The flow
     * emits one ApiPage, so collecting it twice sends two requests.
     */
    fun getBenefitsList(pageNumber: Int?, pageSize: Int): Flow<ApiPage<DeprecatedBenefitsListRemoteEntity>> = flow {
        // The request body is built inside the flow, so each collection creates a fresh one from
        // the captured arguments.
        val requestBody = DeprecatedBenefitsListRequestRemoteEntity(pageNumber, pageSize)
        emit(service.getBenefitsList(requestBody))
    }.mapThrowable(networkThrowableMapper)
}
