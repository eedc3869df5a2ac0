/*
 * Declares the parking-transaction operations that the use cases delegate to. They list sessions
 * under a cache mode, read one stored transaction by id, create sessions and passes, and extend,
 * terminate and price sessions. They also clean up terminated transactions, a change counter and
 * alarms. Every operation returns a Flow, so a caller collects it to get the result. Several
 * writes take a receiverClass, and the same kind of value is passed to cancelAllAlarms.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ExtendSessionRequestModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import kotlinx.coroutines.flow.Flow

interface IParkingTransactionRepository {
    fun getAllSessions(cacheMode: CacheMode, receiverClass: Class<*>?): Flow<List<ParkingTransactionModel>>
    fun getLicensePlates(): Flow<List<String>>
    fun getTransactionFromLocalDatabase(id: Long): Flow<ParkingTransactionModel>
    fun createSession(
        profileId: String,
        payload: NewSessionModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel>

    /**
     * Takes the same NewPassModel as createPass, but no receiverClass.
     */
    fun simulatePass(
        profileId: String,
        payload: NewPassModel
    ): Flow<ParkingTransactionModel>

    fun createPass(
        profileId: String,
        payload: NewPassModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel>

    fun extendSession(
        sessionId: Long,
        payload: ExtendSessionRequestModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel>

    /**
     * Unlike the other session writes, this one emits a SessionTransactionModel rather than a
     * ParkingTransactionModel.
     */
    fun terminateSession(sessionId: Long, receiverClass: Class<*>): Flow<SessionTransactionModel>

    /**
     * sessionId is nullable here, while extendSession and terminateSession require one.
     */
    fun predictSession(
        onStreetParkId: Long,
        duration: Long,
        sessionId: Long?
    ): Flow<SessionPredictionModel>

    fun clearAllTransactions(): Flow<Unit>
    fun getTerminatedTransactions(): Flow<List<ParkingTransactionModel>>
    fun deleteTerminateTransactions(transaction: ParkingTransactionModel): Flow<Unit>
    fun getTransactionChangeCount(): Flow<Int>
    fun clearTransactionChangeCount(): Flow<Unit>
    fun cancelAllAlarms(receiverClass: Class<*>): Flow<Unit>
}
