/*
 * Connects notification features to two SDK data providers. Activity updates, navigation links and
 * the enable calls go straight to the notifications provider. Four preference sources are read and
 * combined into one model. Push registration builds a metadata filter list from each combined
 * model and calls registerPush, either once or every twelve hours when polling. Updating
 * preferences compares each requested part with its cached value and writes only the parts that
 * differ, then registers push again from the cache so the filters follow the stored settings.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.notifications

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import com.dorsafen.talrezo.multiservices.infrastructure.notifications.NotificationsSdkDataProvider
import com.dorsafen.talrezo.multiservices.infrastructure.preferencessdk.PreferencesSdkDataProvider
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilterType
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Holds no state beyond the two providers. Flows built here with flow, combine and channelFlow do
 * no work until a caller collects them.
 */
class NotificationsRepository @Inject constructor(
    private val notificationsSdkDataProvider: NotificationsSdkDataProvider,
    private val preferencesSdkDataProvider: PreferencesSdkDataProvider
) : INotificationsRepository {

    /**
     * This is a custom getter, so each read asks the provider again instead of reusing one flow
     * instance.
     */
    override val activityUpdates: Flow<LBActivityStep>
        get() = notificationsSdkDataProvider.getActivityUpdates()

    override val navigationLinks: Flow<NavigationLinksModel>
        get() = notificationsSdkDataProvider.getNavigationLinks()

    override fun enablePushNotifications() {
        return notificationsSdkDataProvider.enablePushNotifications()
    }

    override fun enableGeofenceMessaging() {
        return notificationsSdkDataProvider.enableGeofenceMessaging()
    }

    /**
     * shouldPoll picks a repeating twelve-hour read or a single combined preferences stream. Both
     * go through the same filter-building step below.
     */
    override fun tryRegisterPush(
        cacheMode: CacheMode,
        shouldPoll: Boolean,
    ): Flow<Unit> {

        val preferencesFlow: Flow<NotificationsPreferenceModel> =  if (shouldPoll) {
            notificationsPreferencesPolling(cacheMode = cacheMode)
        } else {
            getNotificationsPreferences(cacheMode = cacheMode)
        }

        // flatMapMerge collects the inner registerPush flows concurrently, so a new preferences
        // model can start a registration while an earlier one is still running. For example,
        // chargingEnded true, cooltra disabled and trafficAlerts true give the filters [ELECTRIC,
        // ALERTS]. Parking preferences never add a filter. When no flag is set, an empty filter
        // list is still passed to registerPush.
        return preferencesFlow.flatMapMerge { preferences ->
            val filters = mutableListOf<NotificationMetadataFilterType>()

            if (preferences.electricNotificationsPreferenceModel.chargingEnded) {
                filters.add(NotificationMetadataFilterType.ELECTRIC)
            }
            if (preferences.cooltraNotificationsPreferenceModel.enabled) {
                filters.add(NotificationMetadataFilterType.COOLTRA)
            }
            if (preferences.trafficNotificationsPreferenceModel.trafficAlerts) {
                filters.add(NotificationMetadataFilterType.ALERTS)
            }

            notificationsSdkDataProvider.registerPush(
                NotificationMetadataFilter(
                    filters
                )
            )
        }
    }

    /**
     * combine emits nothing until all four sources have emitted at least once. After that it emits
     * a new model whenever any source emits, using the latest value of the other three. If a
     * source completes without emitting, the result completes empty.
     */
    override fun getNotificationsPreferences(cacheMode: CacheMode): Flow<NotificationsPreferenceModel> {
        return combine(
            preferencesSdkDataProvider.getParkingNotificationsPreferences(cacheMode),
            preferencesSdkDataProvider.getElectricNotificationsPreferences(cacheMode),
            preferencesSdkDataProvider.getTrafficNotificationsPreferences(cacheMode),
            preferencesSdkDataProvider.getCooltraNotificationsPreferences(cacheMode),
        ) { parkingNotifications, electricNotifications, trafficNotifications, cooltraNotifications ->
            NotificationsPreferenceModel(
                parkingNotificationsPreferenceModel = parkingNotifications,
                electricNotificationsPreferenceModel = electricNotifications,
                trafficNotificationsPreferenceModel = trafficNotifications,
                cooltraNotificationsPreferenceModel = cooltraNotifications
            )
        }
    }

    /**
     * All four update flows are collected concurrently. If any part has no cached value, its flow
     * emits nothing, so combine never emits and no registration follows, even though the other
     * parts may already have been written.
     */
    override fun updateNotificationsPreferences(
        notificationsPreferenceModel: NotificationsPreferenceModel
    ): Flow<Unit> {
        return combine(
            tryUpdateParkingPreferences(notificationsPreferenceModel.parkingNotificationsPreferenceModel),
            tryUpdateElectricPreferences(notificationsPreferenceModel.electricNotificationsPreferenceModel),
            tryUpdateTrafficPreferences(notificationsPreferenceModel.trafficNotificationsPreferenceModel),
            tryUpdateCooltraPreferences(notificationsPreferenceModel.cooltraNotificationsPreferenceModel),
        ) { parkingResult, electricResult, trafficResult, cooltraResult ->
            parkingResult || electricResult || trafficResult || cooltraResult
        }.flatMapConcat {
            // Each combined emission starts one registration from cached preferences, read once.
            // flatMapConcat runs these registrations one after another.
            tryRegisterPush(CacheMode.CACHE_ONLY_MODE, false)
        }
    }

    /**
     * Emits true for each emission of the provider's update flow when the cached parking value
     * differs by equals. Emits false when the values are equal. Emits nothing when the cache holds
     * no value.
     */
    private fun tryUpdateParkingPreferences(
        parkingNotificationsPreferences: OnStreetNotificationsPreferenceModel
    ): Flow<Boolean> {
        return flow {
            val currentPreferences = preferencesSdkDataProvider.getParkingNotificationsPreferences(CacheMode.CACHE_ONLY_MODE).firstOrNull()

            // Emit only if there is a cached value
            currentPreferences?.let {
                if (currentPreferences != parkingNotificationsPreferences) {
                    // If the update flow completes without emitting, this part emits nothing,
                    // which also keeps the combine in updateNotificationsPreferences from
                    // emitting.
                    preferencesSdkDataProvider.updateParkingNotificationsPreferences(parkingNotificationsPreferences).collect {
                        emit(true)
                    }
                } else {
                    emit(false)
                }
            }
        }
    }

    /**
     * Follows the same cache-compare-write rule as the parking part, applied to the electric
     * preferences.
     */
    private fun tryUpdateElectricPreferences(
        electricNotificationsPreference: ElectricNotificationsPreferenceModel
    ): Flow<Boolean> {
        return flow {
            val currentPreferences = preferencesSdkDataProvider.getElectricNotificationsPreferences(CacheMode.CACHE_ONLY_MODE).firstOrNull()

            // Emit only if there is a cached value
            currentPreferences?.let {
                if (currentPreferences != electricNotificationsPreference) {
                    preferencesSdkDataProvider.updateElectricNotificationsPreference(electricNotificationsPreference).collect {
                        emit(true)
                    }
                } else {
                    emit(false)
                }
            }
        }
    }

    /**
     * Follows the same cache-compare-write rule as the parking part, applied to the traffic
     * preferences.
     */
    private fun tryUpdateTrafficPreferences(
        trafficNotificationsPreferences: TrafficNotificationsPreferenceModel
    ): Flow<Boolean> {
        return flow {
            val currentPreferences = preferencesSdkDataProvider.getTrafficNotificationsPreferences(CacheMode.CACHE_ONLY_MODE).firstOrNull()
            // Emit only if there is a cached value
            currentPreferences?.let {
                if (currentPreferences != trafficNotificationsPreferences) {
                    preferencesSdkDataProvider.updateTrafficNotificationsPreference(trafficNotificationsPreferences).collect {
                        emit(true)
                    }
                } else {
                    emit(false)
                }
            }
        }
    }

    /**
     * Follows the same cache-compare-write rule as the parking part, applied to the cooltra
     * preferences.
     */
    private fun tryUpdateCooltraPreferences(
        cooltraNotificationsPreferences: CooltraNotificationsPreferenceModel
    ): Flow<Boolean> {
        return flow {
            val currentPreferences = preferencesSdkDataProvider.getCooltraNotificationsPreferences(CacheMode.CACHE_ONLY_MODE).firstOrNull()

            // Emit only if there is a cached value
            currentPreferences?.let {
                if (currentPreferences != cooltraNotificationsPreferences) {
                    preferencesSdkDataProvider.updateCooltraNotificationsPreference(cooltraNotificationsPreferences).collect {
                        emit(true)
                    }
                } else {
                    emit(false)
                }
            }
        }
    }

    /**
     * Each read takes only the first combined model, so the four preference sources are not kept
     * collected between reads.
     */
    private fun notificationsPreferencesPolling(
        cacheMode: CacheMode,
    ): Flow<NotificationsPreferenceModel> {
        return channelFlow {
            if (isClosedForSend) return@channelFlow
            // first() throws NoSuchElementException if the combined flow completes empty, and that
            // exception fails the whole polling flow.
            send(getNotificationsPreferences(cacheMode).first())

            // The loop has no exit condition of its own. It stops when the channel is closed for
            // send or when the collector cancels, because delay is cancellable.
            while (true) {
                // Twelve hours converts to 43,200,000 milliseconds between reads.
                delay(12.toDuration(DurationUnit.HOURS).inWholeMilliseconds)
                // This check is repeated after every wait because the channel may have closed
                // during the long delay.
                if (isClosedForSend) return@channelFlow
                send(getNotificationsPreferences(cacheMode).first())
            }
        }
    }
}
