/*
 * Holds only the alias sent to update a secondary profile.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import java.io.Serializable

data class PatchUpdateSecondaryProfileRequest(
    val alias: String
) : Serializable
