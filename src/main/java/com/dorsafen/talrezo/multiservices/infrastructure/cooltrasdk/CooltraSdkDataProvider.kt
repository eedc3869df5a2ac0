/*
 * Exposes scooter lookups from the manager to this module. Nearby scooter results are converted
 * into the module's own model, while the active scooter lookup is passed through unchanged.
 * Neither method keeps state between calls; each only forwards its arguments.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.cooltrasdk

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.application.manager.CooltraManager
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByModel
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.cooltra.NearByModelMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CooltraSdkDataProvider @Inject internal constructor(
    private val cooltraManager: CooltraManager,
    private val nearByModelMapper: NearByModelMapper
){

    fun getNearByScooters(
        latitude: Double,
        longitude: Double,
        radius: Double
    ) : Flow<NearByModel> = cooltraManager.getNearByScooters(
        latitude = latitude,
        longitude = longitude,
        radius = radius
    ).map(nearByModelMapper::mapToNearByModel)

    fun getActiveScooter(
        profileId: String,
        cacheMode: CacheMode
    ) : Flow<ActiveScooterModel?> = cooltraManager.getActiveScooterService(
        false,
        false,
        profileId = profileId,
        cacheMode = cacheMode
    )
}
