/*
 * Schedules a single delayed WorkManager job that runs SessionExpireWorker through
 * DelegatingWorker at a given date. Every schedule call first cancels and then enqueues under one
 * fixed unique name with REPLACE, so only one such job is kept for that name, and
 * cancelUniqueWorker removes it.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.jobscheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.DelegatingWorker
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.SessionExpireWorker
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.delegatedData
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SessionExpireNotifierJobScheduler @Inject constructor(
    private val workManager: WorkManager
) {

    /**
     * Clears finished work records from WorkManager's database each time an instance is built.
     */
    init {
        workManager.pruneWork()
    }

    fun scheduleUniqueWorker(date: Date) {
        cancelUniqueWorker()

        // The delay is the time left until date, e.g. a date 60000 ms ahead gives a one-minute
        // delay.
        val request = OneTimeWorkRequestBuilder<DelegatingWorker>()
            .setInitialDelay(
                date.time - System.currentTimeMillis(),
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                SessionExpireWorker::class.delegatedData()
            )
            .build()

        workManager.enqueueUniqueWork(
            EXPIRE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelUniqueWorker() {
        workManager.cancelUniqueWork(EXPIRE_WORK_NAME)
    }

    companion object {
        private const val EXPIRE_WORK_NAME = "expire_work"
    }
}
