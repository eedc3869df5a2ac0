/*
 * Stores the current session's fields in the SharedPreferences injected under the
 * AuthenticationSdkEncryptedSharedPreferences qualifier, and exposes each field as a Flow. Each
 * getter builds its flow from the commons preference helpers and filters it with
 * distinctUntilChanged, so collectors see only changed values. Each setter writes one key.
 * clearSession passes null for all six keys. Values written through the setters show up in the
 * matching flows.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.authenticationsdk.infrastructure.di.AuthenticationSdkEncryptedSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getLongPreferenceFlow
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreferenceFlow
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SessionDataProvider @Inject constructor(
    @AuthenticationSdkEncryptedSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * These strings identify the stored values, so renaming one leaves any value already saved
     * under the old key unread.
     */
    companion object {
        private const val TYPE_KEY = "ESP::SESSION_TYPE_KEY"
        private const val TOKEN_KEY = "ESP::SESSION_TOKEN_KEY"
        private const val TOKEN_TYPE_KEY = "ESP::SESSION_TOKEN_TYPE_KEY"
        private const val REFRESH_TOKEN_KEY = "ESP:SESSION_REFRESH_TOKEN_KEY"
        private const val EXPIRES_IN_KEY = "ESP:EXPIRES_IN_TOKEN_KEY"
        private const val REFRESH_EXPIRES_IN_KEY = "ESP:REFRESH_EXPIRES_IN_KEY"
    }

    /**
     * distinctUntilChanged runs before map, so a repeated raw string is dropped before parsing. A
     * null string stays null. A stored string that matches no SessionType constant makes valueOf
     * throw IllegalArgumentException inside the flow, and that exception reaches the collector.
     */
    internal val type: Flow<SessionType?>
        get() = sharedPreferences.getStringPreferenceFlow(TYPE_KEY).distinctUntilChanged().map {
            it?.let { SessionType.valueOf(it) }
        }

    /**
     * Every read of this property builds a new flow, so each collector gets its own subscription
     * to the preference.
     */
    internal val token: Flow<String?>
        get() = sharedPreferences.getStringPreferenceFlow(TOKEN_KEY).distinctUntilChanged()

    internal val tokenType: Flow<String?>
        get() = sharedPreferences.getStringPreferenceFlow(TOKEN_TYPE_KEY).distinctUntilChanged()

    internal val refreshToken: Flow<String?>
        get() = sharedPreferences.getStringPreferenceFlow(REFRESH_TOKEN_KEY).distinctUntilChanged()

    internal val expiresIn: Flow<Long?>
        get() = sharedPreferences.getLongPreferenceFlow(EXPIRES_IN_KEY, 0L, true).distinctUntilChanged()
    internal val refreshExpiresIn: Flow<Long?>
        get() = sharedPreferences.getLongPreferenceFlow(REFRESH_EXPIRES_IN_KEY, 0L, true).distinctUntilChanged()

    /**
     * This takes a plain String, but the type flow reads it back with SessionType.valueOf, so pass
     * exactly a constant's name, such as someType.name.
     */
    internal fun setType(type: String) {
        sharedPreferences.setStringPreference(TYPE_KEY, type)
    }

    internal fun setToken(token: String) {
        sharedPreferences.setStringPreference(TOKEN_KEY, token)
    }

    internal fun setTokenType(tokenType: String) {
        sharedPreferences.setStringPreference(TOKEN_TYPE_KEY, tokenType)
    }

    internal fun setRefreshToken(refreshToken: String) {
        sharedPreferences.setStringPreference(REFRESH_TOKEN_KEY, refreshToken)
    }

    /**
     * The value is stored as given, with no unit conversion. Readers get the same number back
     * through expiresIn.
     */
    internal fun setExpiresIn(expiresIn: Long) {
        sharedPreferences.setLongPreference(EXPIRES_IN_KEY, expiresIn)
    }
    internal fun setRefreshExpiresIn(expiresIn: Long) {
        sharedPreferences.setLongPreference(REFRESH_EXPIRES_IN_KEY, expiresIn)
    }

    /**
     * Each key is written by a separate call, so a collector that combines several of these flows
     * may see some fields cleared before others.
     */
    internal fun clearSession() {
        sharedPreferences.setStringPreference(TYPE_KEY, null)
        sharedPreferences.setStringPreference(TOKEN_KEY, null)
        sharedPreferences.setStringPreference(TOKEN_TYPE_KEY, null)
        sharedPreferences.setStringPreference(REFRESH_TOKEN_KEY, null)
        sharedPreferences.setLongPreference(EXPIRES_IN_KEY, null)
        sharedPreferences.setLongPreference(REFRESH_EXPIRES_IN_KEY, null)
    }
}
