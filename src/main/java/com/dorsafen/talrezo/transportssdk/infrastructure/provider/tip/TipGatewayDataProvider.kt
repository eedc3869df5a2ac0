/*
 * Calls the remote tip gateway to fetch an authorization token and to sign requests. Each call is
 * wrapped in a flow that emits one value and routes failures through
 * TransportsNetworkThrowableMapper via mapThrowable. The service is resolved through Lazy.get()
 * inside the flow, so it is only created when a flow is collected.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.transportssdk.domain.tip.model.SignRequestModel
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TipGatewayService
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TransportsNetworkThrowableMapper
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper.SignRequestMapper
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.SignRequestApiRequest
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TipGatewayDataProvider @Inject constructor(
    private val tipGatewayService: Lazy<TipGatewayService>,
    private val networkThrowableMapper: TransportsNetworkThrowableMapper,
    private val signRequestMapper: SignRequestMapper,
) {

    fun getAuthorization(): Flow<String> {
        return flow {
            // Only the authorization field of the token response is emitted.
            val response = tipGatewayService.get().getToken().authorization

            emit(response)
        }.mapThrowable(networkThrowableMapper)
    }

    fun signRequest(requestData: SignRequestApiRequest): Flow<SignRequestModel> {
        return flow {
            // The raw API response is converted by SignRequestMapper before emission, so a failure
            // in either the call or the mapping reaches the same mapThrowable stage.
            val response = tipGatewayService.get().signRequest(requestData)

            emit(signRequestMapper.map(response))
        }.mapThrowable(networkThrowableMapper)
    }
}
