/*
 * Declares suspending calls that bind a user's push token to a merchant and app, and release that
 * binding.
 */
package com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.repository

interface IPushNotificationManagerRepository {
    suspend fun register(merchantId: String, appId: String, userId: String, token: String)
    suspend fun unregister(merchantId: String, appId: String, userId: String)
}
