/*
 * Groups offer, card, publisher, merchant and location identifiers with a scooter, a service list
 * and coordinates, and every field is non-null.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class PinCardModel(
    val offerId: String,
    val cardId: String,
    val publisherId: String,
    val merchantId: String,
    val locationId: String,
    val scooter: ScooterModel,
    val serviceList: List<ServiceModel>,
    val coordinates: CoordinatesModel
): Serializable
