/*
 * Declares the registration and enable operations used by the Sfmc use cases.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository

import kotlinx.coroutines.flow.Flow

interface ISfmcRepository {

    fun register(crmClientId: String): Flow<Unit>

    fun unregister(): Flow<Unit>

    fun enablePush()

    fun enableGeofenceMessaging()
}
