/*
 * Bridges the lookup catalog's database access object and the domain models: read methods return
 * the DAO's query streams with each emitted entity list mapped to a model list, while write
 * methods wrap a single DAO call in a cold flow. The write flows emit one Unit after the DAO call
 * returns, so callers can chain them with other flows and know the operation finished. Each entity
 * type has its own mapper, and the provider holds no state of its own.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao.LookupCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.CategoryMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ModalityTypeMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeAdditionalInformationEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.VehicleClassMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CoreLookupCatalogDatabaseProvider @Inject constructor(
    private val lookupCatalogDao: LookupCatalogDao,
    private val categoryMapper: CategoryMapper,
    private val serviceTypeMapper: ServiceTypeMapper,
    private val modalityTypeMapper: ModalityTypeMapper,
    private val vehicleClassMapper: VehicleClassMapper,
    private val serviceTypeAdditionalInformationEntityMapper: ServiceTypeAdditionalInformationEntityMapper
) {
    /**
     * Mapping runs for every list the DAO stream emits, so subscribers receive fresh model lists
     * whenever the DAO emits again.
     */
    fun getCategories() = lookupCatalogDao.getCategories().map { categoryMapper.mapEntityToModelList(it) }

    fun getServiceTypes() = lookupCatalogDao.getServiceTypes().map { serviceTypeMapper.mapEntityToModelList(it) }

    /**
     * The nullable id is handed to the DAO unchanged; how a null id filters rows is decided by
     * that query.
     */
    fun getServiceTypeInformation(id: Int?) = lookupCatalogDao.getServiceTypeInformation(id).map { serviceTypeAdditionalInformationEntityMapper.mapToModelList(it) }

    fun getModalityTypes() = lookupCatalogDao.getModalityTypes().map { modalityTypeMapper.mapEntityToModelList(it) }

    fun getVehicleClasses() = lookupCatalogDao.getVehicleClasses().map { vehicleClassMapper.mapEntityToModelList(it) }

    /**
     * The flow is cold, so nothing is inserted until it is collected, and collecting it twice
     * inserts twice; if the DAO throws, Unit is never emitted and the exception reaches the
     * collector.
     */
    fun insertAllCategories(categories: List<CategoryModel>) = flow {
        // The spread operator turns the mapped list into varargs; an empty input list calls the
        // DAO with zero entities.
        lookupCatalogDao.insertCategories(
            *categoryMapper.mapToEntityList(categories).toTypedArray()
        )
        emit(Unit)
    }

    fun insertAllServiceTypes(serviceTypes: List<ServiceTypeModel>) = flow {
        lookupCatalogDao.insertServiceTypes(
            *serviceTypeMapper.mapToEntityList(serviceTypes).toTypedArray()
        )
        emit(Unit)
    }

    fun insertAllServiceTypesInformation(serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>) = flow {
        lookupCatalogDao.insertServiceTypesInformation(
            *serviceTypeAdditionalInformationEntityMapper.mapToEntityList(
                serviceTypesInformation
            ).toTypedArray()
        )
        emit(Unit)
    }

    fun insertAllModalityTypes(modalityTypes: List<ModalityTypeModel>) = flow {
        lookupCatalogDao.insertModalityTypes(
            *modalityTypeMapper.mapToEntityList(modalityTypes).toTypedArray()
        )
        emit(Unit)
    }

    fun insertAllVehicleClasses(vehicleClasses: List<VehicleClassModel>) = flow {
        lookupCatalogDao.insertVehicleClasses(
            *vehicleClassMapper.mapToEntityList(vehicleClasses).toTypedArray()
        )
        emit(Unit)
    }

    /**
     * Like the inserts, the table is cleared only when the returned flow is collected, not when
     * this method is called.
     */
    fun deleteAllCategories() = flow {
        lookupCatalogDao.deleteAllCategories()
        emit(Unit)
    }

    fun deleteAllServiceTypes() = flow {
        lookupCatalogDao.deleteAllServiceTypes()
        emit(Unit)
    }

    fun deleteAllModalityTypes() = flow {
        lookupCatalogDao.deleteAllModalityTypes()
        emit(Unit)
    }

    fun deleteAllVehicleClasses() = flow {
        lookupCatalogDao.deleteAllVehicleClasses()
        emit(Unit)
    }

    /**
     * Same pattern as the other deletes.
     */
    fun deleteAllServiceTypeAdditionalInformation() = flow {
        lookupCatalogDao.deleteAllServiceTypeAdditionalInformation()
        emit(Unit)
    }
}
