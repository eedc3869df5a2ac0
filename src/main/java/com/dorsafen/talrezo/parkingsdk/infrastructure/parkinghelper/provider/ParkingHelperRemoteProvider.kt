/*
 * Connects the parking SDK to the parking helper remote service and to remote config values. Each
 * of the three network calls builds a cold Flow that calls the lazily resolved service only when
 * collected, then chains two error mappers: first the network throwable mapper, then the
 * parking-specific one. The config getters read long values straight from the resources API by
 * key. The feedback delay comes from a JSON settings string that Gson decodes on every call.
 * Because the service is behind dagger Lazy, it is created on first network use, not at injection.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.FirebaseResourceApiInstance
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingCustomThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingNetworkThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.mapParkingHelperPredictionsThrowable
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.api.ParkingHelperService
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsPageEntityMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.model.remoteconfig.ParkingHelperUiSettings
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.model.request.FeedbackApiRequest
import com.google.gson.Gson
import dagger.Lazy
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ParkingHelperRemoteProvider @Inject internal constructor(
    @FirebaseResourceApiInstance private val firebaseResourcesApi: IFirebaseResourcesApi,
    private val gson: Gson,
    private val dateTimeFormatter: DateTimeFormatter,
    private val service: Lazy<ParkingHelperService>,
    private val parkingNetworkThrowableMapper: ParkingNetworkThrowableMapper,
    private val parkingCustomThrowableMapper: ParkingCustomThrowableMapper,
    private val parkingPredictionsPageEntityMapper: ParkingPredictionsPageEntityMapper,
) {

    fun getPredictions(
        page: Int,
        size: Int,
        schedule: String,
    ): Flow<PageEntity<List<ParkingPredictionModel>>> {
        // Nothing is requested until a collector starts, and each new collection sends a fresh
        // request.
        val predictions = flow {
            val response = service.get().getPredictions(
                page = page,
                size = size,
                schedule = schedule,
            )

            emit(response)
        }.map {
            // Converts the raw service response into a PageEntity of prediction models.
            parkingPredictionsPageEntityMapper.mapPage(it)
        }

        // The network mapper wraps the flow first, and the parking-specific mapper wraps that
        // result, so the order of these two calls decides which mapper sees the original
        // exception.
        return predictions
            .mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingHelperPredictionsThrowable(parkingCustomThrowableMapper)
    }

    fun getCoveredZone(): Long {
        return firebaseResourcesApi.getLong(ZONE_COVERED_IN_METERS_KEY)
    }

    fun getPredictionInterval(): Long {
        return firebaseResourcesApi.getLong(PREDICTION_INTERVAL)
    }

    /**
     * Parses the whole UI settings JSON on each call just to read the feedback delay.
     */
    fun getFeedbackDelay(): Long {
        return getUiSettings().feedback.delay
    }

    private fun getUiSettings(): ParkingHelperUiSettings {
        val rawConf = firebaseResourcesApi.getString(UI_SETTINGS)

        // Nothing is cached, so every call reads and parses the config string again.
        return gson.fromJson(rawConf, ParkingHelperUiSettings::class.java)
    }

    fun validateAccess(): Flow<Unit> {
        val call = flow {
            // The service's return value is not used; the caller learns only success or failure,
            // signalled by emitting Unit.
            service.get().validateAccess()

            emit(Unit)
        }

        return call
            .mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingHelperPredictionsThrowable(parkingCustomThrowableMapper)
    }

    fun feedback(
        polygonId: String,
        transactionId: Long,
        evaluation: EvaluationType,
        duration: Long,
        parkDate: Date,
    ): Flow<Unit> {
        val call = flow {

            // The request is built inside the flow, so the date is formatted when the flow is
            // collected, not when feedback() is called.
            val request = FeedbackApiRequest(
                polygonId = polygonId,
                transactionId = transactionId,
                evaluation = evaluation,
                duration = duration,
                parkDate = dateTimeFormatter.formatDate(
                    parkDate.time,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )

            service.get().feedback(
                requestBody = request
            )

            emit(Unit)
        }

        return call
            .mapThrowable(parkingNetworkThrowableMapper)
            .mapParkingHelperPredictionsThrowable(parkingCustomThrowableMapper)
    }

    companion object {
        /**
         * These are remote config keys read by the getters above, and they must match the keys
         * published in remote config exactly.
         */
        const val PREDICTION_INTERVAL =
            "parking_helper_prediction_hour_minutes_interval"

        const val UI_SETTINGS =
            "parking_helper_ui_settings"

        const val ZONE_COVERED_IN_METERS_KEY =
            "zone_covered_in_meters"
    }
}
