/*
 * Sends requests for energy tariff options to a single injected use case and returns its Flow of
 * ElectricDataModel untouched.
 */
package com.dorsafen.talrezo.coresdk.application.servicemanagement

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.usecase.GetEnergyTariffOptionsUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ServiceLookupManager @Inject constructor(
    private val getEnergyTariffOptionsUseCase: GetEnergyTariffOptionsUseCase
) {

    /**
     * Calls execute on the use case with no arguments and returns its result directly.
     */
    fun getEnergyTariffOptions(): Flow<ElectricDataModel> {
        return getEnergyTariffOptionsUseCase.execute()
    }
}
