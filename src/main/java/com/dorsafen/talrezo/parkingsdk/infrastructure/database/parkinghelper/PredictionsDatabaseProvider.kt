/*
 * Exposes stored parking predictions to callers as domain models by mapping to and from the DAO's
 * entities. Reads return flows, optionally filtered by parking type, and consecutive emissions
 * equal to the previous one are dropped before mapping. Writes map models to entities before
 * inserting.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class PredictionsDatabaseProvider @Inject constructor(
    private val predictionsDao: PredictionsDao,
    private val predictionsMapper: ParkingPredictionsMapper
) {
    /**
     * A null type means no filter, so every stored prediction is returned through getAll.
     */
    fun getPredictions(parkingType: ParkingType?): Flow<List<ParkingPredictionModel>> {
        return if (parkingType != null) {
            getByParkingType(parkingType)
        } else {
            getAll()
        }
    }

    fun getAll() : Flow<List<ParkingPredictionModel>>{
        return predictionsDao.getAll().distinctUntilChanged()
            .map {
                predictionsMapper.mapEntityToParkingPredictionModelList(it)
            }
    }

    fun getByParkingType(parkingType: ParkingType) : Flow<List<ParkingPredictionModel>>{
        return predictionsDao.getByParkingType(parkingType).distinctUntilChanged()
            .map {
                predictionsMapper.mapEntityToParkingPredictionModelList(it)
            }
    }

    suspend fun insertAll(predictions: List<ParkingPredictionModel>) {
        val entities = predictionsMapper.mapParkingPredictionModelToEntityList(predictions)
        // The DAO takes an array, so the mapped list is copied into one.
        predictionsDao.insert(entities.toTypedArray())
    }

    fun deleteAll(): Flow<Unit> {
        // Nothing is deleted until the flow is collected; a single Unit is emitted once the DAO
        // call returns, and none if it throws.
        return flow {
            predictionsDao.deleteAll()
            emit(Unit)
        }
    }
}
