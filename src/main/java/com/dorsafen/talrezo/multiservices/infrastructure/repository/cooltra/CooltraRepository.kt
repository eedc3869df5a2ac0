/*
 * Supplies nearby scooters to the domain by handing the location query to CooltraSdkDataProvider
 * and returning its Flow unchanged.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.cooltra

import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.repository.ICooltraRepository
import com.dorsafen.talrezo.multiservices.infrastructure.cooltrasdk.CooltraSdkDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CooltraRepository @Inject constructor(
    private val cooltraSdkDataProvider: CooltraSdkDataProvider
) : ICooltraRepository {
    override fun getNearByScooters(
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Flow<NearByModel> {
        // The arguments are positional, so the order latitude, longitude, radius must match the
        // provider's parameters; swapping two of these Doubles would still compile.
        return cooltraSdkDataProvider.getNearByScooters(latitude, longitude, radius)
    }
}
