/*
 * Declares the contract that the service-catalog use cases call for every read and write on
 * digital and complementary services. Each operation returns a Flow. Every use case in this
 * package applies its dispatcher with flowOn, except the clear-data one, which returns the
 * repository's flow unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ServiceUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.Flow

interface IServiceCatalogRepository {
    /**
     * GetDigitalServicesUseCase passes cacheMode through untouched, so how cached and remote data
     * are chosen is left to the implementation.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>>
    fun getUserType(): Flow<UserType>
    fun clearData(): Flow<Unit>
    fun activateDigitalServiceById(serviceTypeId: Int, activateServiceRequest: ActivateServiceRequest): Flow<Unit>
    fun activateComplementaryServiceById(serviceId: String): Flow<Unit>
    /**
     * Deactivate and reactivate take an Int type id and emit a PrimaryDigitalServiceModel. The
     * complementary variants are keyed by a String id and emit Unit.
     */
    fun deactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>
    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>
    fun deactivateComplementaryServiceById(serviceId: String): Flow<Unit>
    fun updateDigitalServiceById(serviceTypeId: Int, serviceUpdateRequest: ServiceUpdateRequest): Flow<Unit>
    fun addAdditive(iai: String): Flow<Unit>
    /**
     * page and size are nullable, and GetAvailableProfilesUseCase defaults both to null, so an
     * implementation must accept calls with no paging values. serviceUsageDate is a plain String
     * whose format is not checked at this level.
     */
    fun getAvailableProfileList(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<AvailableProfileModel>>>
}
