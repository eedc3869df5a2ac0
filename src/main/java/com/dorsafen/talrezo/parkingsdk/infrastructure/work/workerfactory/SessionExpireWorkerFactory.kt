/*
 * WorkManager uses this factory to build SessionExpireWorker with the parking transaction
 * repository, which its default reflective creation can't pass to a constructor. WorkManager calls
 * createWorker with the worker class name stored in the request, and a null result leaves the
 * worker to its default creation.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.workerfactory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.SessionExpireWorker

/**
 * Builds SessionExpireWorker with its repository; any other worker name gives null.
 */
class SessionExpireWorkerFactory(
    private val repository: ParkingTransactionRepository
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        // qualifiedName gives the fully qualified class name, which is the form WorkManager passes
        // in workerClassName.
        SessionExpireWorker::class.qualifiedName ->
            SessionExpireWorker(appContext, workerParameters, repository)

        else -> null
    }
}
