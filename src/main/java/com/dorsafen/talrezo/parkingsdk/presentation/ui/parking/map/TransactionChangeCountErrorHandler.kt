/*
 * Logs the throwable and does nothing else. It changes no state and emits no value to the
 * collector.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class TransactionChangeCountErrorHandler : suspend (FlowCollector<Int>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        Timber.e(e)
    }
}

internal fun transactionChangeCountErrorHandler() = TransactionChangeCountErrorHandler()
