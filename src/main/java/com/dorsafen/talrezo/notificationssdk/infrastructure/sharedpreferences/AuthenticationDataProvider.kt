/*
 * Stores the signed-in user id in the injected preferences under one fixed key and exposes it as a
 * flow read back from that same key.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.notificationssdk.infrastructure.di.NotificationsSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreferenceFlow
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

class AuthenticationDataProvider @Inject constructor(
    @NotificationsSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences,
) {

    /**
     * Consecutive equal ids are dropped, so collectors are not re-notified by repeated identical
     * reads.
     */
    fun getUserId(): Flow<String?> {
        return sharedPreferences.getStringPreferenceFlow(USER_ID_KEY)
            .distinctUntilChanged()
    }

    fun setUserId(userId: String?) {
        sharedPreferences.setStringPreference(USER_ID_KEY, userId)
    }

    /**
     * The preference is written as soon as this is called, not when the returned flow is
     * collected; the flow just emits one Unit.
     */
    fun clearUserId(): Flow<Unit> {
        sharedPreferences.setStringPreference(USER_ID_KEY, null)
        return flowOf(Unit)
    }

    companion object {
        private const val USER_ID_KEY = "SP::USER_ID_KEY"
    }
}
