/*
 * Passes lookup catalog requests through to the core lookup manager, one method per catalog:
 * categories, service types, service type information, modality types and vehicle classes. Each
 * call forwards the caller's CacheMode and returns the manager's flow unchanged. Unlike the
 * highway and route providers, no throwable mapping is applied, so errors from these flows reach
 * collectors as the manager raises them.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.lookupcatalog

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The class holds no state beyond the injected manager, so its methods can be called in any order.
 */
class LookupCatalogProvider @Inject constructor(
    private val coreLookupManager: CoreLookupManager
) {
    fun getCategories(
        cacheMode: CacheMode
    ): Flow<List<CategoryModel>> {
        return coreLookupManager.getCategories(
            cacheMode = cacheMode
        )
    }

    fun getServiceTypes(
        cacheMode: CacheMode
    ): Flow<List<ServiceTypeModel>> {
        return coreLookupManager.getServiceTypes(
            cacheMode = cacheMode
        )
    }

    /**
     * serviceTypeId is nullable and is passed on as the manager's id argument without checks, so
     * whether null means all entries or none is decided entirely by the manager.
     */
    fun getServiceTypesInformation(
        cacheMode: CacheMode,
        serviceTypeId: Int?
    ): Flow<List<ServiceTypeAdditionalInformationModel>> {
        // Named arguments map serviceTypeId to id, so reordering the manager's parameters would
        // not silently swap values here.
        return coreLookupManager.getServiceTypesInformation(
            id = serviceTypeId,
            cacheMode = cacheMode
        )
    }

    fun getModalityTypes(
        cacheMode: CacheMode
    ): Flow<List<ModalityTypeModel>> {
        return coreLookupManager.getModalityTypes(
            cacheMode = cacheMode
        )
    }


    fun getVehicleClasses(
        cacheMode: CacheMode
    ): Flow<List<VehicleClassModel>> {
        return coreLookupManager.getVehicleClasses(
            cacheMode = cacheMode
        )
    }
}
