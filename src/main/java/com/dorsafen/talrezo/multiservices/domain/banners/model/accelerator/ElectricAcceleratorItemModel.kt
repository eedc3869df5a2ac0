/*
 * Holds one electric accelerator entry: a required street name, plus coordinates and availability
 * that may each be null.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType

data class ElectricAcceleratorItemModel(
    val coordinates: CoordinatesModel?,
    val streetName: String,
    val availability: ECAvailabilityType?,
)
