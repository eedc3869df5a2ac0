/*
 * Registers and unregisters the device for push notifications by adding a locally stored device id
 * to the caller's merchant, app and user identifiers and passing the combined values to the remote
 * push provider; the class keeps no state of its own.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.repository.IPushNotificationManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.PushNotificationRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondDeviceIdDataProvider

class PushNotificationManagerRepository(
    private val deviceIdDataProvider: LinkBeyondDeviceIdDataProvider,
    private val pushNotificationRemoteDataProvider: PushNotificationRemoteDataProvider
) : IPushNotificationManagerRepository {

    override suspend fun register(merchantId: String, appId: String, userId: String, token: String) {
        // The device id is read from the provider on every call rather than taken from the caller,
        // so whatever value it holds at that moment is sent.
        val deviceId = deviceIdDataProvider.deviceId
        pushNotificationRemoteDataProvider.register(merchantId, appId, userId, deviceId, token)
    }

    override suspend fun unregister(merchantId: String, appId: String, userId: String) {
        val deviceId = deviceIdDataProvider.deviceId
        // Unregistering sends the same identifiers as registering, minus the token.
        pushNotificationRemoteDataProvider.unregister(merchantId, appId, userId, deviceId)
    }
}
