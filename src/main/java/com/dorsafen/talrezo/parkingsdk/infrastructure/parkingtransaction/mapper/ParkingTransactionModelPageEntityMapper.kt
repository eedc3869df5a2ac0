/*
 * Plugs transaction mapping into the shared PageEntityMapper for paged API results. Only the
 * page's items are converted, through ParkingTransactionMapper.mapItems, and an item with neither
 * a session id nor a pass id throws for the whole page.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingTransactionApiResponse
import javax.inject.Inject

internal class ParkingTransactionModelPageEntityMapper @Inject constructor(
    private val parkingTransactionMapper: ParkingTransactionMapper
) : PageEntityMapper<List<ParkingTransactionApiResponse>, List<ParkingTransactionModel>>() {

    override fun mapItems(
        apiPage: ApiPage<List<ParkingTransactionApiResponse>>
    ): List<ParkingTransactionModel> = parkingTransactionMapper
        .mapItems(apiPage.items)
}
