/*
 * Acts as a flow collector that turns each pair of service type information and feature detail
 * into a MapFeatureDetailModel and writes it into the view model's state with the bottom sheet
 * content shown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapFeatureDetailModel
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureDetailCollector(private val viewModel: MapViewModel) : FlowCollector<Pair<List<ServiceTypeAdditionalInformationModel>, FeatureDetailModel>> {
    override suspend fun emit(
        value: Pair<List<ServiceTypeAdditionalInformationModel>, FeatureDetailModel>
    ) {
        // Pair order is list first and feature detail second, as combineFeatureDetail builds it.
        val (serviceTypeAdditionalInfo, featureDetail) = value

        // Only the first service type entry is read; an empty list leaves all three information
        // fields null, and a null or empty additionalInfo becomes an empty string.
        viewModel.updateState(
            viewModel.currentState.setFeatureDetails(
                shouldShowBottomSheetContent = true,
                mapDetailModel = MapFeatureDetailModel(
                    name = featureDetail.name,
                    additionalInfo = featureDetail.additionalInfo?.firstOrNull() ?: "",
                    address = featureDetail.address,
                    schedule = featureDetail.schedule,
                    storeBookingId = featureDetail.storeBookingId,
                    informationTitle = serviceTypeAdditionalInfo.firstOrNull()?.informationTitle,
                    informationItems = serviceTypeAdditionalInfo.firstOrNull()?.informationItems,
                    informationItemsAdditionalDescription = serviceTypeAdditionalInfo.firstOrNull()?.informationItemsAdditionalDescription
                )
            )
        )
    }
}
