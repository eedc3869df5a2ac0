/*
 * Copies quantity and unit from the API consumption response into ConsumptionModel field for
 * field. Both the active-service mapper and the transaction history mapper use it.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.ConsumptionApiResponse
import javax.inject.Inject

class ConsumptionMapper @Inject constructor() {

    fun mapToConsumptionModel(consumption: ConsumptionApiResponse): ConsumptionModel {
        return ConsumptionModel(
            quantity = consumption.quantity,
            unit = consumption.unit
        )
    }
}
