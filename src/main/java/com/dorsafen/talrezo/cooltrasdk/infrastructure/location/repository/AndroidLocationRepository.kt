/*
 * Backs the domain location repository by handing back the provider's location-enabled flow
 * unchanged, so collectors get the one value read when the call is made.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.location.repository

import com.dorsafen.talrezo.cooltrasdk.domain.location.repository.IAndroidLocationRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.location.provider.AndroidLocationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class AndroidLocationRepository @Inject constructor(
    private val androidLocationProvider: AndroidLocationProvider,
): IAndroidLocationRepository {

    override fun isLocationEnabled(): Flow<Boolean> {
        return androidLocationProvider.isLocationEnabled()
    }
}
