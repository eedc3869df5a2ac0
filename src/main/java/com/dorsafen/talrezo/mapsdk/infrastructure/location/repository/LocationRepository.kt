package com.dorsafen.talrezo.mapsdk.infrastructure.location.repository

import android.content.Context
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.location.repository.ILocationRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.location.provider.LocationProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class LocationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationProvider: LocationProvider,
    private val androidLocationProvider: AndroidLocationProvider
): ILocationRepository {

    /**
     * The GPS flag is read once, when this property is read, so the flow it returns keeps that
     * value even if location is switched on or off later.
     */
    override val myCurrentLocation: Flow<CoordinatesModel?> get() = locationProvider.getMyLatestLocation(
        isLocationEnabled = androidLocationProvider.isLocationEnabled(context)
    )

    override val currentSpeed: Flow<Float?> get() = locationProvider.getCurrentSpeed()
}
