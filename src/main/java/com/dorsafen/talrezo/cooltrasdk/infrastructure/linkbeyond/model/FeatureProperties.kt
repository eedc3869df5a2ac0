/*
 * Map feature properties: the offers at one point, with empty locationId and name by default and
 * the COOLTRA service type id unless given.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers

data class FeatureProperties(
    val offers: List<Offers>,
    val locationId: String = "",
    val name: String = "",
    val serviceTypeId: Int = DigitalServiceType.COOLTRA.id
)
