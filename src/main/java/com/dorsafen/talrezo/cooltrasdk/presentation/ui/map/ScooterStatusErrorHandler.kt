/*
 * Handles failures of the active-scooter status flow by logging them, stopping the fallback job
 * and showing a dialog for known scooter states.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterMissingHelmetException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterStandNotDownException
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ScooterStatusErrorHandler(private val model: MapViewModel) :
    suspend (FlowCollector<ActiveScooterModel>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ActiveScooterModel>, throwable: Throwable) {
        Timber.e(throwable)

        // The fallback job, if one exists, is cancelled for every error. Only stand-not-down and
        // missing-helmet errors change the state; any other error is just logged, and nothing is
        // emitted.
        model.sseFallbackJob?.cancel()
        when (throwable) {
            is ScooterStandNotDownException -> {
                model.updateState(
                    model.currentState.setStandNotDownDialog()
                )
            }
            is ScooterMissingHelmetException -> {
                model.updateState(
                    model.currentState.setMissingHelmetDialog()
                )
            }
        }
    }
}
