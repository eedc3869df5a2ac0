/*
 * Declares the Retrofit API for push notification users under a channel: registering a user,
 * removing a device from a user, and updating a device's registration. Every call fills the
 * channel id into the path, and the two device calls also fill in a user id and a device id. All
 * three calls carry the GENERIC authentication annotation and are suspend functions.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.push

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.PushNotificationUserApiRequest
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.update.PushNotificationDeviceUpdateApiRequest
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.push.PushNotificationUserApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushNotificationService {

    /**
     * Retrofit returns the parsed PushNotificationUserApiResponse body and throws an HttpException
     * on a non-2xx status.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("{$CHANNEL_ID_PATH}/users")
    suspend fun register(
        @Path(CHANNEL_ID_PATH) channelId: String,
        @Body pushNotificationUserApiRequest: PushNotificationUserApiRequest
    ): PushNotificationUserApiResponse

    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @DELETE("{$CHANNEL_ID_PATH}/users/{$USER_ID_PATH}/devices/{$DEVICE_ID_PATH}")
    suspend fun unregister(
        @Path(CHANNEL_ID_PATH) channelId: String,
        @Path(USER_ID_PATH, encoded = true) userId: String,
        @Path(DEVICE_ID_PATH) deviceId: String,
    )

    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @PUT("{$CHANNEL_ID_PATH}/users/{$USER_ID_PATH}/devices/{$DEVICE_ID_PATH}")
    suspend fun updateRegister(
        @Path(CHANNEL_ID_PATH) channelId: String,
        @Path(USER_ID_PATH, encoded = true) userId: String,
        @Path(DEVICE_ID_PATH) deviceId: String,
        @Body pushNotificationDeviceUpdateApiRequest: PushNotificationDeviceUpdateApiRequest,
    )

    companion object {
        private const val CHANNEL_ID_PATH = "channel-id"
        private const val DEVICE_ID_PATH = "device-id"
        private const val USER_ID_PATH = "user-id"
    }
}
