/*
 * Supplies two app-wide SharedPreferences singletons, one plain and one encrypted. Each carries
 * its own qualifier, so an injection site picks one by annotation.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.di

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

    private const val SHARED_PREFERENCES_FILE_NAME =
        "NotificationsSdkSharedPreferences"

    private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME =
        "NotificationsSdkEncryptedSharedPreferences"

    private const val ENCRYPTED_SHARED_PREFERENCES_KEY_ALIAS =
        "NotificationsSdkEncryptedSharedPreferencesKeyAlias"

    @Provides
    @Singleton
    @NotificationsSdkDefaultSharedPreferences
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.getSharedPreferences(
        SHARED_PREFERENCES_FILE_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * Preference keys are encrypted with AES256-SIV and values with AES256-GCM. SIV is
     * deterministic, so the same key name always encrypts the same way and lookups still work. The
     * MasterKey is an AES256-GCM key kept in the Android Keystore.
     */
    @Provides
    @Singleton
    @NotificationsSdkEncryptedSharedPreferences
    fun provideEncryptedSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = EncryptedSharedPreferences.create(
        context.applicationContext,
        ENCRYPTED_SHARED_PREFERENCES_KEY_ALIAS,
        MasterKey.Builder(context.applicationContext, ENCRYPTED_SHARED_PREFERENCES_FILE_NAME)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
