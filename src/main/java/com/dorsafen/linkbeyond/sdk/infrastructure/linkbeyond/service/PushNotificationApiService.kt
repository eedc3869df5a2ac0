/*
 * Retrofit endpoints that add a user to a push-notification channel and remove one device of that
 * user from it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.pushnotificationamanager.PushNotificationUserApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.pushnotificationmanager.PushNotificationUserApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PushNotificationApiService {

    @POST("{$CHANNEL_ID_PATH}/users")
    suspend fun register(
        @Path(CHANNEL_ID_PATH)
        channelId: String,
        @Body
        pushNotificationUserApiRequest: PushNotificationUserApiRequest
    ): PushNotificationUserApiResponse

    /**
     * userId is marked encoded = true, so it is inserted without further escaping, while Retrofit
     * URL-encodes channelId and deviceId. With no return type, the response body is not read.
     */
    @DELETE("{$CHANNEL_ID_PATH}/users/{$USER_ID_PATH}/devices/{$DEVICE_ID_PATH}")
    suspend fun unregister(
        @Path(CHANNEL_ID_PATH)
        channelId: String,
        @Path(value = USER_ID_PATH, encoded = true)
        userId: String,
        @Path(DEVICE_ID_PATH)
        deviceId: String
    )

    companion object {

        private const val CHANNEL_ID_PATH = "channel-id"
        private const val USER_ID_PATH = "user-id"
        private const val DEVICE_ID_PATH = "device-id"
    }
}
