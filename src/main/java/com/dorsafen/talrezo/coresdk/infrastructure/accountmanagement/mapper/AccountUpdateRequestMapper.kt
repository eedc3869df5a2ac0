/*
 * Turns a domain account update request into the API request body, which carries only the phone
 * number and an optional primary-profile patch.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.AccountUpdateApiRequest

import javax.inject.Inject

internal class AccountUpdateRequestMapper @Inject constructor(
    private val primaryProfilePatchRequestMapper: PrimaryProfilePatchRequestMapper
) {
    fun mapToAccountUpdateApiRequest(entity: AccountUpdateRequest) = with(entity) {
        AccountUpdateApiRequest(
            phoneNumber = phoneNumber,
            primaryProfile = primaryProfile?.let {
                primaryProfilePatchRequestMapper.mapToPrimaryProfilePatchApiRequest(it)
            }
        )
    }
}
