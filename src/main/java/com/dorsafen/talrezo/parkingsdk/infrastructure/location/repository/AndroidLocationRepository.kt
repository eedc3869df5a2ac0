/*
 * Implements IAndroidLocationRepository by delegating to AndroidLocationProvider, so the domain
 * layer gets the location-enabled Flow without touching Android types; each call yields a fresh
 * one-shot flow.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.location.repository

import com.dorsafen.talrezo.parkingsdk.domain.location.repository.IAndroidLocationRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.location.provider.AndroidLocationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AndroidLocationRepository @Inject constructor(
    private val androidLocationProvider: AndroidLocationProvider,
): IAndroidLocationRepository {
    override fun isLocationEnabled(): Flow<Boolean> =
        androidLocationProvider.isLocationEnabled()
}
