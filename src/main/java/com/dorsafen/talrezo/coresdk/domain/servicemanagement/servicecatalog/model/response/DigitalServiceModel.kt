/*
 * Serializable digital service keyed by a numeric type id and a name, whose profile list defaults
 * to null.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response

import java.io.Serializable

data class DigitalServiceModel(
    val serviceTypeId: Int,
    val name: String,
    val availableProfiles: List<AvailableProfileModel>? = null,
) : Serializable
