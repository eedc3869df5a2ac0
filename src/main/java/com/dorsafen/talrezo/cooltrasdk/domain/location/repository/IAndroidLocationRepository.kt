/*
 * Declares a flow that reports whether device location is enabled.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.location.repository

import kotlinx.coroutines.flow.Flow

interface IAndroidLocationRepository {

    fun isLocationEnabled(): Flow<Boolean>

}
