/*
 * Wraps the central-messages count request in a cold Flow. The service call runs only when the
 * flow is collected and emits its single response. Any error thrown is passed to mapThrowable with
 * the network throwable mapper.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.centralmessages

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.centralmessages.CentralMessagesService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.centralmessages.response.CentralMessagesApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CentralMessagesRemoteProvider @Inject constructor(
    private val service: CentralMessagesService,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {

    fun getCount(
        status: List<String>
    ): Flow<CentralMessagesApiResponse> = flow {
        // Each collection makes a fresh service call and emits exactly one value.
        emit(service.getCount(status))
    }.mapThrowable(mapper = networkThrowableMapper)

}
