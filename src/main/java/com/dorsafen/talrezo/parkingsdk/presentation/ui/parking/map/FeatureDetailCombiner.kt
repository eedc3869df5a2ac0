/*
 * Pairs the additional service-type information list with an off-street parking detail, changing
 * neither. Because it is suspend, it fits where a suspending two-argument transform is required.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel

class FeatureDetailCombiner {
    suspend operator fun invoke(additionalInformation: List<ServiceTypeAdditionalInformationModel>, parkingDetail: OffStreetParkingDetailModel): Pair<List<ServiceTypeAdditionalInformationModel>, OffStreetParkingDetailModel> {
        return Pair(additionalInformation,parkingDetail)
    }
}
