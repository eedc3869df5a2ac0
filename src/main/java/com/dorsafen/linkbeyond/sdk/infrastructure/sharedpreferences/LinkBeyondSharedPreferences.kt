/*
 * Keeps one process-wide instance that wraps an encrypted SharedPreferences. It is built on the
 * first successful initialize call, using a master key under a fixed alias. Later calls return
 * that same instance and ignore the context they are given. getInstance returns null until
 * initialize has succeeded.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.io.IOException
import java.security.GeneralSecurityException

class LinkBeyondSharedPreferences {

    /**
     * Assigned only inside initialize, before the instance is published, so any published instance
     * has this set.
     */
    lateinit var sharedPreferences: SharedPreferences
        private set

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "LinkBeyondSharedPreferences"
        private const val SHARED_PREFERENCES_KEY_ALIAS = "LinkBeyondSharedPreferencesKeyAlias"

        /**
         * Volatile makes a published INSTANCE visible to other threads that read it outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: LinkBeyondSharedPreferences? = null

        @Throws(GeneralSecurityException::class, IOException::class)
        fun initialize(context: Context): LinkBeyondSharedPreferences {
            // This is double-checked locking. The second check inside synchronized stops two
            // racing threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                var linkBeyondSharedPreferences = INSTANCE
                if (linkBeyondSharedPreferences == null) {
                    linkBeyondSharedPreferences = LinkBeyondSharedPreferences()
                    // If this throws, INSTANCE stays null and the exception reaches the caller, so
                    // a later initialize call tries again.
                    linkBeyondSharedPreferences.sharedPreferences = buildSharedPreferences(context)
                    INSTANCE = linkBeyondSharedPreferences
                }
                linkBeyondSharedPreferences
            }
        }

        internal fun getInstance(): LinkBeyondSharedPreferences? = INSTANCE

        @Throws(GeneralSecurityException::class, IOException::class)
        private fun buildSharedPreferences(context: Context): SharedPreferences {
            val masterKey = MasterKey.Builder(context.applicationContext, SHARED_PREFERENCES_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Preference keys use AES256_SIV, which is deterministic, so the same key name always
            // maps to the same stored entry. Values use AES256_GCM.
            return EncryptedSharedPreferences.create(
                context.applicationContext,
                SHARED_PREFERENCES_FILE_NAME, masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

    }
}
