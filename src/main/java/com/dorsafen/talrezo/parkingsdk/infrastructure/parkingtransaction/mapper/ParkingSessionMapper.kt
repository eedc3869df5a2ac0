/*
 * Converts parking-session data between the domain models, the API request and response shapes and
 * the database entity, with one method per direction. Nested parts are handed on: coordinates go
 * to coordinatesMapper and on-street park info goes to offStreetParkMapper. Dates enter the entity
 * as epoch-millisecond Longs taken from Date.time and come back through parseToDate, which
 * round-trips them through dateTimeFormatter. API response dates are copied as they are.
 * ParkingTransactionMapper calls these methods to build or unwrap the session part of a
 * transaction.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingServerDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ExtendSessionRequestModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingLocationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.SessionTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request.ExtendSessionRequestApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request.NewSessionApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingLocationApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionPredictionApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.OffStreetParkMapper
import java.util.Date
import javax.inject.Inject

internal class ParkingSessionMapper @Inject constructor(
    private val coordinatesMapper: CoordinatesMapper,
    private val offStreetParkMapper: OffStreetParkMapper,
    @ParkingServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * Builds the outgoing NewSessionApiRequest from the domain model. Every field is copied except
     * coordinates, which are converted through coordinatesMapper.mapToCoordinatesModelResponse.
     */
    fun mapToNewSessionModel(payload: NewSessionModel): NewSessionApiRequest {
        return NewSessionApiRequest(
            onStreetParkId = payload.onStreetParkId,
            address = payload.address,
            cost = payload.cost,
            coordinates = coordinatesMapper.mapToCoordinatesModelResponse(payload.coordinates),
            licensePlate = payload.licensePlate,
            duration = payload.duration
        )
    }

    /**
     * Reads a server response. Begin and end dates are copied unchanged, and the nested parking
     * location is converted by mapToParkingLocationModel.
     */
    fun mapToSessionModel(session: SessionTransactionApiResponse): SessionTransactionModel =
        SessionTransactionModel(
            id = session.id,
            profileId = session.profileId,
            licensePlate = session.licensePlate,
            vehicleName = session.vehicleName,
            address = session.address,
            duration = session.duration,
            cost = session.cost,
            status = session.status,
            canBeExtended = session.canBeExtended,
            beginDateTime = session.beginDateTime,
            endDateTime = session.endDateTime,
            parkingLocation = mapToParkingLocationModel(session.parkingLocation)
        )

    /**
     * Reads a stored row. Each Long timestamp becomes a Date only when present, so a null stays
     * null. Because parseToDate returns Date?, a present value can still come back null if the
     * formatter does not parse its own output. The parking location is the same model object the
     * entity holds.
     */
    fun mapToSessionModel(session: SessionTransactionEntity): SessionTransactionModel =
        SessionTransactionModel(
            id = session.id,
            profileId = session.profileId,
            licensePlate = session.licensePlate,
            vehicleName = session.vehicleName,
            address = session.address,
            duration = session.duration,
            cost = session.cost,
            status = session.status,
            canBeExtended = session.canBeExtended,
            beginDateTime = session.beginDateTime?.let { parseToDate(it) },
            endDateTime = session.endDateTime?.let { parseToDate(it) },
            parkingLocation = session.parkingLocation
        )

    /**
     * Inverse of the entity read above, with Dates stored as epoch milliseconds via Date.time. For
     * example, a Date at 1700000000123 ms is saved as 1700000000123, and reading it back through
     * parseToDate gives a Date without the 123 ms.
     */
    fun mapToSessionEntity(session: SessionTransactionModel): SessionTransactionEntity =
        SessionTransactionEntity(
            id = session.id,
            profileId = session.profileId,
            licensePlate = session.licensePlate,
            vehicleName = session.vehicleName,
            address = session.address,
            duration = session.duration,
            cost = session.cost,
            status = session.status,
            canBeExtended = session.canBeExtended,
            beginDateTime = session.beginDateTime?.time,
            endDateTime = session.endDateTime?.time,
            parkingLocation = session.parkingLocation
        )

    /**
     * Copies the predicted begin and end times unchanged; no date conversion happens here.
     */
    fun mapToSessionPredictionModel(predictionModel: SessionPredictionApiResponse): SessionPredictionModel =
        SessionPredictionModel(
            beginDateTime = predictionModel.beginDateTime,
            endDateTime = predictionModel.endDateTime
        )

    /**
     * Only duration and cost are copied into the extend-session request body.
     */
    fun mapToSessionModelRequest(payload: ExtendSessionRequestModel): ExtendSessionRequestApiRequest =
        ExtendSessionRequestApiRequest(
            duration = payload.duration,
            cost = payload.cost
        )

    /**
     * Coordinates are converted only when present. onStreetParkInfo is passed to
     * offStreetParkMapper as it is.
     */
    private fun mapToParkingLocationModel(
        parkingLocation: ParkingLocationApiResponse
    ): ParkingLocationModel =
        ParkingLocationModel(
            onStreetParkInfo = offStreetParkMapper
                .mapToOnStreetParkInfoModel(parkingLocation.onStreetParkInfo),
            coordinates = parkingLocation.coordinates?.let { coordinatesMapper.mapToCoordinatesModel(it) },
        )

    /**
     * Wraps a session as a transaction of type SESSION whose id is the session id; no pass
     * argument is given.
     */
    fun mapSessionToParkingTransactionModel(
        session: SessionTransactionModel
    ): ParkingTransactionModel = ParkingTransactionModel(
        id = session.id,
        transactionType = TransactionType.SESSION,
        session = session
    )

    // Round-trips the timestamp through the formatter, dropping sub-second precision
    private fun parseToDate(dateTime: Long): Date? = dateTimeFormatter.parseDate(
        dateTimeFormatter.formatDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
        "yyyy-MM-dd'T'HH:mm:ss'Z'"
    )
}
