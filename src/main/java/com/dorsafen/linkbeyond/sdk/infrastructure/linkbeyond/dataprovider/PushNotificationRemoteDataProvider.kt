/*
 * Registers and unregisters a user's device for push notifications through
 * PushNotificationApiService. Both methods build a channel id from the merchant and app ids, wrap
 * the service call in a flow that emits once, pass it through mapThrowable with the injected
 * mapper, and suspend in collect until the call finishes. Failures reach the caller only as
 * exceptions, and register also fails when the service reports the user inactive.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import android.net.Uri
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.LinkBeyondChannel
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.pushnotificationamanager.PushNotificationDeviceApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.pushnotificationamanager.PushNotificationUserApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.PushNotificationApiService
import kotlin.text.Charsets
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

data class PushNotificationRemoteDataProvider(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    private val pushNotificationApiService: PushNotificationApiService
) {
    /**
     * Sends a single device entry for the user and returns only if the response reports the user
     * as active.
     */
    @Throws(NetworkException::class)
    suspend fun register(
        merchantId: String,
        appId: String,
        userId: String,
        deviceId: String,
        token: String
    ) {
        val channelId = LinkBeyondChannel(
            merchantId = merchantId,
            appId = appId,
        ).toString()

        flow {

            // For deviceId abc the metadata is deviceid-abc, osname-Android, then the channel
            // string.
            val info = listOf("deviceid-${deviceId}", "osname-Android", channelId)

            val request = PushNotificationUserApiRequest(
                userId = userId,
                devices = listOf(
                    PushNotificationDeviceApiRequest(
                        deviceId = deviceId,
                        token = token,
                        metadata = info
                    )
                )
            )

            val response = pushNotificationApiService.register(
                channelId = channelId,
                pushNotificationUserApiRequest = request
            )

            // A call that succeeds but returns an inactive user still counts as a failure,
            // reported with the generic unknown-error code and no error details.
            if(!response.isActive) {
                throw NetworkException(
                    code = HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR,
                    errorCode = null, errorMessage = null, errorBody = null,
                    message = "Registered user is inactive"
                )
            }

            // This single emission lets collect complete, and the value carries no data.
            emit(Unit)
        }.mapThrowable(linkBeyondNetworkThrowableMapper).collect()
    }


    /**
     * The service response is ignored, so only a thrown exception signals that unregistering
     * failed.
     */
    @Throws(NetworkException::class)
    suspend fun unregister(
        merchantId: String,
        appId: String,
        userId: String,
        deviceId: String
    ) {
        flow {
            val channelId = LinkBeyondChannel(
                merchantId = merchantId,
                appId = appId,
            ).toString()

            // Percent-encodes the user id before it is handed to the service.
            val encodedUserId = Uri.encode(userId, Charsets.UTF_8.name())

            pushNotificationApiService.unregister(
                channelId = channelId,
                userId = encodedUserId,
                deviceId = deviceId
            )

            emit(Unit)
        }.mapThrowable(linkBeyondNetworkThrowableMapper).collect()
    }
}
