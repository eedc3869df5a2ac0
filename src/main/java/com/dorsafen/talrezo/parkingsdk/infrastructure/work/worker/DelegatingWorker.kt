/*
 * Runs as the worker that WorkManager creates and hands the real job to another CoroutineWorker,
 * chosen by the class name stored in its input data. Only SessionExpireWorker is recognised. It is
 * built through the Hilt entry point's factory with the same context and parameters, and doWork
 * returns whatever that worker's doWork returns.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors

class DelegatingWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    // Same key as written by delegatedData()
    private val workerClassName =
        workerParams.inputData.getString("WORKER_CLASS_NAME").orEmpty()

    /**
     * Returns null for an empty or unknown class name, or when the factory's result is not a
     * CoroutineWorker.
     */
    private fun delegateWorker(): CoroutineWorker? {

        return when (workerClassName) {
            SessionExpireWorker::class.qualifiedName -> {
                val entryPoint = EntryPointAccessors.fromApplication(
                    appContext,
                    WorkerFactoryEntryPoint::class.java
                )

                entryPoint.sessionExpireWorkerFactory()
                    .createWorker(appContext, workerClassName, workerParams)
                    .takeIf { it is CoroutineWorker } as? CoroutineWorker
            }

            else -> null
        }
    }

    override suspend fun doWork(): Result {

        // Throws IllegalArgumentException when no delegate is found, instead of returning a
        // Result.
        return requireNotNull(delegateWorker()) {
            "Unable to find appropriate worker"
        }.doWork()
    }
}
