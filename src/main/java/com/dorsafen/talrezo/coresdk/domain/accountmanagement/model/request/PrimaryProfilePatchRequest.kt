/*
 * Optional alias and contract id for patching the primary profile.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import java.io.Serializable

data class PrimaryProfilePatchRequest(
    val alias: String?,
    val contractId: Long?
) : Serializable
