/*
 * Serializable result pairing a user type that may be null with a required, non-null list of
 * digital services.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import java.io.Serializable

data class DigitalServicesDataModel(
    val userType: UserType?,
    val digitalServicesList: List<DigitalServiceModel>,
) : Serializable
