package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector

/**
 * unregisterToken takes only userId and no token, so the token is identified by user alone.
 * registerToken needs both the user and the device token.
 */
interface IPushNotificationsManagerApi {

    /**
     * Register the device token for a specific user
     *
     * @param userId
     * @param token
     */
    suspend fun registerToken(userId: String, token: String)

    /**
     * Mark as deleted the device token for user
     *
     * @param userId
     */
    suspend fun unregisterToken(userId: String)

    companion object {
        internal fun getInstance(): IPushNotificationsManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectPushNotificationsApi()
        }
    }
}
