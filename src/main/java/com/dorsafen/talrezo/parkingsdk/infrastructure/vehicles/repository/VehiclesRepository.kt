/*
 * Serves vehicle data by combining a remote provider with a local database cache. getAllVehicles
 * and getVehicleById pass requestData or requestSingleData three lambdas: a one-shot cache read, a
 * live cache observation, and a server sync that writes results into the database. Create, update
 * and delete go to the server first, then refresh the cache in onEach, so the cache changes only
 * after the server emits. deleteAllVehicles clears only the local database. Paging starts at page
 * 1 with 10000 items per page.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.commons.core.domain.network.requestSingleData
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehiclesDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.provider.VehiclesRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

internal class VehiclesRepository @Inject constructor(
    private val vehiclesRemoteProvider: VehiclesRemoteProvider,
    private val vehiclesDatabaseProvider: VehiclesDatabaseProvider,
) : IVehiclesRepository {

    override fun getAllVehicles(
        cacheMode: CacheMode,
        ownership: VehicleOwnership?
    ): Flow<List<VehicleDetailsModel>> {

        return requestData(
            cacheMode = cacheMode,
            loadCache = {
                when (ownership) {
                    // A null ownership falls through to the else branch and reads every cached
                    // vehicle. An empty table or a flow that completes without emitting gives an
                    // empty list.
                    VehicleOwnership.USER_OWNED -> vehiclesDatabaseProvider.getAllUserOwned().firstOrNull() ?: emptyList()
                    VehicleOwnership.EXTERNAL_OWNED -> vehiclesDatabaseProvider.getAllExternalOwned().firstOrNull() ?: emptyList()
                    else -> vehiclesDatabaseProvider.getAll().firstOrNull() ?: emptyList()
                }
            },
            getAllCached = {
                val cachedExtension = when (ownership) {
                    VehicleOwnership.USER_OWNED -> vehiclesDatabaseProvider.getAllUserOwned()
                    VehicleOwnership.EXTERNAL_OWNED -> vehiclesDatabaseProvider.getAllExternalOwned()
                    else -> vehiclesDatabaseProvider.getAll()
                }

                cachedExtension
                    .distinctUntilChanged()
                    .collect {
                        // distinctUntilChanged re-emits only when the cached list actually
                        // differs, so rewriting identical rows does not push duplicates
                        // downstream.
                        emit(it)
                    }
            },
            serverSync = {
                fetchAllVehicles()?.let { vehicles ->
                    vehiclesDatabaseProvider.deleteAll().firstOrNull()
                    // deleteAll runs before insertAll so vehicles gone from the server also leave
                    // the cache. A null result from fetchAllVehicles skips both steps and leaves
                    // the cache untouched.
                    vehiclesDatabaseProvider.insertAll(vehicles).firstOrNull()
                }
            }
        )
    }

    /**
     * Fetches all pages without touching the cache. Returns null if the first page yields nothing.
     */
    private suspend fun fetchAllVehicles(): List<VehicleDetailsModel>? {
        var currentPage = DEFAULT_PAGE_PARAM
        var remoteEntity = vehiclesRemoteProvider.getAllVehicles(page = currentPage, size = DEFAULT_SIZE_PARAM)
            .firstOrNull() ?: return null
        val vehicles = remoteEntity.items.toMutableList()
        // The loop continues while the pages seen so far cover less than totalCount. With
        // totalCount 25000 and size 10000, page 1 gives 10000 < 25000, page 2 gives 20000 < 25000,
        // and page 3 gives 30000, which stops the loop. A null totalCount stops after page 1.
        while (remoteEntity.totalCount?.let { currentPage * DEFAULT_SIZE_PARAM < it } == true) {
            currentPage += 1
            // A page that yields nothing ends the loop with break, so the pages already collected
            // are still returned.
            remoteEntity = vehiclesRemoteProvider.getAllVehicles(page = currentPage, size = DEFAULT_SIZE_PARAM)
                .firstOrNull() ?: break
            vehicles += remoteEntity.items
        }
        return vehicles
    }

    /**
     * Unlike fetchAllVehicles, this inserts each page as it arrives and never deletes first. Rows
     * removed on the server therefore stay cached. The loop stops when a page yields nothing.
     */
    private suspend fun serverSync() {
        var currentPage = DEFAULT_PAGE_PARAM
        var remoteEntity = syncServerPage(currentPage)
        while (remoteEntity?.totalCount?.let { currentPage * DEFAULT_SIZE_PARAM < it } == true) {
            currentPage += 1
            remoteEntity = syncServerPage(currentPage)
        }
    }

    private suspend fun syncServerPage(page: Int): PageEntity<List<VehicleDetailsModel>>? =
        vehiclesRemoteProvider.getAllVehicles(
            page = page,
            size = DEFAULT_SIZE_PARAM
        )
            .onEach {
                // onEach writes the page to the database before firstOrNull hands it back to the
                // loop.
                vehiclesDatabaseProvider.insertAll(it.items).firstOrNull()
            }
            .firstOrNull()

    /**
     * serverSync runs inside onEach, so the created vehicle is emitted downstream only after the
     * cache has been refilled.
     */
    override fun createVehicle(requestVehiclePayload: RequestVehicleModel): Flow<VehicleDetailsModel> {
        return vehiclesRemoteProvider.createVehicle(
            payload = requestVehiclePayload
        ).onEach {
            // Serversync, to insert the new item in the cache
            serverSync()
        }
    }


    override fun getVehicleById(cacheMode: CacheMode, vehicleId: Long): Flow<VehicleDetailsModel> {
        return requestSingleData(
            cacheMode = cacheMode,
            loadCache = {
                vehiclesDatabaseProvider.get(vehicleId).firstOrNull()
            },
            getCached = {
                vehiclesDatabaseProvider.get(vehicleId).distinctUntilChanged().collect {
                    emit(it)
                }
            },
            serverSync = {
                vehiclesRemoteProvider.getVehicleById(vehicleId)
                    .onEach { vehicleDetails ->
                        // Cache fetch results
                        vehiclesDatabaseProvider.insert(vehicleDetails).firstOrNull()
                    }.distinctUntilChanged().collect {
                        emit(it)
                    }
            }
        )
    }

    override fun updateVehicle(
        vehicleId: Long,
        requestVehiclePayload: RequestUpdateVehicleModel
    ): Flow<VehicleDetailsModel> {
        return vehiclesRemoteProvider.updateVehicle(
            vehicleId = vehicleId,
            requestVehiclePayload = requestVehiclePayload
        ).onEach {
            // Serversync, to insert the new item in the cache
            serverSync()
        }
    }

    override fun deleteVehicleById(vehicleId: Long): Flow<Unit> {
        return vehiclesRemoteProvider.deleteVehicleById(
            vehicleId = vehicleId
        ).onEach {
            // The cached row is removed only after the remote delete emits. If the remote flow
            // fails or emits nothing, the cache keeps the vehicle.
            vehiclesDatabaseProvider.delete(vehicleId).firstOrNull()
        }
    }

    override fun deleteAllVehicles(): Flow<Unit> {
        // Only the local database is cleared. Nothing is sent to the server.
        return vehiclesDatabaseProvider.deleteAll()
    }

    companion object {
        private const val DEFAULT_PAGE_PARAM = 1
        /**
         * A page size this large means one request usually covers the whole list.
         */
        private const val DEFAULT_SIZE_PARAM = 10000
    }
}
