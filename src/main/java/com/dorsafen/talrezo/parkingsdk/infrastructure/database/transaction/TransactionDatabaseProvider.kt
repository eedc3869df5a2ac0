/*
 * Puts domain models in front of the two transaction DAOs. Reads pass Room entity Flows through
 * ParkingTransactionMapper after dropping repeated equal lists. Writes are cold Flows that make
 * one DAO call when collected and then emit a single Unit. Expiry is handled only when getAll is
 * collected: checkForTerminatedSessions flags past-due rows as terminated and logs one
 * terminatedTransaction row for each. The count of those rows is what getTransactionChangeCount
 * exposes, until clearTransactionCount or deleteAll empties the table.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingTransactionMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.TerminatedTransactionCountMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Null means there is no end date and is never expired. With an end of 1000, a clock at 1001 gives
 * true and a clock at exactly 1000 gives false.
 */
internal fun Long?.isExpired()
    = this?.let { System.currentTimeMillis() > it } == true

internal class TransactionDatabaseProvider @Inject constructor(
    private val transactionDao: TransactionDao,
    private val terminatedTransactionDao: TerminatedTransactionDao,
    private val parkingTransactionMapper: ParkingTransactionMapper,
    private val terminatedTransactionCountMapper: TerminatedTransactionCountMapper,
) {
    /**
     * onStart runs before the DAO flow is collected, so the first list emitted is queried after
     * expired rows have been flagged. The check does not run again on later emissions.
     */
    fun getAll(): Flow<List<ParkingTransactionModel>> {
        return transactionDao.getAll()
            .distinctUntilChanged()
            .onStart { checkForTerminatedSessions() }
            .map { parkingTransactionMapper.mapEntityListToListOfParkingTransactionModel(it) }
    }

    fun get(id: Long): Flow<ParkingTransactionModel> {
        return transactionDao.get(id)
            .distinctUntilChanged()
            .map { parkingTransactionMapper.mapEntityToParkingTransactionModel(it) }
    }

    fun getAllActiveSessions(): Flow<List<ParkingTransactionModel>> {
        return transactionDao.getAllActiveSessions()
            .distinctUntilChanged()
            .map { parkingTransactionMapper.mapEntityListToListOfParkingTransactionModel(it) }
    }

    fun getAllActivePasses(): Flow<List<ParkingTransactionModel>> {
        return transactionDao.getAllActivePasses()
            .distinctUntilChanged()
            .map { parkingTransactionMapper.mapEntityListToListOfParkingTransactionModel(it) }
    }

    fun getTerminatedTransactions(): Flow<List<ParkingTransactionModel>> {
        return transactionDao.getAllTerminated()
            .distinctUntilChanged()
            .map { parkingTransactionMapper.mapEntityListToListOfParkingTransactionModel(it) }
    }

    fun getTransactionChangeCount(): Flow<Int> {
        return terminatedTransactionDao.getCount().distinctUntilChanged()
    }

    /**
     * Nothing is written until the Flow is collected, and every collection writes again. A DAO
     * exception reaches the collector instead of the Unit.
     */
    fun insert(transaction: ParkingTransactionModel): Flow<Unit> = flow {
        val entity = parkingTransactionMapper.mapToParkingTransactionEntity(transaction)
        transactionDao.insert(entity)

        emit(Unit)
    }

    fun insertAll(transactions: List<ParkingTransactionModel>): Flow<Unit> = flow {
        val entities = parkingTransactionMapper
            .mapModelListToListOfParkingTransactionEntity(transactions)
            .toTypedArray()
        transactionDao.insert(*entities)

        emit(Unit)
    }

    fun update(transaction: ParkingTransactionModel): Flow<Unit> = flow {
        val entity = parkingTransactionMapper.mapToParkingTransactionEntity(transaction)
        transactionDao.update(entity)

        emit(Unit)
    }

    fun delete(transaction: ParkingTransactionModel): Flow<Unit> = flow {
        val entity = parkingTransactionMapper.mapToParkingTransactionEntity(transaction)
        transactionDao.delete(entity)

        emit(Unit)
    }

    /**
     * Logs the session in the terminatedTransaction table before updating its ParkingTransaction
     * row. These are two separate calls, so if the update fails, the log row stays.
     */
    fun updateTerminatedSession(
        session: SessionTransactionModel,
    ): Flow<Unit> = flow {
        val terminatedTransactionEntity = terminatedTransactionCountMapper
            .mapToTerminatedTransactionEntity(session)
        terminatedTransactionDao.insert(terminatedTransactionEntity)

        val parkingTransactionEntity = parkingTransactionMapper
            .mapSessionToTerminatedParkingTransactionEntity(session)
        transactionDao.update(parkingTransactionEntity)

        emit(Unit)
    }

    fun clearTransactionCount(): Flow<Unit> = flow {
        terminatedTransactionDao.deleteAll()

        emit(Unit)
    }

    // Marks stored transactions whose end date has passed as terminated and records them.
    internal suspend fun checkForTerminatedSessions() {
        val currentSessions = transactionDao.getAll().firstOrNull()
            ?: return
        // Rows of any transactionType are checked, and rows already terminated are skipped so that
        // a later run does not log them twice. For example, endDate 1000 at clock 2000 with
        // terminated false is picked, while the same row with terminated true is not.
        val expiredSessionsIds = currentSessions
            .filter { it.endDate.isExpired() && !it.terminated }
            .map { it.id }

        if (expiredSessionsIds.isEmpty()) {
            return
        }

        val entities = terminatedTransactionCountMapper
            .mapToTerminatedTransactionEntityArray(expiredSessionsIds)
        // The log rows are inserted before setAsTerminated, so the count matches the flagged rows
        // as long as both calls succeed.
        terminatedTransactionDao.insert(*entities)

        transactionDao.setAsTerminated(expiredSessionsIds)
    }

    fun deleteAll(): Flow<Unit> {
        // combine collects both flows concurrently, so the two deletions run in no fixed order,
        // and it emits one Unit once each of them has emitted.
        return clearTransactionCount()
            .combine(
                flow {
                    transactionDao.deleteAll()
                    emit(Unit)
                },
            ) { _, _ -> }
    }
}
