/*
 * One MapDetailModel case, holding display data for a map feature; every field except name and
 * additionalInfo is nullable, so consumers must handle absent values.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.model

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel

data class MapFeatureDetailModel(
    val name: String,
    val additionalInfo: String,
    val address: String?,
    val schedule: String?,
    val storeBookingId: String?,
    val informationTitle: String?,
    val informationItems: List<InformationItemModel>?,
    val informationItemsAdditionalDescription: String?,
) : MapDetailModel
