/*
 * Registers, unregisters and updates a device's push subscription with the remote service. Each
 * call returns a cold Flow that sends its request only when collected and emits a single Unit on
 * success. Every flow gets the lazily injected service inside its body, so the service is created
 * on first collection, and each flow passes its failures through mapThrowable with the push error
 * mapper. register and updateRegister build the same metadata list, and unregister and
 * updateRegister encode the user id first.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider

import android.net.Uri
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.PushNotificationDeviceApiRequest
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.PushNotificationUserApiRequest
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.update.PushNotificationDeviceUpdateApiRequest
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.CHANNEL_ID
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.DEVICE_ID_KEY
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.OS_NAME
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.OS_NAME_KEY
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.PushNotificationNetworkThrowableMapper
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.push.PushNotificationService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PushNotificationRemoteDataProvider @Inject constructor(
    private val pushNotificationApiService: dagger.Lazy<PushNotificationService>,
    private val pushNotificationNetworkThrowableMapper: PushNotificationNetworkThrowableMapper
) {
    fun register(
        userId: String,
        deviceId: String,
        token: String,
        metadataFilters: NotificationMetadataFilter
    ): Flow<Unit> = flow {
        // Fetched inside the flow so the service is created on first collection, not at
        // construction; later get() calls reuse the same instance.
        val pushNotificationApiService = pushNotificationApiService.get()

        // Builds the metadata tags: for deviceId "abc" and one filter type whose value is "promo",
        // the list is ["deviceid-abc", "osname-Android", "promo"].
        val metadataKeys = listOf(
            "$DEVICE_ID_KEY-$deviceId",
            "$OS_NAME_KEY-${OS_NAME}"
        ).plus(metadataFilters.types.map { it.value })

        val devicesRequest = listOf(
            PushNotificationDeviceApiRequest(
                deviceId = deviceId,
                token = token,
                metadata = metadataKeys
            )
        )

        val pushNotificationUserRequest = PushNotificationUserApiRequest(
            userId = userId,
            devices = devicesRequest,
        )

        val pushNotificationUserResponse = pushNotificationApiService.register(
            channelId = CHANNEL_ID,
            pushNotificationUserApiRequest = pushNotificationUserRequest
        )

        val isActive = pushNotificationUserResponse.isActive

        // An inactive user counts as a failure even though the call returned, so the flow fails
        // with a NetworkException instead of emitting Unit.
        if (!isActive) {
            throw NetworkException(
                message = "Registered user is inactive",
                errorCode = null,
                code = HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR,
                errorMessage = null,
                errorBody = null
            )
        }

        // Reached only when the call returned without throwing and the user is active.
        emit(Unit)
    }.mapThrowable(pushNotificationNetworkThrowableMapper)

    fun unregister(
        userId: String,
        deviceId: String
    ): Flow<Unit> = flow {
        val pushNotificationApiService = pushNotificationApiService.get()

        // Unlike register, which puts userId inside the request object, this call passes it as its
        // own argument, so it is percent-encoded first; deviceId is passed unencoded.
        val encodedUserId = Uri.encode(userId, Charsets.UTF_8.name())

        pushNotificationApiService.unregister(
            channelId = CHANNEL_ID,
            userId = encodedUserId,
            deviceId = deviceId,
        )

        emit(Unit)
    }.mapThrowable(pushNotificationNetworkThrowableMapper)

    fun updateRegister(
        userId: String,
        deviceId: String,
        token: String,
        metadataFilters: NotificationMetadataFilter,
    ): Flow<Unit> = flow {
        val pushNotificationApiService = pushNotificationApiService.get()

        // Encoded the same way as in unregister; deviceId is again passed as is.
        val encodedUserId = Uri.encode(userId, Charsets.UTF_8.name())

        // Same tags as in register, so an update sends the token and metadata built by the same
        // rules as the first registration.
        val metadataKeys = listOf(
            "$DEVICE_ID_KEY-$deviceId",
            "$OS_NAME_KEY-${OS_NAME}"
        ).plus(metadataFilters.types.map { it.value })

        val deviceUpdate = PushNotificationDeviceUpdateApiRequest(
            token = token,
            metadata = metadataKeys,
        )

        pushNotificationApiService.updateRegister(
            channelId = CHANNEL_ID,
            userId = encodedUserId,
            deviceId = deviceId,
            pushNotificationDeviceUpdateApiRequest = deviceUpdate
        )

        emit(Unit)
    }.mapThrowable(pushNotificationNetworkThrowableMapper)
}
