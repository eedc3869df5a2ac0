/*
 * Converts whole parking transactions, each holding an optional session and an optional pass,
 * between API responses, domain models and database entities. The session and pass parts go to
 * ParkingSessionMapper and ParkingPassMapper, and the type string goes through
 * TransactionTypeMapper. When reading, the transaction id and end date come from the session first
 * and the pass second, and a record with neither id throws. Types are written as enum names so
 * that TransactionType.valueOf can read them back.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingTransactionApiResponse
import javax.inject.Inject

internal class ParkingTransactionMapper @Inject constructor(
    private val parkingPassMapper: ParkingPassMapper,
    private val sessionMapper: ParkingSessionMapper,
    private val transactionTypeMapper: TransactionTypeMapper
) {

    /**
     * Kotlin picks the API-response overload of mapToParkingTransactionModel from the element
     * type. One item without an id throws and fails the whole list.
     */
    fun mapItems(
        response: List<ParkingTransactionApiResponse>
    ): List<ParkingTransactionModel> = response.map(::mapToParkingTransactionModel)

    /**
     * Same as mapItems but for stored rows, so the entity overload also sets expired from the
     * terminated column.
     */
    fun mapEntityListToListOfParkingTransactionModel(
        response: List<ParkingTransactionEntity>
    ): List<ParkingTransactionModel> = response.map(::mapToParkingTransactionModel)

    /**
     * An empty list maps to an empty list; terminated is not passed for any of these entities.
     */
    fun mapModelListToListOfParkingTransactionEntity(
        response: List<ParkingTransactionModel>
    ): List<ParkingTransactionEntity> = response.map (::mapToParkingTransactionEntity)


    /**
     * Unlike the private entity overload, this takes the id straight from the row and passes
     * neither endDate nor expired.
     */
    fun mapEntityToParkingTransactionModel(entity: ParkingTransactionEntity): ParkingTransactionModel =
        ParkingTransactionModel(
            id = entity.id,
            transactionType = transactionTypeMapper.mapToTransactionType(entity.transactionType),
            session = entity.session?.let(sessionMapper::mapToSessionModel),
            pass = entity.pass?.let(parkingPassMapper::mapToPassTransactionModel)
        )

     /**
      * Stores a finished session as a row with terminated set to true, which the entity overload
      * of mapToParkingTransactionModel reads back as expired. The literal "SESSION" must match a
      * TransactionType name, or valueOf throws when the row is read. endDate is the session's end
      * in epoch milliseconds, or null.
      */
     fun mapSessionToTerminatedParkingTransactionEntity(
        session: SessionTransactionModel
    ): ParkingTransactionEntity = ParkingTransactionEntity(
         id = session.id,
        transactionType = "SESSION",
        session = sessionMapper.mapToSessionEntity(session),
        terminated = true,
        endDate = session.endDateTime?.time
    )

    private fun mapToParkingTransactionModel(
        parkingTransactionApiResponse: ParkingTransactionApiResponse
    ): ParkingTransactionModel {
        val session = parkingTransactionApiResponse.session
            ?.let(sessionMapper::mapToSessionModel)
        val pass = parkingTransactionApiResponse.pass
            ?.let(parkingPassMapper::mapToPassTransactionModel)
        // The session id wins over the pass id: a session with id 7 and a pass with id 9 give 7.
        // With neither present, a plain Throwable is thrown, which catch blocks for Exception do
        // not catch.
        val parkingTransactionId = session?.id ?: pass?.id
            ?: throw Throwable("Must have session or pass id")

        // endDate uses the same session-first order as the id.
        return ParkingTransactionModel(
            id = parkingTransactionId,
            transactionType = transactionTypeMapper
                .mapToTransactionType(parkingTransactionApiResponse.transactionType),
            session = session,
            pass = pass,
            endDate = session?.endDateTime ?: pass?.endDateTime
        )
    }

    private fun mapToParkingTransactionModel(
        parkingTransactionEntity: ParkingTransactionEntity
    ): ParkingTransactionModel {
        val session = parkingTransactionEntity.session
            ?.let(sessionMapper::mapToSessionModel)
        val pass = parkingTransactionEntity.pass
            ?.let(parkingPassMapper::mapToPassTransactionModel)
        val parkingTransactionId = session?.id ?: pass?.id
            ?: throw Throwable("Must have session or pass id")

        // expired mirrors the stored terminated flag.
        return ParkingTransactionModel(
            id = parkingTransactionId,
            transactionType = transactionTypeMapper
                .mapToTransactionType(parkingTransactionEntity.transactionType),
            session = session,
            pass = pass,
            endDate = session?.endDateTime ?: pass?.endDateTime,
            expired = parkingTransactionEntity.terminated
        )
    }

    /**
     * Writes the enum name as transactionType, which matches what TransactionTypeMapper parses.
     * endDate is read from the already converted entities, so for a session it is in epoch
     * milliseconds. terminated is not passed.
     */
    fun mapToParkingTransactionEntity(
        parkingTransactionModel: ParkingTransactionModel
    ): ParkingTransactionEntity {

        val session = parkingTransactionModel.session
            ?.let(sessionMapper::mapToSessionEntity)
        val pass = parkingTransactionModel.pass
            ?.let(parkingPassMapper::mapToPassTransactionEntity)

        return ParkingTransactionEntity(
            id = parkingTransactionModel.id,
            transactionType = parkingTransactionModel.transactionType.name,
            session = session,
            pass = pass,
            endDate = session?.endDateTime ?: pass?.endDateTime
        )
    }
}
