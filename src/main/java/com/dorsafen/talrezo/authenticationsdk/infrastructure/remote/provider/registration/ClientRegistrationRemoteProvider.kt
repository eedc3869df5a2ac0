/*
 * Wraps the client-registration validation call in a cold Flow, so the remote request runs only
 * when a collector subscribes. Any failure is routed through mapThrowable with the authentication
 * network throwable mapper.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.registration

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.AuthenticationNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.registration.ClientRegistrationService
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.request.ValidateClientApiRequest
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.response.ValidateClientApiResponse
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClientRegistrationRemoteProvider @Inject internal constructor(
    private val clientRegistrationService: Lazy<ClientRegistrationService>,
    private val networkThrowableMapper: AuthenticationNetworkThrowableMapper,
) {
    fun validateClientForRegistration(payload: ValidateClientApiRequest): Flow<ValidateClientApiResponse> {
        return flow {
            // clientRegistrationService.get() resolves the dagger Lazy on first collection rather
            // than at injection, so creating this provider does not create the service; each
            // collection sends one request and emits its single response.
            emit(clientRegistrationService.get().validateClientForRegistration(payload))
        }.mapThrowable(networkThrowableMapper)
    }
}
