/*
 * Keeps the account summary cache timestamp as a Long in the injected shared preferences under one
 * fixed key. The property reads and writes it at once, while clearing writes null inside a cold
 * flow.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getLongPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AccountCacheDateDataProvider @Inject constructor(
    @CoreSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * Assigning null passes null to setLongPreference, the same call the clear flow makes.
     */
    internal var accountSummaryCacheDate: Long?
        get() {
            return sharedPreferences.getLongPreference(ACCOUNT_CACHE_DATE_KEY)
        }
        set(version) {
            return sharedPreferences.setLongPreference(ACCOUNT_CACHE_DATE_KEY, version)
        }

    /**
     * Nothing is written until the flow is collected; each collection repeats the write and then
     * emits Unit once.
     */
    internal fun clearAccountSummaryCacheDate(): Flow<Unit> = flow {
        sharedPreferences.setLongPreference(ACCOUNT_CACHE_DATE_KEY, null)
        emit(Unit)
    }

    private companion object Companion {
        /**
         * Changing this string makes values already saved under the old key unreachable.
         */
        const val ACCOUNT_CACHE_DATE_KEY = "SP::ACCOUNT_CACHE_DATE_KEY"
    }
}
