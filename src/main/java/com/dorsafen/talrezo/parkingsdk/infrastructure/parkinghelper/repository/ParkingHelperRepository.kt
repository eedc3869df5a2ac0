/*
 * Serves parking predictions by combining a remote provider, a local predictions database, a
 * stored next-refresh date and locally stored filters. getPredictions first resolves eligibility,
 * unless the cache mode is cache-only, and then clears the data, returns nothing, or hands off to
 * requestData. The server sync in that hand-off rounds the time down to the prediction interval,
 * clears the stored data, then pages through remote results. Each page is written to the database,
 * and the refresh header is saved as the new expiry. clearPredictions wipes both the database rows
 * and the saved expiry together.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.setTimeToCustomHourOfTheDay
import com.dorsafen.commons.core.kotlin.common.toCalendar
import com.dorsafen.talrezo.parkingsdk.domain.exception.OnStreetPredictionsUnauthorizedException
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider.ParkingHelperRemoteProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider.ParkingPredictionsFiltersLocalProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.sharedpreferences.PredictionsExpirationDateDataProvider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ParkingHelperRepository @Inject internal constructor(
    private val parkingHelperRemoteProvider: ParkingHelperRemoteProvider,
    private val predictionsExpirationDateDataProvider: PredictionsExpirationDateDataProvider,
    private val databaseProvider: PredictionsDatabaseProvider,
    private val parkingPredictionsFiltersLocalProvider: ParkingPredictionsFiltersLocalProvider,
    private val dateTimeFormatter: DateTimeFormatter
) : IParkingHelperRepository {

    companion object {
        private const val DEFAULT_PAGE_PARAM = 1
        /**
         * Page size used by the paging loop, which keeps requesting while page * 2000 is below the
         * reported totalCount.
         */
        private const val DEFAULT_SIZE_PARAM = 2000

        private const val NEXT_PREDICTION_REFRESH_HEADER = "Next-Prediction-Refresh"
    }

    override fun getPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> {
        // In cache-only mode no access check is collected and the user is treated as ELIGIBLE.
        return tryValidateParkingHelperEligibility(cacheMode != CacheMode.CACHE_ONLY_MODE)
            .flatMapConcat { parkingHelperEligibilityType ->
                Timber.tag("ParkingHelperRepository")
                    .d("getPredictions validate-access eligibility: $parkingHelperEligibilityType")
                when (parkingHelperEligibilityType) {
                    ParkingHelperEligibilityType.NOT_ELIGIBLE -> {
                        // firstOrNull suspends until the combined delete flow emits once, so both
                        // the rows and the expiry date are gone before the empty list is emitted.
                        clearPredictions()
                            .firstOrNull()
                        flowOf(emptyList())
                    }

                    // Cached data is kept here, but the caller still receives an empty list.
                    ParkingHelperEligibilityType.PARTIALLY_ELIGIBLE -> {
                        flowOf(emptyList())
                    }

                    ParkingHelperEligibilityType.ELIGIBLE -> {
                        fetchPredictions(parkingType, schedule, cacheMode)
                    }
                }
            }

    }

    /**
     * When validation is off, takeIf yields null and the elvis swaps in a constant ELIGIBLE flow.
     * The remote flow is still built but never collected.
     */
    private fun tryValidateParkingHelperEligibility(
        shouldValidate: Boolean
    ): Flow<ParkingHelperEligibilityType> =
        getParkingHelperEligibility()
            .takeIf { shouldValidate }
            ?: flowOf(ParkingHelperEligibilityType.ELIGIBLE)

    private fun getDateFormatted(date: Date): String {
        // The trailing Z is a quoted literal, so the string carries no computed zone offset.
        return dateTimeFormatter.formatDate(date.time, "yyyy-MM-dd'T'HH:mm:ss'Z'")
    }

    private fun getNextPredictionDate(date: String?): Date? {
        return date?.let {
            // Unlike the formatting pattern, this pattern parses a numeric zone offset from the
            // header. A null header yields null without parsing.
            dateTimeFormatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ssZ")
        }
    }

    /**
     * A non-null schedule always counts as expired, so explicit times always reach the server. The
     * time is rounded down to the remote interval by integer division; for example, with an
     * interval of 15 and minute 47, 47 / 15 = 3, giving minute 45. An interval of 0 throws
     * ArithmeticException. Stored predictions are cleared before paging, and only unscheduled
     * syncs save the refresh header.
     */
    private fun fetchPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> =
        requestData(
            cacheMode = cacheMode,
            loadCache = { loadCache(parkingType) },
            isExpired = {
                Timber.tag("ParkingHelperRepository")
                    .d("fetchPredictions is cache expired: ${(schedule != null || isCacheExpired())}")
                schedule != null || isCacheExpired()
            },
            getAllCached = { getAllCached(parkingType) },
            serverSync = {
                val todayCalendar = Calendar.getInstance()

                val predictionsInterval =
                    parkingHelperRemoteProvider.getPredictionInterval().toInt()
                val now = schedule?.toCalendar() ?: todayCalendar
                val quarterHour =
                    now[Calendar.MINUTE] / predictionsInterval // index of the prediction interval within the hour

                val date = now.time
                    .setTimeToCustomHourOfTheDay(
                        hour = now[Calendar.HOUR_OF_DAY],
                        minutes = quarterHour * predictionsInterval
                    )

                val formattedDate = getDateFormatted(date)

                clearPredictions()
                    .firstOrNull()

                pageServerSync(formattedDate, schedule == null)
            }
        )

    /**
     * The cache is expired when the stored date is before now. It is also expired when no date is
     * stored or the stored date parses to null, since the elvis then yields true.
     */
    fun isCacheExpired() =
        getNextPredictionDate(predictionsExpirationDateDataProvider.getNextPredictionDate())?.before(
            Calendar.getInstance().time
        ) ?: true


    override val parkingPredictionFilter: Flow<ParkingPredictionFilterModel> get() =
        parkingPredictionsFiltersLocalProvider.getFilters()

    /**
     * Every value from validateAccess maps to ELIGIBLE. An unauthorized exception maps to
     * NOT_ELIGIBLE, and any other throwable maps to PARTIALLY_ELIGIBLE, so errors never propagate
     * from this flow.
     */
    override fun getParkingHelperEligibility(): Flow<ParkingHelperEligibilityType> {
        return parkingHelperRemoteProvider.validateAccess()
            .map {
                ParkingHelperEligibilityType.ELIGIBLE
            }.catch { throwable ->
                emit(
                    when (throwable) {
                        is OnStreetPredictionsUnauthorizedException -> ParkingHelperEligibilityType.NOT_ELIGIBLE
                        else -> ParkingHelperEligibilityType.PARTIALLY_ELIGIBLE
                    }
                )
            }
    }

    override val zoneCovered: Long get() = parkingHelperRemoteProvider.getCoveredZone()

    override val feedbackDelay: Long get() = parkingHelperRemoteProvider.getFeedbackDelay()

    /**
     * The filter is written only when the returned cold flow is collected.
     */
    override fun setFilter(filter: ParkingPredictionFilterModel): Flow<Unit> = flow {
        parkingPredictionsFiltersLocalProvider.setFilters(filter)
        emit(Unit)
    }

    /**
     * Only the first database emission is taken; a flow that completes empty gives an empty list.
     */
    private suspend fun loadCache(parkingType: ParkingType?): List<ParkingPredictionModel> {
        return databaseProvider.getPredictions(parkingType).firstOrNull() ?: emptyList()
    }

    /**
     * Re-emits every database emission, so collection lasts as long as the database flow keeps
     * emitting.
     */
    private suspend fun FlowCollector<List<ParkingPredictionModel>>.getAllCached(
        parkingType: ParkingType?
    ) {
        databaseProvider.getPredictions(parkingType).collect {
            emit(it)
        }
    }

    /**
     * The loop stops after the last page or after any null response. For example, with totalCount
     * 4500, page 1 gives 2000 < 4500 and page 2 gives 4000 < 4500, but page 3 gives 6000 < 4500,
     * which is false, so three pages are fetched.
     */
    private suspend fun pageServerSync(schedule: String, useCache: Boolean) {
        var page = DEFAULT_PAGE_PARAM
        var response = syncServerPage(
            page,
            DEFAULT_SIZE_PARAM,
            schedule
        )

        var hasNextPage =
            response?.totalCount?.let { (page * DEFAULT_SIZE_PARAM) < it } ?: false

        // For scheduled syncs the header stays null, and storing null later makes isCacheExpired
        // return true.
        var nextPredictionHeader =
            if (useCache) response?.additionalHeaders?.get(NEXT_PREDICTION_REFRESH_HEADER)
            else null

        if (useCache) {
            Timber.tag("ParkingHelperRepository").d("nextPredictionHeader: $nextPredictionHeader")
        }

        while (hasNextPage) {
            page++
            response =
                syncServerPage(page, DEFAULT_SIZE_PARAM, schedule)

            // The first page that carries the header wins; later pages cannot overwrite it.
            if (nextPredictionHeader == null && useCache) {
                nextPredictionHeader =
                    response?.additionalHeaders?.get(NEXT_PREDICTION_REFRESH_HEADER)
                Timber.tag("ParkingHelperRepository").d("nextPredictionHeader: $nextPredictionHeader")
            }

            hasNextPage =
                response?.totalCount?.let { (page * DEFAULT_SIZE_PARAM) < it } ?: false
        }

        // Runs once after all pages, so the expiry is saved only after every page has been
        // inserted.
        predictionsExpirationDateDataProvider.setNextPredictionDate(nextPredictionHeader)
    }

    /**
     * onEach inserts the page items before firstOrNull returns them. Only the first emission is
     * used, and null is returned if the remote flow completes without emitting.
     */
    private suspend fun syncServerPage(
        page: Int,
        size: Int,
        schedule: String
    ): PageEntity<List<ParkingPredictionModel>>? {
        return parkingHelperRemoteProvider.getPredictions(
            page = page,
            size = size,
            schedule = schedule
        ).onEach {
            databaseProvider.insertAll(it.items)
        }.firstOrNull()
    }

    override fun sendParkingFeedback(
        polygonId: String,
        transactionId: Long,
        evaluation: EvaluationType,
        duration: Long,
        parkDate: Date
    ): Flow<Unit> {
        // Passed straight to the remote provider with no local storage.
        return parkingHelperRemoteProvider.feedback(
            polygonId,
            transactionId,
            evaluation,
            duration,
            parkDate
        )
    }

    /**
     * combine emits only after both the delete flow and the expiry-clear flow have each emitted at
     * least once; callers take the first emission to wait for both.
     */
    override fun clearPredictions(): Flow<Unit> = combine(
        databaseProvider.deleteAll(),predictionsExpirationDateDataProvider.clearNextPredictionDate()
    ) { _, _ -> }
}
