/*
 * Fetches lookup catalog data (categories, service types, service type information, modality types
 * and vehicle classes) from a remote service and turns the responses into domain models. Every
 * method builds a cold flow that makes one service call when collected, emits that single
 * response, converts it with the matching mapper, and finally passes it through mapThrowable with
 * coreNetworkThrowableMapper. No state is shared between calls, and collecting the same flow again
 * repeats the request.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.api.LookupCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.CategoryMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ModalityTypeMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeAdditionalInformationMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.VehicleClassMapper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each mapper serves one method, and the service is injected as a Lazy so it is only obtained when
 * a flow is first collected.
 */
class CoreLookupCatalogRemoteProvider @Inject constructor(
    private val coreNetworkThrowableMapper: CoreNetworkThrowableMapper,
    private val lookupCatalogService: Lazy<LookupCatalogService>,
    private val categoryMapper: CategoryMapper,
    private val serviceTypeMapper: ServiceTypeMapper,
    private val serviceTypeInformationMapper: ServiceTypeAdditionalInformationMapper,
    private val modalityTypeMapper: ModalityTypeMapper,
    private val vehicleClassMapper: VehicleClassMapper
) {
    /**
     * All four arguments are nullable and are forwarded unchanged, so any defaults for a null
     * filter, language, page or size are decided by the service.
     */
    fun getCategories(
        name: String?,
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<CategoryModel>>> =
        flow {
            // The call sits inside the flow builder, so nothing runs until collection, and each
            // new collection sends a fresh request.
            val response = lookupCatalogService.get().getCategories(
                name,
                language,
                page,
                size
            )
            // Emits exactly one value; the mapper below turns the paged response into a PageEntity
            // of models.
            emit(response)
        }
            .map { categoryMapper.mapPage(it) }
            .mapThrowable(coreNetworkThrowableMapper)

    fun getServiceTypes(
        name: String?,
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ServiceTypeModel>>> =
        flow {
            val response = lookupCatalogService.get().getServiceTypes(
                name,
                language,
                page,
                size
            )
            emit(response)
        }
            .map { serviceTypeMapper.mapPage(it) }
            .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Only this method gives name a default of null, so callers may leave out the name filter.
     */
    fun getServiceTypesInformation(
        name: String? = null,
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ServiceTypeAdditionalInformationModel>>> =
        flow {
            val response = lookupCatalogService.get().getServiceTypesInformation(
                name,
                language,
                page,
                size
            )
            emit(response)
        }
            .map { serviceTypeInformationMapper.mapPage(it) }
            .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Unlike the other paged lookups, this one takes no name filter.
     */
    fun getModalityTypes(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ModalityTypeModel>>> =
        flow {
            val response = lookupCatalogService.get().getModalityTypes(
                language,
                page,
                size
            )
            emit(response)
        }
            .map { modalityTypeMapper.mapPage(it) }
            .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Returns a plain list with no paging.
     */
    fun getVehicleClasses(
        language: String?
    ): Flow<List<VehicleClassModel>> =
        flow {
            val response = lookupCatalogService.get().getVehicleClasses(language)
            // A null response is turned into an empty list by orEmpty before mapping, so the flow
            // emits an empty list instead of passing null to the mapper.
            emit(response)
        }
            .map { vehicleClassMapper.mapApiResponseToModelList(it.orEmpty()) }
            .mapThrowable(coreNetworkThrowableMapper)
}
