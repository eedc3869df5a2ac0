/*
 * Serializable record of a digital service, holding its type id, its name and an optional list of
 * domain-level profile models.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.entity

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import java.io.Serializable

data class DigitalServiceEntity (
    val serviceTypeId: Int,
    val availableProfiles: List<AvailableProfileModel>? = null,
    val name: String
): Serializable
