/*
 * Lets code outside injection, such as DelegatingWorker, fetch SessionExpireWorkerFactory from
 * Hilt's singleton component.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker

import com.dorsafen.talrezo.parkingsdk.infrastructure.work.workerfactory.SessionExpireWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerFactoryEntryPoint {

    fun sessionExpireWorkerFactory(): SessionExpireWorkerFactory
}
