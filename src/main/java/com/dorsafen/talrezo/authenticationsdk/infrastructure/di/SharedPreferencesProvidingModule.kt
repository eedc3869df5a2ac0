/*
 * Provides the SDK's two SharedPreferences singletons, told apart by qualifiers: a plain private
 * file and one encrypted with a master key. Because both are @Singleton, every injection point
 * shares one instance. Writes made through one injected reference are therefore seen by all the
 * others.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object SharedPreferencesProvidingModule {


    private const val SHARED_PREFERENCES_FILE_NAME = "AuthenticationSdkSharedPreferences"
    private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME =
        "AuthenticationSdkEncryptedSharedPreferences"
    private const val ENCRYPTED_SHARED_PREFERENCES_KEY_ALIAS =
        "AuthenticationSdkEncryptedSharedPreferencesKeyAlias"

    @Provides
    @Singleton
    @AuthenticationSdkDefaultSharedPreferences
    fun provideSharedPreferences(
        @ApplicationContext context : Context
    ): SharedPreferences {
        // MODE_PRIVATE restricts the file to this app's own user ID.
        return context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    @AuthenticationSdkEncryptedSharedPreferences
    fun provideEncryptedSharedPreferences(
        @ApplicationContext context : Context
    ): SharedPreferences {
        // Builds or fetches an AES-256-GCM master key held in the Android Keystore. This key
        // encrypts the keysets that protect the preference file.
        val key = MasterKey.Builder(
            context.applicationContext,
            ENCRYPTED_SHARED_PREFERENCES_FILE_NAME
        )
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Preference names are encrypted with deterministic AES-256-SIV, so the same name always
        // maps to the same stored entry. Values use AES-256-GCM.
        return EncryptedSharedPreferences.create(
            context.applicationContext,
            ENCRYPTED_SHARED_PREFERENCES_KEY_ALIAS,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

}
