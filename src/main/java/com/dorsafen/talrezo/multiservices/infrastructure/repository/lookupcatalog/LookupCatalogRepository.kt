/*
 * Exposes the lookup catalog (categories, service types and their extra information, modality
 * types, vehicle classes) by forwarding each request to LookupCatalogProvider. Every method takes
 * the caller's CacheMode and passes it on unchanged, so caching is decided by the caller's value
 * and the provider, not here. The repository keeps no state of its own.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.lookupcatalog

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.lookupcatalog.LookupCatalogProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LookupCatalogRepository @Inject constructor(
    private val lookupCatalogProvider: LookupCatalogProvider
) : ILookupCatalogRepository {
    override fun getCategories(
        cacheMode: CacheMode
    ): Flow<List<CategoryModel>> {
        return lookupCatalogProvider.getCategories(
            cacheMode = cacheMode
        )
    }

    override fun getServiceTypes(
        cacheMode: CacheMode
    ): Flow<List<ServiceTypeModel>> {
        return lookupCatalogProvider.getServiceTypes(
            cacheMode = cacheMode
        )
    }

    /**
     * serviceTypeId is nullable and forwarded as given. Null is not replaced with a default here,
     * so what a null id returns depends on the provider.
     */
    override fun getServiceTypesInformation(
        cacheMode: CacheMode,
        serviceTypeId: Int?
    ): Flow<List<ServiceTypeAdditionalInformationModel>> {
        return lookupCatalogProvider.getServiceTypesInformation(
            cacheMode = cacheMode,
            serviceTypeId = serviceTypeId
        )
    }

    override fun getModalityTypes(
        cacheMode: CacheMode
    ): Flow<List<ModalityTypeModel>> {
        return lookupCatalogProvider.getModalityTypes(
            cacheMode = cacheMode
        )
    }

    /**
     * Like the other reads, this returns the provider's Flow directly, so its emissions and errors
     * pass through untouched.
     */
    override fun getVehicleClasses(
        cacheMode: CacheMode
    ): Flow<List<VehicleClassModel>> {
        return lookupCatalogProvider.getVehicleClasses(
            cacheMode = cacheMode
        )
    }
}
