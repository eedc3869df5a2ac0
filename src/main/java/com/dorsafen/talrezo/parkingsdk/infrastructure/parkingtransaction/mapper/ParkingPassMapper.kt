/*
 * Converts parking passes between the API response, the domain PassTransactionModel, the database
 * PassTransactionEntity and the new-pass request, and wraps a pass as a generic
 * ParkingTransactionModel. The API path rebuilds the parking location through the park and
 * coordinate mappers. The database path stores dates as epoch milliseconds and turns them back
 * into Date values with the injected server formatter.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingServerDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingLocationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.PassTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.PassTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request.NewPassApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingLocationApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.PassTransactionApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.OffStreetParkMapper
import java.util.Date
import javax.inject.Inject

internal class ParkingPassMapper @Inject constructor(
    private val offStreetParkMapper: OffStreetParkMapper,
    private val coordinatesMapper: CoordinatesMapper,
    @ParkingServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * Fields are copied one to one, except parkingLocation, which is rebuilt from its API form.
     */
    fun mapToPassTransactionModel(pass: PassTransactionApiResponse): PassTransactionModel {
        return PassTransactionModel(
            id = pass.id,
            profileId = pass.profileId,
            name = pass.name,
            cost = pass.cost,
            beginDateTime = pass.beginDateTime,
            endDateTime = pass.endDateTime,
            vehicleName = pass.vehicleName,
            status = pass.status,
            parkingLocation = mapToParkingLocationModel(pass.parkingLocation),
            passTypeId = pass.passTypeId,
            licensePlate = pass.licensePlate
        )
    }

    /**
     * Reverses mapToPassTransactionEntity: the stored millisecond dates go through parseToDate,
     * and a null date stays null without any parsing.
     */
    fun mapToPassTransactionModel(pass: PassTransactionEntity): PassTransactionModel {
        return PassTransactionModel(
            id = pass.id,
            profileId = pass.profileId,
            name = pass.name,
            cost = pass.cost,
            beginDateTime = pass.beginDateTime?.let { parseToDate(it) },
            endDateTime = pass.endDateTime?.let { parseToDate(it) },
            vehicleName = pass.vehicleName,
            status = pass.status,
            parkingLocation = pass.parkingLocation,
            passTypeId = pass.passTypeId,
            licensePlate = pass.licensePlate
        )
    }

    /**
     * Dates become epoch milliseconds through Date.time, while parkingLocation is stored as the
     * same domain object and is not converted.
     */
    fun mapToPassTransactionEntity(pass: PassTransactionModel): PassTransactionEntity {
        return PassTransactionEntity(
            id = pass.id,
            profileId = pass.profileId,
            name = pass.name,
            cost = pass.cost,
            beginDateTime = pass.beginDateTime?.time,
            endDateTime = pass.endDateTime?.time,
            vehicleName = pass.vehicleName,
            status = pass.status,
            parkingLocation = pass.parkingLocation,
            passTypeId = pass.passTypeId,
            licensePlate = pass.licensePlate
        )
    }

    /**
     * Copies only the park id, the pass type id and the license plate into the request.
     */
    fun mapToNewPassModelRequest(payload: NewPassModel): NewPassApiRequest {
        return NewPassApiRequest(
            onStreetParkId = payload.onStreetParkId,
            passTypeId = payload.passTypeId,
            licensePlate = payload.licensePlate
        )
    }

    /**
     * Coordinates are optional, so null coordinates yield null in the model, while
     * onStreetParkInfo is always passed to the park mapper.
     */
    private fun mapToParkingLocationModel(parkingLocation: ParkingLocationApiResponse): ParkingLocationModel {
        return ParkingLocationModel(
            onStreetParkInfo = offStreetParkMapper.mapToOnStreetParkInfoModel(
                parkInfo = parkingLocation.onStreetParkInfo
            ),
            coordinates = parkingLocation.coordinates?.let { coordinates ->
                coordinatesMapper.mapToCoordinatesModel(
                    coordinates = coordinates
                )
            }
        )
    }

    /**
     * The transaction reuses the pass id, is tagged TransactionType.PASS and keeps the whole pass
     * model.
     */
    fun mapPassToParkingTransactionModel(pass: PassTransactionModel) =
        ParkingTransactionModel(
            id = pass.id,
            transactionType = TransactionType.PASS,
            pass = pass
        )

    /**
     * Formats the milliseconds with the yyyy-MM-dd'T'HH:mm:ss'Z' pattern and parses the result
     * back with the same pattern, so anything below one second is lost. For example, 1,000,500 ms
     * comes back as 1,000,000 ms when the formatter uses one zone both ways. The 'Z' is a literal
     * letter, not a zone offset.
     */
    private fun parseToDate(dateTime: Long): Date? {
        return dateTimeFormatter.parseDate(
            date = dateTimeFormatter.formatDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
            format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        )
    }
}
