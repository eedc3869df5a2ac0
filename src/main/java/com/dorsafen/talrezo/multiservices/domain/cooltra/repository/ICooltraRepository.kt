package com.dorsafen.talrezo.multiservices.domain.cooltra.repository

import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining the set of methods to perform several operations over Cooltra Service
 */
interface ICooltraRepository {
    /**
     * The use case passes coordinates and radius through unchanged, so any range checks belong in
     * the implementation.
     */
    fun getNearByScooters(
        latitude: Double,
        longitude: Double,
        radius: Double,
    ): Flow<NearByModel>
}
