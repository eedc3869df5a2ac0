/*
 * Bridges the vehicle DAO and the domain layer: read methods drop consecutive duplicate DAO
 * emissions and map each remaining one to VehicleDetailsModel, while write methods map models to
 * entities and call the DAO inside a cold flow. No write happens until its returned flow is
 * collected.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehicleMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class VehiclesDatabaseProvider @Inject constructor(
    private val vehicleDao: VehicleDao,
    private val vehicleMapper: VehicleMapper
) {

    fun getAll(): Flow<List<VehicleDetailsModel>> {
        // Filtering before the map means a repeated, unchanged query result is neither mapped
        // again nor re-emitted.
        return vehicleDao.getAll()
            .distinctUntilChanged()
            .map(vehicleMapper::mapFromDBToListOfVehicleDetailsModel)
    }

    fun get(id: Long): Flow<VehicleDetailsModel> {
        return vehicleDao.get(id)
            .distinctUntilChanged()
            .map(vehicleMapper::mapToVehicleDetailsModel)
    }

    fun getAllUserOwned(): Flow<List<VehicleDetailsModel>> {
        return vehicleDao.getAllUserOwned()
            .distinctUntilChanged()
            .map(vehicleMapper::mapFromDBToListOfVehicleDetailsModel)
    }

    fun getAllExternalOwned(): Flow<List<VehicleDetailsModel>> {
        return vehicleDao.getAllExternalOwned()
            .distinctUntilChanged()
            .map(vehicleMapper::mapFromDBToListOfVehicleDetailsModel)
    }

    fun insert(vehicle: VehicleDetailsModel): Flow<Unit> {
        // The insert runs each time the flow is collected; Unit is emitted after the DAO call
        // returns, and an exception from it reaches the collector.
        return flow {
            vehicleDao.insert(vehicleMapper.mapToVehicleDetailEntity(vehicle))
            emit(Unit)
        }
    }

    fun insertAll(vehicles: List<VehicleDetailsModel>): Flow<Unit> {
        return flow {
            // The mapped list is spread into the DAO's vararg insert, so every vehicle goes in one
            // call.
            vehicleDao.insert(*vehicleMapper.mapToListOfVehicleDetailEntity(vehicles).toTypedArray())
            emit(Unit)
        }
    }

    fun update(vehicle: VehicleDetailsModel): Flow<Unit> {
        return flow {
            vehicleDao.update(vehicleMapper.mapToVehicleDetailEntity(vehicle))
            emit(Unit)
        }
    }

    fun delete(vehicleId: Long): Flow<Unit> {
        return flow {
            vehicleDao.delete(vehicleId)
            emit(Unit)
        }
    }

    fun deleteAll(): Flow<Unit> {
        return flow {
            vehicleDao.deleteAll()
            emit(Unit)
        }
    }
}
