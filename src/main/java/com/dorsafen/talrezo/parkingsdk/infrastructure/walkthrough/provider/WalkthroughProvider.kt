/*
 * Injected wrapper that forwards walkthrough preference reads and writes to
 * ParkingPreferencesServicesManager and returns the manager's flows as they are. It keeps no
 * state, so any caching behaviour comes from the manager and the CacheMode the caller passes in.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.provider

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.application.ParkingPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class WalkthroughProvider @Inject constructor(
    private val parkingPreferencesServicesManager: ParkingPreferencesServicesManager
) {

    /**
     * The emitted model may be null, and cacheMode is passed through unchanged.
     */
    fun getWalkthroughPreference(
        cacheMode: CacheMode
    ): Flow<ParkingWalkthroughPreferenceModel?> {
        return parkingPreferencesServicesManager
            .getWalkthroughPreference(cacheMode)
    }

    /**
     * The given model is sent as it is, and the flow emits a non-null model.
     */
    fun updateWalkthroughPreference(
        parkingWalkthroughPreferenceModel: ParkingWalkthroughPreferenceModel
    ): Flow<ParkingWalkthroughPreferenceModel> {
        return parkingPreferencesServicesManager
            .updateWalkthroughPreference(parkingWalkthroughPreferenceModel)
    }

}
