/*
 * Declares the operations on an account's digital services. It lists them with a cache mode and
 * activates, deactivates or reactivates them by numeric service type id. It switches complementary
 * services on and off by string id and reads energy tariff options from roaming details. Every
 * operation returns a Flow, so its result reaches callers only when they collect it.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.RoamingDetailsModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import kotlinx.coroutines.flow.Flow

interface IServiceManagementRepository {
    /**
     * The cacheMode value comes from GetDigitalServicesUseCase, which defaults it to
     * CACHE_FIRST_MODE.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>>

    fun deactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>

    /**
     * Unlike deactivation and reactivation, activation takes a request body and emits only Unit
     * instead of a PrimaryDigitalServiceModel.
     */
    fun activateDigitalServiceById(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit>

    fun activateComplementaryService(
        serviceId: String
    ): Flow<Unit>

    fun deactivateComplementaryService(
        serviceId: String
    ): Flow<Unit>

    fun getEnergyTariffOptions(roamingDetails: RoamingDetailsModel): Flow<TariffOptions>
}
