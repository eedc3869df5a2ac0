/*
 * Forwards registration, enabling push and geofence messaging, and unregistration one to one to
 * SfmcDataProvider. Each return type is inferred from that provider.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository.ISfmcRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.sfmc.SfmcDataProvider
import javax.inject.Inject

class SfmcRepository @Inject constructor(
    private val sfmcDataProvider: SfmcDataProvider,
) : ISfmcRepository {

    /**
     * The crmClientId reaches the provider unchanged.
     */
    override fun register(crmClientId: String) = sfmcDataProvider.register(crmClientId)

    override fun enablePush() = sfmcDataProvider.enablePush()

    override fun enableGeofenceMessaging() = sfmcDataProvider.enableGeofenceMessaging()

    override fun unregister() = sfmcDataProvider.unregister()
}
