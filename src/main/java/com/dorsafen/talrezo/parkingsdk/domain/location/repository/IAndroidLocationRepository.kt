/*
 * Contract exposing whether location is enabled as a Boolean Flow.
 */
package com.dorsafen.talrezo.parkingsdk.domain.location.repository

import kotlinx.coroutines.flow.Flow

interface IAndroidLocationRepository {
    fun isLocationEnabled(): Flow<Boolean>
}
