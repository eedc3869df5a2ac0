/*
 * Gives callers one entry point for notification preferences of four domains: parking on-street,
 * electric, traffic and Cooltra. Each read forwards the caller's CacheMode to the matching domain
 * manager and returns that manager's flow as is. Each update forwards the model and likewise
 * returns the manager's flow. The class holds no state and changes no data, so caching, network
 * use and what the flows emit are all decided by the injected managers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.preferencessdk

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.application.CooltraPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.application.ElectricPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.application.MultiservicesPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.application.ParkingPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.application.TrafficPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The five managers are injected by constructor, one per preference domain; this class keeps no
 * state of its own beyond these references.
 */
class PreferencesSdkDataProvider @Inject constructor(
    private val multiservicesPreferencesServicesManager: MultiservicesPreferencesServicesManager,
    private val parkingPreferencesServicesManager: ParkingPreferencesServicesManager,
    private val electricPreferencesServicesManager: ElectricPreferencesServicesManager,
    private val trafficPreferencesServicesManager: TrafficPreferencesServicesManager,
    private val cooltraPreferencesServicesManager: CooltraPreferencesServicesManager,
) {

    /**
     * cacheMode is passed through without being read here, so whether the result comes from cache
     * or network depends on the parking manager.
     */
    fun getParkingNotificationsPreferences(
        cacheMode: CacheMode
    ): Flow<OnStreetNotificationsPreferenceModel> {
        return parkingPreferencesServicesManager.getParkingOnStreetNotificationsPreference(cacheMode)
    }

    fun getElectricNotificationsPreferences(
        cacheMode: CacheMode
    ): Flow<ElectricNotificationsPreferenceModel> {
        return electricPreferencesServicesManager.getElectricNotificationsPreference(cacheMode)
    }

    fun getTrafficNotificationsPreferences(
        cacheMode: CacheMode
    ): Flow<TrafficNotificationsPreferenceModel> {
        return trafficPreferencesServicesManager.getTrafficNotificationsPreference(cacheMode)
    }

    fun getCooltraNotificationsPreferences(
        cacheMode: CacheMode
    ): Flow<CooltraNotificationsPreferenceModel> {
        // The Cooltra manager's methods carry no domain word in their names, so the mapping here
        // follows the manager, not the method name.
        return cooltraPreferencesServicesManager.getNotificationsPreference(cacheMode)
    }

    /**
     * The returned flow is the parking manager's own; when the update is sent and what value it
     * emits are decided there.
     */
    fun updateParkingNotificationsPreferences(
        onStreetNotificationsPreferenceModel: OnStreetNotificationsPreferenceModel
    ): Flow<OnStreetNotificationsPreferenceModel> {
        return parkingPreferencesServicesManager.updateParkingOnStreetNotificationsPreference(
            onStreetNotificationsPreferenceModel
        )
    }

    /**
     * Same pass-through as the parking update, routed to the electric manager; the model reaches
     * it unchanged.
     */
    fun updateElectricNotificationsPreference(
        preferenceModel: ElectricNotificationsPreferenceModel
    ): Flow<ElectricNotificationsPreferenceModel> {
        return electricPreferencesServicesManager.updateElectricNotificationsPreference(
            preferenceModel
        )
    }

    /**
     * Routed to the traffic manager; no checks are made on the model before it is forwarded.
     */
    fun updateTrafficNotificationsPreference(
        preferenceModel: TrafficNotificationsPreferenceModel
    ): Flow<TrafficNotificationsPreferenceModel> {
        return trafficPreferencesServicesManager.updateTrafficNotificationsPreference(
            preferenceModel
        )
    }

    fun updateCooltraNotificationsPreference(
        preferenceModel: CooltraNotificationsPreferenceModel
    ): Flow<CooltraNotificationsPreferenceModel> {
        // Routed to the Cooltra manager; as with the other updates, any failure surfaces through
        // the returned flow, not here.
        return cooltraPreferencesServicesManager.updateNotificationsPreference(preferenceModel)
    }
}
