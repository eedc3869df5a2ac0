/*
 * Serves the domain electric data request by taking the provider's flow and converting each
 * emitted response into the domain model with the electric data mapper. Nothing is cached here, so
 * each collection makes a new remote call through the provider.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.repository

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.repository.IServiceLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.mapper.ElectricDataMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.provider.ServiceLookupCatalogRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ServiceLookupCatalogRepository @Inject constructor(
    private val serviceLookupCatalogRemoteProvider: ServiceLookupCatalogRemoteProvider,
    private val electricDataMapper: ElectricDataMapper
) : IServiceLookupCatalogRepository {

    /**
     * The language value, null included, goes to the provider unchanged.
     */
    override fun getElectricData(language: String?): Flow<ElectricDataModel> {
        // This map step runs once for each emitted response and does not catch errors, so failures
        // from the provider flow reach the collector.
        return serviceLookupCatalogRemoteProvider.getElectricData(language).map {
            electricDataMapper.mapToElectricDataModel(it)
        }
    }
}
