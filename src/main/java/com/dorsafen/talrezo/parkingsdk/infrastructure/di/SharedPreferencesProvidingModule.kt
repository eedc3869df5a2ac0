/*
 * Provides two SharedPreferences singletons that are told apart by qualifiers. One is a plain
 * private file. The other is an encrypted file whose keys and values are protected by a
 * Keystore-held master key. Callers pick the storage by annotating with
 * @ParkingSdkDefaultSharedPreferences or @ParkingSdkEncryptedSharedPreferences.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object SharedPreferencesProvidingModule {

    /**
     * These names select the on-disk files, so changing either one leaves previously stored values
     * in a file that is no longer read.
     */
    private const val SHARED_PREFERENCES_FILE_NAME = "ParkingSdkSharedPreferences"
    private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME = "ParkingSdkEncryptedSharedPreferences"

    @Provides
    @Singleton
    @ParkingSdkDefaultSharedPreferences
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(
            /* name = */ SHARED_PREFERENCES_FILE_NAME,
            /* mode = */ Context.MODE_PRIVATE
        )
    }

    @Provides
    @Singleton
    @ParkingSdkEncryptedSharedPreferences
    fun provideEncryptedSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // The encrypted file name is reused as the master key alias, so the Keystore key is tied
        // to that string. Renaming it would lose access to existing encrypted data.
        val masterKey = MasterKey.Builder(
            /* context = */ context.applicationContext,
            /* masterKeyAlias = */ ENCRYPTED_SHARED_PREFERENCES_FILE_NAME
        ).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Preference names use deterministic AES256_SIV, so the same name always encrypts to the
        // same stored key and lookups work. Values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            /* context = */ context.applicationContext,
            /* fileName = */ ENCRYPTED_SHARED_PREFERENCES_FILE_NAME,
            /* masterKey = */ masterKey,
            /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
