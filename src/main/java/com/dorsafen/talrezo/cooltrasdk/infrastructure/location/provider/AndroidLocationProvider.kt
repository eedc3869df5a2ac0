/*
 * Exposes two location signals as flows: whether device location is enabled, checked by the
 * commons provider against the application context, and the current coordinates, taken straight
 * from the geocode manager.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.location.provider

import android.content.Context
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AndroidLocationProvider @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val androidLocationProvider: com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider,
    private val geocodeManager: GeocodeManager,
) {

    fun isLocationEnabled(): Flow<Boolean> {
        // flowOf reads the setting once, when this method runs, so the flow emits that single
        // value and does not follow later changes.
        return flowOf(androidLocationProvider.isLocationEnabled(applicationContext))
    }

    fun getCurrentLocation(): Flow<CoordinatesModel?> {
        return geocodeManager.getMyCurrentLocation()
    }
}
