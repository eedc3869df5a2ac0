package com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import kotlinx.coroutines.flow.Flow

/**
 * Every lookup takes a CacheMode chosen per call; the use cases pass it through unchanged.
 */
interface ILookupCatalogRepository {

    /**
     * Method to retrieve categories model
     */
    fun getCategories(cacheMode: CacheMode): Flow<List<CategoryModel>>

    /**
     * Method to retrieve vehicle classes model
     */
    fun getVehicleClasses(cacheMode: CacheMode): Flow<List<VehicleClassModel>>

    /**
     * Method to retrieve modality types model
     */
    fun getModalityTypes(cacheMode: CacheMode): Flow<List<ModalityTypeModel>>

    /**
     * Method to retrieve service types model
     */
    fun getServiceTypes(cacheMode: CacheMode): Flow<List<ServiceTypeModel>>

    /**
     * Method to retrieve service type information
     */
    fun getServiceTypesInformation(
        cacheMode: CacheMode,
        serviceTypeId: Int?
    ): Flow<List<ServiceTypeAdditionalInformationModel>>
}
