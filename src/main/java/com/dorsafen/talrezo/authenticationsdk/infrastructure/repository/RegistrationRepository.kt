/*
 * Bridges the domain registration contract to the remote provider. The domain request model is
 * mapped to an API request, sent through ClientRegistrationRemoteProvider, and each API response
 * is mapped back to a ClientValidationModel by the same ClientValidationMapper.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ValidateClientRequestModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.repository.IRegistrationRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.registration.ClientValidationMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.registration.ClientRegistrationRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RegistrationRepository @Inject constructor(
    private val registrationProvider: ClientRegistrationRemoteProvider,
    private val mapper: ClientValidationMapper,
) : IRegistrationRepository {
    override fun validateClientForRegistration(payload: ValidateClientRequestModel): Flow<ClientValidationModel> {
        // Mapping runs immediately when this method is called, so a mapper failure is thrown here
        // instead of surfacing inside the returned flow.
        val request = mapper.mapToValidateClientApiRequest(payload)
        return registrationProvider.validateClientForRegistration(request)
            .map {
                mapper.mapToClientValidationModel(it)
            }
    }
}
