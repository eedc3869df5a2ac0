/*
 * Builds the input Data that tells DelegatingWorker which worker class to run, keyed by
 * WORKER_CLASS_NAME.
 */
@file:JvmName("DelegatingWorkerKt")

package com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker

import androidx.work.CoroutineWorker
import androidx.work.Data
import kotlin.reflect.KClass

private const val WORKER_CLASS_NAME = "WORKER_CLASS_NAME"

fun KClass<out CoroutineWorker>.delegatedData(
    data: Data.Builder = Data.Builder()
): Data {
    return data.putString(WORKER_CLASS_NAME, qualifiedName)
        .build()
}
