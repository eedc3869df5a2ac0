/*
 * Holds a primary profile's lock flag, id, alias, additive status, contract number and an optional
 * digital service list as one Java-serializable value.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import java.io.Serializable

data class PrimaryProfileModel(
    val locked: Boolean,
    val profileId: String,
    val alias: String,
    val additiveStatus: AdditiveStatus,
    val contractNumber: Long,
    val digitalServices: List<PrimaryDigitalServiceModel>?
) : Serializable
