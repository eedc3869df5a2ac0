/*
 * Serializable profile record with a required id and alias, plus a list of shared digital services
 * that may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

data class SecondaryProfileModel(
    val profileId: String,
    val alias: String,
    val sharedDigitalServices: List<ProfileSharedDigitalServiceModel>?
): Serializable
