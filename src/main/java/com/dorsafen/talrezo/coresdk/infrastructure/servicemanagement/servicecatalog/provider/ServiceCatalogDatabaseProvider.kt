/*
 * Stores and reads the digital service catalog through the DAO, and uses the mapper to convert
 * between domain models and database entities in both directions. A write maps each model to an
 * entity and hands them all to the DAO in one vararg call. Reads return a Flow that drops
 * consecutive identical entity lists before mapping them. Deletion is wrapped in a cold flow, so
 * it runs only when collected.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao.ServiceCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.DigitalServiceEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class ServiceCatalogDatabaseProvider @Inject constructor(
    private val serviceCatalogDao: ServiceCatalogDao,
    private val digitalServiceEntityMapper: DigitalServiceEntityMapper,
) {
    suspend fun setDigitalServices(
        services: List<DigitalServiceModel>
    ) {
        // Keeps input order, one entity per model; an empty list gives an empty array, so the DAO
        // is still called with no arguments.
        val entities = services
            .map { digitalServiceEntityMapper.mapToDigitalServiceEntity(it) }

        // The spread turns the list into vararg arguments, e.g. three models become three entity
        // arguments in one call.
        serviceCatalogDao.setDigitalServices(*entities.toTypedArray())
    }

    fun getDigitalServices(): Flow<List<DigitalServiceModel>> =
        serviceCatalogDao.getDigitalServices()
            .distinctUntilChanged()
            .map {
                digitalServiceEntityMapper.mapToDigitalServiceModelList(it)
            }

    fun deleteAllDigitalServices(): Flow<Unit> =
        flow {
            // Runs again on every collection; if it throws, Unit is never emitted and the
            // exception reaches the collector.
            serviceCatalogDao.deleteAll()
            emit(Unit)
        }
}
