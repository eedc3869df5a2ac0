/*
 * Domain contract the registration use case depends on: given a tin payload, it returns a Flow
 * emitting the client's validation result.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.registration.repository

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ValidateClientRequestModel
import kotlinx.coroutines.flow.Flow

interface IRegistrationRepository {

    fun validateClientForRegistration(payload: ValidateClientRequestModel) : Flow<ClientValidationModel>
}
