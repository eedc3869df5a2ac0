/*
 * Converts tariff API entries into TariffsModel, copying chargedDuration, duration and cost. The
 * two entry points differ only in whether the input list may be null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.TariffsApiResponse

import javax.inject.Inject

class TariffsMapper @Inject constructor() {

    /**
     * A null tariffs list gives null, so the off-street detailed model can carry no tariffs.
     */
    fun mapToListOfSPTariffsModelForOffStreet(
        tariffs: List<TariffsApiResponse>?
    ) = tariffs?.map {
        TariffsModel(chargedDuration = it.chargedDuration, duration = it.duration, cost = it.cost)
    }

    /**
     * Requires a non-null list. OnStreetParkMapper checks for null before calling.
     */
    fun mapToListOfSPTariffsModelForOnStreet(
        tariffs: List<TariffsApiResponse>
    ) = tariffs.map {
        TariffsModel(chargedDuration = it.chargedDuration, duration = it.duration, cost = it.cost)
    }
}
