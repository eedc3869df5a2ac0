/*
 * Does the work behind the session-expiry job. It asks the parking transaction repository to check
 * for terminated sessions and then to schedule session workers again, and it reports success once
 * both calls return.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Assisted injection: the caller supplies the context and parameters, and dependency injection
 * supplies the repository.
 */
class SessionExpireWorker @AssistedInject constructor(
    @Assisted applicationContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val parkingTransactionRepository: ParkingTransactionRepository
) : CoroutineWorker(
    applicationContext,
    workerParameters
) {

    override suspend fun doWork(): Result {
        parkingTransactionRepository.checkForTerminatedSessions()
        parkingTransactionRepository.scheduleSessionWorkers()

        return Result.success()
    }
}
