/*
 * Copies the alias and contract id of a primary profile patch from the domain request into the API
 * request; the mapping goes one way only.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PrimaryProfilePatchRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.PrimaryProfilePatchApiRequest
import javax.inject.Inject

internal class PrimaryProfilePatchRequestMapper @Inject constructor() {
    fun mapToPrimaryProfilePatchApiRequest(entity: PrimaryProfilePatchRequest): PrimaryProfilePatchApiRequest =
        PrimaryProfilePatchApiRequest(
            alias = entity.alias,
            contractId = entity.contractId
        )
}
