/*
 * Summarizes a profile by id, alias and lock flag; its type and service list are nullable, so
 * callers must handle them being absent.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ProfileType
import java.io.Serializable

data class ProfileSummaryModel(
    val profileId: String,
    val alias: String,
    val locked: Boolean,
    val type: ProfileType?,
    val digitalServices: List<DigitalServiceSummaryModel>?
) : Serializable
