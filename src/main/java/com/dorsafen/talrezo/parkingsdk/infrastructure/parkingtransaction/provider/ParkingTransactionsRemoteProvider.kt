/*
 * Sends parking requests through a remote service and returns each result as a cold Flow of domain
 * models. Paged reads call the service directly. Session and pass operations first pair the
 * current location with device information, then send those values together with the request. Each
 * call site turns the raw response into a domain model through its mapper, then passes failures
 * through a network error mapper. Every call except the license plate read also passes failures
 * through a parking-specific mapper.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.application.core.device.DeviceInformationModel
import com.dorsafen.talrezo.coresdk.application.core.device.DeviceManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ExtendSessionRequestModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingCustomThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingNetworkThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.mapParkingTransactionsThrowable
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.api.ParkingTransactionService
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingLicensePlatesPageEntityMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingPassMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingSessionMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingTransactionModelPageEntityMapper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The service is injected as a dagger Lazy, so it is not created until the first service.get()
 * call while a flow is collected.
 */
class ParkingTransactionsRemoteProvider @Inject internal constructor(
    private val service: Lazy<ParkingTransactionService>,
    private val deviceManager: DeviceManager,
    private val geocodeManager: GeocodeManager,
    internal val parkingTransactionModelPageEntityMapper: ParkingTransactionModelPageEntityMapper,
    internal val parkingLicensePlatesPageEntityMapper: ParkingLicensePlatesPageEntityMapper,
    internal val sessionMapper: ParkingSessionMapper,
    internal val parkingPassMapper: ParkingPassMapper,
    private val parkingNetworkThrowableMapper: ParkingNetworkThrowableMapper,
    private val parkingCustomThrowableMapper: ParkingCustomThrowableMapper
) {

    /**
     * Only state, page and size are required; the filters left null are sent to the service as
     * null.
     */
    fun getAllSessions(
        state: TransactionState,
        startDate: String? = null,
        endDate: String? = null,
        type: TransactionType? = null,
        licensePlate: String? = null,
        page: Int,
        size: Int
    ): Flow<PageEntity<List<ParkingTransactionModel>>> {
        // The request is made inside flow {}, so building the flow does nothing and each
        // collection sends one new request.
        return flow {
            emit(service.get().getAllSessions(
                state = state,
                startDate = startDate,
                endDate = endDate,
                type = type,
                licensePlate = licensePlate,
                page = page,
                size = size
            ))
        }.map {
            // The response is converted into a PageEntity of ParkingTransactionModel before the
            // error mappers are attached, so failures from this mapping are mapped too.
            parkingTransactionModelPageEntityMapper.mapPage(it)
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)

    }

    /**
     * Pages through the account's license plates; unlike the other methods, errors go through the
     * network mapper only, not the parking-specific one.
     */
    fun getLicensePlates(
        page: Int,
        size: Int
    ): Flow<PageEntity<List<String>>> {

        // Cold like getAllSessions: one request per collection, and none until the flow is
        // collected.
        return flow {
            emit(
                service.get().getLicensePlates(
                    page = page,
                    size = size
                )
            )
        }.map {
            // The mapper turns the response page into a PageEntity of plain plate strings.
            parkingLicensePlatesPageEntityMapper.mapPage(it)
        }.mapThrowable(parkingNetworkThrowableMapper)
    }

    /**
     * Creates a parking session for the given profile, sending device and location data along with
     * the mapped payload.
     */
    fun createSession(
        profileId: String,
        payload: NewSessionModel
    ): Flow<ParkingTransactionModel> {
        // The service call runs inside the flatMapConcat lambda, once for each pair that combine
        // emits. If the location flow emits twice, the request is sent twice. With null
        // coordinates, latitude and longitude are sent as null rather than as text.
        return getDeviceAdditionalData().flatMapConcat { (coordinates, deviceInformation) ->
            flowOf(
                service.get().createSession(
                    profileId = profileId,
                    operatingSystem = deviceInformation.details.operatingSystem,
                    appVersion = deviceInformation.appVersion,
                    deviceId = deviceInformation.details.id,
                    latitude = coordinates?.latitude?.toString(),
                    longitude = coordinates?.longitude?.toString(),
                    language = deviceInformation.details.language,
                    request = sessionMapper.mapToNewSessionModel(payload)
                )
            )
        }.map {
            // Two steps: the response becomes a session model, and that session model becomes the
            // shared ParkingTransactionModel, so sessions and passes end up as the same type.
            sessionMapper.mapSessionToParkingTransactionModel(sessionMapper.mapToSessionModel(it))
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)
    }

    /**
     * Extends an existing session by id, and follows the same device-data, mapping and error path
     * as createSession.
     */
    fun extendSession(
        sessionId: Long,
        payload: ExtendSessionRequestModel
    ): Flow<ParkingTransactionModel> {
        // The payload goes through mapToSessionModelRequest, not the mapper used by createSession.
        return getDeviceAdditionalData().flatMapConcat { (coordinates, deviceInformation) ->
            flowOf(
                service.get().extendSession(
                    id = sessionId,
                    operatingSystem = deviceInformation.details.operatingSystem,
                    appVersion = deviceInformation.appVersion,
                    deviceId = deviceInformation.details.id,
                    latitude = coordinates?.latitude?.toString(),
                    longitude = coordinates?.longitude?.toString(),
                    language = deviceInformation.details.language,
                    request = sessionMapper.mapToSessionModelRequest(payload)
                )
            )
        }.map {
            // Same two-step conversion as createSession, so an extended session comes back as a
            // ParkingTransactionModel.
            sessionMapper.mapSessionToParkingTransactionModel(sessionMapper.mapToSessionModel(it))
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)
    }

    /**
     * Ends a session by id. No request body is sent, only the device and location values.
     */
    fun terminateSession(
        sessionId: Long,
    ): Flow<SessionTransactionModel> {
        // Each pair from getDeviceAdditionalData triggers one terminate call.
        return getDeviceAdditionalData().flatMapConcat { (coordinates, deviceInformation) ->
            flowOf(
                service.get().terminateSession(
                    id = sessionId,
                    operatingSystem = deviceInformation.details.operatingSystem,
                    appVersion = deviceInformation.appVersion,
                    deviceId = deviceInformation.details.id,
                    latitude = coordinates?.latitude?.toString(),
                    longitude = coordinates?.longitude?.toString(),
                    language = deviceInformation.details.language
                )
            )
        }.map {
            // Stops at the session model and does not convert it to ParkingTransactionModel, which
            // is why this method returns SessionTransactionModel.
            sessionMapper.mapToSessionModel(it)
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)
    }

    /**
     * Asks the service for a price or time prediction for a park and duration; sessionId is passed
     * through as is and may be null.
     */
    fun predictSession(
        onStreetParkId: Long,
        duration: Long,
        sessionId: Long?
    ): Flow<SessionPredictionModel> {
        // The same location and device values used by the other write calls are attached here.
        return getDeviceAdditionalData().flatMapConcat { (coordinates, deviceInformation) ->
            flowOf(
                service.get().predictSession(
                    onStreetParkId = onStreetParkId,
                    duration = duration,
                    sessionId = sessionId,
                    operatingSystem = deviceInformation.details.operatingSystem,
                    appVersion = deviceInformation.appVersion,
                    deviceId = deviceInformation.details.id,
                    latitude = coordinates?.latitude?.toString(),
                    longitude = coordinates?.longitude?.toString(),
                    language = deviceInformation.details.language
                )
            )
        }.map { response ->
            sessionMapper.mapToSessionPredictionModel(response)
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)
    }

    /**
     * Differs from createPass only in sending simulation = true; both use the same service method,
     * request mapping and response mapping.
     */
    fun simulatePass(
        profileId: String,
        payload: NewPassModel,
    ): Flow<ParkingTransactionModel> {
        // A simulated pass goes through createPass on the service, so its response has the same
        // shape as a real pass.
        return getDeviceAdditionalData().flatMapConcat { (coordinates, deviceInformation) ->
            flowOf(
                service.get().createPass(
                    simulation = true,
                    profileId = profileId,
                    operatingSystem = deviceInformation.details.operatingSystem,
                    appVersion = deviceInformation.appVersion,
                    deviceId = deviceInformation.details.id,
                    latitude = coordinates?.latitude?.toString(),
                    longitude = coordinates?.longitude?.toString(),
                    language = deviceInformation.details.language,
                    request = parkingPassMapper.mapToNewPassModelRequest(payload)
                )
            )
        }.map {
            // The pass response becomes a pass transaction model and then a
            // ParkingTransactionModel, matching the result type of the session methods.
            parkingPassMapper.mapPassToParkingTransactionModel(parkingPassMapper.mapToPassTransactionModel(it))
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)
    }

    /**
     * Creates a real pass for the profile by sending simulation = false. Apart from that flag, the
     * request and mapping match simulatePass.
     */
    fun createPass(
        profileId: String,
        payload: NewPassModel,
    ): Flow<ParkingTransactionModel> {
        // As in the other write calls, a failed location lookup leaves the coordinates null and
        // the request still goes out.
        return getDeviceAdditionalData().flatMapConcat { (coordinates, deviceInformation) ->
            flowOf(
                service.get().createPass(
                    simulation = false,
                    profileId = profileId,
                    operatingSystem = deviceInformation.details.operatingSystem,
                    appVersion = deviceInformation.appVersion,
                    deviceId = deviceInformation.details.id,
                    latitude = coordinates?.latitude?.toString(),
                    longitude = coordinates?.longitude?.toString(),
                    language = deviceInformation.details.language,
                    request = parkingPassMapper.mapToNewPassModelRequest(payload)
                )
            )
        }.map {
            // Same conversion as simulatePass, so callers get the same model whether or not the
            // pass was simulated.
            parkingPassMapper.mapPassToParkingTransactionModel(parkingPassMapper.mapToPassTransactionModel(it))
        }.mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingTransactionsThrowable(parkingCustomThrowableMapper)
    }

    // A failing location lookup yields null coordinates instead of failing the request.
    private fun getDeviceAdditionalData(): Flow<Pair<CoordinatesModel?, DeviceInformationModel>> = combine(
        geocodeManager.getMyCurrentLocation().catch<CoordinatesModel?> { emit(null) },
        flowOf(deviceManager.getInformation())
    ) { coordinates, deviceInformation ->
        Pair(coordinates, deviceInformation)
    }
}
