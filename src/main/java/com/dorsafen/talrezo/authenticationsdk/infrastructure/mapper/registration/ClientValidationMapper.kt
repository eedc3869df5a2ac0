/*
 * Converts between the registration domain and the client-validation API: the domain request is
 * cut down to its tin, and the API response becomes a domain model whose contact kind is a typed
 * enum.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.registration

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ValidateClientRequestModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.enums.ContactType
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.request.ValidateClientApiRequest
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.response.ValidateClientApiResponse
import javax.inject.Inject

class ClientValidationMapper @Inject constructor() {
    /**
     * ContactType.valueOf accepts only an exact constant name, so any other contactType string
     * from the server throws IllegalArgumentException here.
     */
    fun mapToClientValidationModel(entity: ValidateClientApiResponse) = ClientValidationModel(
        contactType = ContactType.valueOf(entity.contactType),
        contactMasked = entity.contactMasked
    )

    fun mapToValidateClientApiRequest(payload: ValidateClientRequestModel) = ValidateClientApiRequest(
       tin = payload.tin
    )
}
