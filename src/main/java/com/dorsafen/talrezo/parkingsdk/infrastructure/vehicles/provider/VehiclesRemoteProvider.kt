/*
 * Exposes the remote vehicle endpoints as cold Kotlin flows for listing, creating, reading,
 * updating and deleting vehicles. Each method makes one call on the lazily obtained service inside
 * a flow builder, so nothing is sent until a collector subscribes, and every new collection
 * repeats the request. Responses are then mapped into domain models, except for delete, which
 * emits Unit as is. Errors pass first through the network throwable mapper and then through the
 * vehicle-specific mapper, in that order on every method.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingCustomThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingNetworkThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.mapVehiclesThrowable
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.api.VehiclesService
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehicleMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehiclePageEntityMapper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Built by Dagger, with the service wrapped in Lazy so it is only created when a flow first calls
 * get().
 */
internal class VehiclesRemoteProvider
@Inject
constructor(
    private val service: Lazy<VehiclesService>,
    private val mapper: VehicleMapper,
    private val pageEntityMapper: VehiclePageEntityMapper,
    private val parkingNetworkThrowableMapper: ParkingNetworkThrowableMapper,
    private val parkingCustomThrowableMapper: ParkingCustomThrowableMapper
) {
    // Emits a single page whose vehicles and paging data come from VehiclePageEntityMapper; page,
    // size and ownership reach the service unchanged, and a null ownership is passed as null.
    fun getAllVehicles(
        page: Int,
        size: Int,
        ownership: String? = null
    ): Flow<PageEntity<List<VehicleDetailsModel>>> {
        return flow {
            // Calling service.get() inside the builder defers creating the service until the first
            // collection rather than when the provider is constructed.
            emit(service.get().getAllVehicles(page = page, size = size, ownership = ownership))
        }.map {
            pageEntityMapper.mapPage(apiPage = it)
        }.mapThrowable(
            mapper = parkingNetworkThrowableMapper,
        ).mapVehiclesThrowable(
            mapper = parkingCustomThrowableMapper
        )
    }

    fun createVehicle(payload: RequestVehicleModel): Flow<VehicleDetailsModel> = flow {
        // The domain payload becomes the request body here, inside the flow, so this conversion
        // runs only when the flow is collected.
        emit(
            service.get().createVehicle(
                requestVehiclePayload = mapper.mapToVehicleRequest(
                    requestVehiclePayload = payload
                )
            )
        )
    }.map {
        mapper.mapToVehicleDetailsModel(vehicleDetail = it)
    }.mapThrowable(
        mapper = parkingNetworkThrowableMapper,
    ).mapVehiclesThrowable(
        mapper = parkingCustomThrowableMapper
    )

    fun getVehicleById(vehicleId: Long): Flow<VehicleDetailsModel> = flow {
        emit(service.get().getVehicleById(vehicleId = vehicleId))
    }.map {
        mapper.mapToVehicleDetailsModel(vehicleDetail = it)
    }.mapThrowable(
        mapper = parkingNetworkThrowableMapper,
    ).mapVehiclesThrowable(
        mapper = parkingCustomThrowableMapper
    )

    fun updateVehicle(
        vehicleId: Long,
        requestVehiclePayload: RequestUpdateVehicleModel
    ): Flow<VehicleDetailsModel> = flow {
        // The id travels as its own argument, separate from the converted update body.
        emit(
            service.get()
                .updateVehicle(
                    vehicleId = vehicleId,
                    requestVehiclePayload = mapper.mapToUpdateVehicleRequest(
                        requestVehiclePayload = requestVehiclePayload
                    )
                )
        )
    }.map {
        mapper.mapToVehicleDetailsModel(vehicleDetail = it)
    }.mapThrowable(
        mapper = parkingNetworkThrowableMapper,
    ).mapVehiclesThrowable(
        mapper = parkingCustomThrowableMapper
    )

    fun deleteVehicleById(
        vehicleId: Long
    ): Flow<Unit> = flow {
        // The service result is emitted directly, so collectors receive Unit once the delete call
        // returns.
        emit(service.get().deleteVehicleById(vehicleId = vehicleId))
    }.mapThrowable(
        mapper = parkingNetworkThrowableMapper,
    ).mapVehiclesThrowable(
        mapper = parkingCustomThrowableMapper
    )
}
