/*
 * Builds the detailed on-street parking model from its API response, copying plain fields as they
 * are and converting the tariff and pass-type lists. Tariffs go through the injected
 * TariffsMapper, while pass types use a private extension in this class.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OnStreetParkDetailedApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.PassTypesApiResponse

import javax.inject.Inject

class OnStreetParkMapper @Inject constructor(
    private val tariffsMapper: TariffsMapper
) {

    fun mapToOnStreetParkDetailedModel(
        detailedModel: OnStreetParkDetailedApiResponse
    ) = OnStreetParkDetailedModel(
        id = detailedModel.id,
        zoneDateTime = detailedModel.zoneDateTime,
        name = detailedModel.name,
        zone = detailedModel.zone,
        operator = detailedModel.operator,
        onStreetParkInfo = detailedModel.onStreetParkInfo,
        tariffs = detailedModel.tariffs?.let {
            // Runs only when tariffs is non-null, because the on-street tariff mapper accepts only
            // a non-null list. If the list is missing, the model gets null tariffs.
            tariffsMapper.mapToListOfSPTariffsModelForOnStreet(it)
        },
        tariffInfo = detailedModel.tariffInfo,
        passTypes = detailedModel.passTypes.mapToListOfPassTypesModel()
    )

    /**
     * Declared on a nullable receiver so that a missing passTypes list maps to null. Each entry
     * keeps its passTypeId, name and cost.
     */
    private fun List<PassTypesApiResponse>?.mapToListOfPassTypesModel() =
        this?.map {
            AvailablePassModel(
                passTypeId = it.passTypeId,
                name = it.name,
                cost = it.cost
            )
        }
}
