/*
 * Holds one parking accelerator entry; its coordinates, district and street name are all non-null.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel

data class ParkingAcceleratorModel(
    val coordinates: CoordinatesModel,
    val district: String,
    val streetName: String
) : IAcceleratorModel
