/*
 * Carries an optional phone number and primary profile patch for an account update.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import java.io.Serializable

data class AccountUpdateRequest(
    val phoneNumber: String?,
    val primaryProfile: PrimaryProfilePatchRequest?
) : Serializable
