/*
 * Declares the lookup catalog operations that the use cases in this package delegate to. Each read
 * returns a Flow of a list of one model type, filtered by optional name or language arguments.
 * Most reads also take a CacheMode. Clearing returns a Flow of Unit instead of data.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import kotlinx.coroutines.flow.Flow

interface ICoreLookupCatalogRepository {

    fun getCategories(
        cacheMode: CacheMode,
        name: String?,
        language: String?,
    ): Flow<List<CategoryModel>>

    fun getServiceTypes(
        cacheMode: CacheMode,
        name: String?,
        language: String?,
    ): Flow<List<ServiceTypeModel>>

    /**
     * Unlike the other reads, cacheMode comes last here, and the optional id selects which service
     * type's information is wanted.
     */
    fun getServiceTypesInformation(
        id: Int?,
        language: String?,
        cacheMode: CacheMode,
    ): Flow<List<ServiceTypeAdditionalInformationModel>>

    /**
     * The only read without a CacheMode, so callers cannot choose cache behaviour for a search.
     */
    fun searchServiceTypesInformation(
        name: String?,
        language: String?,
    ): Flow<List<ServiceTypeAdditionalInformationModel>>

    fun getVehicleClasses(
        cacheMode: CacheMode,
        language: String?,
    ): Flow<List<VehicleClassModel>>

    fun getModalityTypes(
        cacheMode: CacheMode,
        language: String?,
    ): Flow<List<ModalityTypeModel>>

    /**
     * Takes no filters and emits Unit rather than catalog data.
     */
    fun clearData(): Flow<Unit>
}
