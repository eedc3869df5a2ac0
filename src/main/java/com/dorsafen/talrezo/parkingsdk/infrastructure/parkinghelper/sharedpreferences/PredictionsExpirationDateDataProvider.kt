/*
 * Stores the next prediction date as a nullable string in the injected SharedPreferences under one
 * fixed key. The getter and setter act at once, while clearing is wrapped in a Flow.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.sharedpreferences

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PredictionsExpirationDateDataProvider @Inject constructor(
    @ParkingSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    internal fun getNextPredictionDate(): String? {
        return sharedPreferences.getStringPreference(
            preferenceName = NEXT_PREDICTION_KEY
        )
    }

    internal fun setNextPredictionDate(nextPredictionDate: String?) {
        sharedPreferences.setStringPreference(
            preferenceName = NEXT_PREDICTION_KEY,
            value = nextPredictionDate
        )
    }

    /**
     * The flow is cold, so the preference is cleared only when the flow is collected, once per
     * collection, and a single Unit then signals that it is done.
     */
    internal fun clearNextPredictionDate(): Flow<Unit> = flow {
        sharedPreferences.setStringPreference(
            preferenceName = NEXT_PREDICTION_KEY,
            value = null
        )
        emit(Unit)
    }

    companion object {
        private const val NEXT_PREDICTION_KEY = "SP::PARKING::NEXT_PREDICTION_KEY"
    }
}
