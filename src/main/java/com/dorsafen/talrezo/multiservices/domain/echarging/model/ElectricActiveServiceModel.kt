/*
 * Pairs an active service with an optional available profile, so anyone reading this value must
 * handle a null profile.
 */
package com.dorsafen.talrezo.multiservices.domain.echarging.model

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel

data class ElectricActiveServiceModel(
    val service: ActiveServicesModel,
    val profile: AvailableProfileModel?,
)
