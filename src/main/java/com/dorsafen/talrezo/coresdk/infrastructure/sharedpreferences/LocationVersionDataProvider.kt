/*
 * Persists a location version number in the injected shared preferences under one fixed key. Reads
 * and writes are synchronous calls, while clearing is exposed as a cold flow for callers that
 * chain flows.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getLongPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocationVersionDataProvider @Inject constructor(
    @CoreSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {
    internal fun getVersion(): Long? {
        return sharedPreferences.getLongPreference(VERSION_KEY)
    }

    /**
     * A null version is passed through unchanged to setLongPreference.
     */
    internal fun setVersion(version: Long?) {
        return sharedPreferences.setLongPreference(VERSION_KEY, version)
    }

    /**
     * The write runs only when the flow is collected, and it runs again on every collection; Unit
     * is emitted once after it.
     */
    internal fun clearVersion(): Flow<Unit> = flow {
        sharedPreferences.setStringPreference(VERSION_KEY, null)
        emit(Unit)
    }

    private companion object Companion {
        /**
         * Differs from the account cache key, so both values can share the same preferences file.
         */
        const val VERSION_KEY = "SP::VERSION_KEY"
    }
}
