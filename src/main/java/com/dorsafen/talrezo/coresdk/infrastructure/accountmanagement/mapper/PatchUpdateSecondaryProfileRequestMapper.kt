/*
 * Builds the API request for a secondary profile update from the domain request, carrying over
 * alias as its only field.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PatchUpdateSecondaryProfileRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.PatchUpdateSecondaryProfileApiRequest

import javax.inject.Inject

class PatchUpdateSecondaryProfileRequestMapper @Inject constructor() {
    fun mapToPatchUpdateSecondaryProfileApiRequest(entity: PatchUpdateSecondaryProfileRequest) =
        PatchUpdateSecondaryProfileApiRequest(
            alias = entity.alias
        )
}
