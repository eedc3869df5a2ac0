/*
 * Mediates between a remote parking-transaction provider and a local transaction database, and
 * keeps an expiry worker and notification alarms in step with what is stored. Each mutating call
 * (create, extend, terminate, create pass) runs the remote call and writes the emitted model to
 * the database. It then reschedules the expiry worker from the cached transactions and adjusts
 * alarms; the write must come first because both steps read back from the database. Session
 * listing pages through the server, stores each page, then reschedules the worker and, when a
 * receiver class is given, every alarm. Each alarm step first reads the on-street notification
 * preference in cache-first mode.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ExtendSessionRequestModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.alarm.AlarmScheduler
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TransactionDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider.ParkingTransactionsRemoteProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.jobscheduler.SessionExpireNotifierJobScheduler
import com.dorsafen.talrezo.preferencessdk.application.ParkingPreferencesServicesManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Implements IParkingTransactionRepository; the receiverClass arguments are passed through
 * unchanged to AlarmScheduler.
 */
class ParkingTransactionRepository @Inject internal constructor(
    private val parkingTransactionsRemoteProvider: ParkingTransactionsRemoteProvider,
    private val databaseProvider: TransactionDatabaseProvider,
    private val parkingPreferencesServicesManager: ParkingPreferencesServicesManager,
    private val sessionExpireJobScheduler: SessionExpireNotifierJobScheduler,
    private val alarmScheduler: AlarmScheduler
) : IParkingTransactionRepository {
    companion object {
        /**
         * Page size for every remote list call, and also the per-page count pageServerSync
         * multiplies by to decide whether more pages remain.
         */
        private const val DEFAULT_SIZE_PARAM = 100
        /**
         * Page numbering starts at one, so page N covers items up to N times the page size.
         */
        private const val DEFAULT_PAGE_PARAM = 1
    }

    /**
     * Passes three lambdas to requestData, which uses cacheMode to decide how server sync and
     * cached reads are combined; the server sync asks only for ACTIVE sessions.
     */
    override fun getAllSessions(
        cacheMode: CacheMode,
        receiverClass: Class<*>?
    ): Flow<List<ParkingTransactionModel>> =
        requestData(
            cacheMode = cacheMode,
            serverSync = {
                pageServerSync { page ->
                    parkingTransactionsRemoteProvider.getAllSessions(
                        state = TransactionState.ACTIVE,
                        page = page,
                        size = DEFAULT_SIZE_PARAM
                    )
                        .onEach {
                            // Collecting with firstOrNull makes the returned flow run, so the page
                            // is stored before its result reaches pageServerSync.
                            databaseProvider.insertAll(it.items).firstOrNull()
                        }
                        .firstOrNull()
                }

                scheduleSessionWorkers()

                receiverClass?.let {
                    // Alarms are rebuilt only when a receiver class is supplied; the expiry worker
                    // is rescheduled in either case.
                    rescheduleAlarms(it)
                }
            },
            getAllCached = { getAllCached(this) },
            loadCache = {
                loadParkingTransactionModelCache()
            }
        )

    /**
     * Takes one emission from the database and falls back to an empty list if the flow ends
     * without emitting.
     */
    private suspend fun loadParkingTransactionModelCache(): List<ParkingTransactionModel> =
        databaseProvider.getAll().firstOrNull().orEmpty()

    // Keeps requesting pages while the total count reports more items than already fetched
    private suspend fun <T> pageServerSync(onSyncPage: suspend (Int) -> PageEntity<T>?) {
        var page = DEFAULT_PAGE_PARAM
        // The first page is always requested, even when the total is unknown.
        var result = onSyncPage(DEFAULT_PAGE_PARAM)

        // Uses the latest page's totalCount; with 250 items, pages 1, 2 and 3 are fetched and the
        // loop stops because 300 is not above 250. A null page counts as zero and ends the loop.
        while ((result?.totalCount ?: 0) > page * DEFAULT_SIZE_PARAM) {
            page++
            result = onSyncPage(page)
        }
    }

    /**
     * Forwards every list the database flow emits, so it keeps collecting for as long as that flow
     * stays open.
     */
    private suspend fun getAllCached(collector: FlowCollector<List<ParkingTransactionModel>>) =
        databaseProvider.getAll().collect {
            collector.emit(it)
        }

    /**
     * Re-emits each list of terminated transactions from the database inside a new cold flow.
     */
    override fun getTerminatedTransactions() = flow {
        databaseProvider.getTerminatedTransactions().collect {
            emit(it)
        }
    }

    override fun createSession(
        profileId: String,
        payload: NewSessionModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel> =
        parkingTransactionsRemoteProvider.createSession(profileId, payload).onEach {
            // Insert first so scheduleSessionWorkers and scheduleAlarm below can read the new row.
            databaseProvider.insert(it).firstOrNull()

            scheduleSessionWorkers()
            // No session id is given, so scheduleAlarm picks the active session with the latest
            // begin time.
            scheduleAlarm(isPass = false, receiverClass = receiverClass)
        }

    override fun extendSession(
        sessionId: Long,
        payload: ExtendSessionRequestModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel> =
        parkingTransactionsRemoteProvider.extendSession(sessionId, payload).onEach {
            // Store the extended model before the worker and alarms are rebuilt from the database.
            databaseProvider.update(it).firstOrNull()
            scheduleSessionWorkers()
            // Old alarms for this id are cancelled before new ones are scheduled, using the stored
            // row read after the update.
            cancelAlarmsFromSessionId(sessionId, receiverClass)
            // Because a session id is passed, scheduleAlarm takes its id branch, which handles
            // only session alarms and ignores the isPass flag.
            scheduleAlarm(sessionId, true, receiverClass)
        }

    override fun terminateSession(sessionId: Long, receiverClass: Class<*>) =
        parkingTransactionsRemoteProvider.terminateSession(sessionId).onEach {
            // Mark the session terminated before rescheduling, so the worker is chosen from the
            // transactions that remain.
            databaseProvider.updateTerminatedSession(it).firstOrNull()
            scheduleSessionWorkers()
            cancelAlarmsFromSessionId(sessionId, receiverClass)
        }

    /**
     * Forwards the prediction request unchanged; nothing is stored and no alarms change.
     */
    override fun predictSession(
        onStreetParkId: Long,
        duration: Long, sessionId: Long?
    ): Flow<SessionPredictionModel> =
        parkingTransactionsRemoteProvider.predictSession(
            onStreetParkId = onStreetParkId,
            duration = duration,
            sessionId = sessionId
        )


    /**
     * A simulated pass is returned without being stored or scheduled.
     */
    override fun simulatePass(profileId: String, payload: NewPassModel): Flow<ParkingTransactionModel> =
        parkingTransactionsRemoteProvider.simulatePass(profileId, payload)

    override fun createPass(
        profileId: String,
        payload: NewPassModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel> =
        parkingTransactionsRemoteProvider.createPass(profileId, payload).onEach {
            databaseProvider.insert(it).firstOrNull()

            scheduleSessionWorkers()
            // Uses the pass branch, which picks the active pass with the latest begin time.
            scheduleAlarm(isPass = true, receiverClass = receiverClass)
        }

    /**
     * Takes the first non-expired transaction in database order and schedules the worker for its
     * end time. A session end time wins over a pass end time; with neither, nothing is scheduled.
     */
    internal suspend fun scheduleSessionWorkers() {
        val parkingTransaction = loadParkingTransactionModelCache()
            .filter { !it.expired }
            .firstOrNull()

        if (parkingTransaction?.session?.endDateTime != null) {
            sessionExpireJobScheduler.scheduleUniqueWorker(
                parkingTransaction.session!!.endDateTime!!
            )

            return
        }

        if (parkingTransaction?.pass?.endDateTime != null) {
            sessionExpireJobScheduler.scheduleUniqueWorker(
                parkingTransaction.pass!!.endDateTime!!
            )

            return
        }
    }

    /**
     * With a session id it schedules alarms for that stored transaction; without one it picks the
     * newest active session or pass.
     */
    private suspend fun scheduleAlarm(
        sessionId: Long? = null,
        isPass: Boolean,
        receiverClass: Class<*>
    ) {
        // Read once per call and passed to every scheduling call below.
        val notificationPreference = parkingPreferencesServicesManager
            .getParkingOnStreetNotificationsPreference(CacheMode.CACHE_FIRST_MODE)
            .firstOrNull()

        if (sessionId != null) {
            val parkingTransaction =
                databaseProvider.get(sessionId).firstOrNull()

            if (parkingTransaction?.session?.endDateTime != null) {
                alarmScheduler.scheduleSessionAlarms(
                    parkingTransaction.session!!,
                    parkingTransaction.session!!.endDateTime!!,
                    receiverClass,
                    notificationPreference
                )
            }
        } else {
            // Sorts by begin time, newest first; Kotlin orders null begin times below any value,
            // so they fall to the end.
            val parkingTransaction = if (isPass) {
                databaseProvider.getAllActivePasses().firstOrNull()?.sortedByDescending {
                    it.pass?.beginDateTime
                }?.firstOrNull()
            } else {
                databaseProvider.getAllActiveSessions().firstOrNull()?.sortedByDescending {
                    it.session?.beginDateTime
                }?.firstOrNull()
            }

            // Session alarms take precedence; pass alarms are scheduled only when the chosen
            // transaction has no session end time.
            if (parkingTransaction?.session?.endDateTime != null) {
                alarmScheduler.scheduleSessionAlarms(
                    parkingTransaction.session!!,
                    parkingTransaction.session!!.endDateTime!!,
                    receiverClass,
                    notificationPreference
                )

                return
            }

            if (parkingTransaction?.pass?.endDateTime != null) {
                alarmScheduler.schedulePassAlarms(
                    parkingTransaction.pass!!,
                    parkingTransaction.pass!!.endDateTime!!,
                    receiverClass,
                    notificationPreference
                )

                return
            }
        }

    }

    /**
     * For each non-expired cached transaction, cancels then reschedules its alarms with the
     * current notification preference.
     */
    private suspend fun rescheduleAlarms(receiverClass: Class<*>) {
        val notificationPreference = parkingPreferencesServicesManager
            .getParkingOnStreetNotificationsPreference(CacheMode.CACHE_FIRST_MODE)
            .firstOrNull()

        loadParkingTransactionModelCache()
            .filter { !it.expired }
            .forEach {
                if (it.session?.endDateTime != null) {
                    alarmScheduler.cancelSessionAlarms(
                        it.session!!,
                        receiverClass,
                        notificationPreference
                    )
                    alarmScheduler.scheduleSessionAlarms(
                        it.session!!,
                        it.session!!.endDateTime!!,
                        receiverClass,
                        notificationPreference
                    )

                    // Acts as continue: a transaction with both a session and a pass gets only
                    // session alarms.
                    return@forEach
                }

                if (it.pass?.endDateTime != null) {
                    alarmScheduler.cancelPassAlarms(
                        it.pass!!,
                        receiverClass,
                        notificationPreference
                    )
                    alarmScheduler.schedulePassAlarms(
                        it.pass!!,
                        it.pass!!.endDateTime!!,
                        receiverClass,
                        notificationPreference
                    )

                    return@forEach
                }
            }
    }

    /**
     * Each fetched page is emitted as its own list, so a collector receives several lists rather
     * than one combined list.
     */
    override fun getLicensePlates(): Flow<List<String>> =
        flow {
            pageServerSync {
                parkingTransactionsRemoteProvider.getLicensePlates(
                    page = it,
                    size = DEFAULT_SIZE_PARAM
                ).onEach { response ->
                    emit(response.items)
                }.firstOrNull()
            }
        }

    /**
     * Delegates entirely to the database provider and is not part of the repository interface.
     */
    internal suspend fun checkForTerminatedSessions() =
        databaseProvider.checkForTerminatedSessions()

    override fun getTransactionFromLocalDatabase(id: Long): Flow<ParkingTransactionModel> =
        databaseProvider.get(id)

    override fun deleteTerminateTransactions(
        transaction: ParkingTransactionModel
    ): Flow<Unit> = databaseProvider.delete(transaction)

    override fun getTransactionChangeCount(): Flow<Int> = databaseProvider.getTransactionChangeCount()

    override fun clearTransactionChangeCount(): Flow<Unit> = databaseProvider.clearTransactionCount()

    override fun clearAllTransactions(): Flow<Unit> = databaseProvider.deleteAll()

    /**
     * Does nothing when no transaction with this id is stored.
     */
    private suspend fun cancelAlarmsFromSessionId(sessionId: Long, receiverClass: Class<*>) {
        databaseProvider.get(sessionId).firstOrNull()?.let {
            cancelAlarm(it, receiverClass)
        }
    }

    /**
     * Cancels the expiry worker, then the alarms of every stored transaction, expired or not, and
     * emits Unit once.
     */
    override fun cancelAllAlarms(receiverClass: Class<*>): Flow<Unit> = flow {
        sessionExpireJobScheduler.cancelUniqueWorker()

        // first() throws NoSuchElementException if the database flow ends without emitting.
        val transactions = databaseProvider.getAll().first()
        transactions.forEach {
            cancelAlarm(it, receiverClass)
        }

        emit(Unit)
    }

    /**
     * Session alarms are cancelled when a session exists; the elvis branch reaches the pass when
     * the session is null.
     */
    private suspend fun cancelAlarm(
        parkingTransactionModel: ParkingTransactionModel,
        receiverClass: Class<*>
    ) {
        val notificationPreference = parkingPreferencesServicesManager
            .getParkingOnStreetNotificationsPreference(CacheMode.CACHE_FIRST_MODE)
            .firstOrNull()

        parkingTransactionModel.session?.let {
            alarmScheduler.cancelSessionAlarms(
                it, receiverClass, notificationPreference
            )
        } ?: parkingTransactionModel.pass?.let {
            alarmScheduler.cancelPassAlarms(
                it, receiverClass, notificationPreference
            )
        }
    }
}
