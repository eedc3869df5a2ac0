/*
 * Provides two separate preference files: a plain private one and an encrypted one whose key comes
 * from a master key. Both are singletons, so every injection site shares the same instance and its
 * in-memory cache.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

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

  private const val SHARED_PREFERENCES_FILE_NAME = "CoreSdkSharedPreferences"
  private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME = "CoreSdkEncryptedSharedPreferences"

  @Provides
  @Singleton
  @CoreSdkDefaultSharedPreferences
  fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
    return context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @CoreSdkEncryptedSharedPreferences
  fun provideEncryptedSharedPreferences(
    @ApplicationContext context: Context
  ): SharedPreferences {
    // The master key alias equals the encrypted file name; changing the alias leaves data written
    // under the old key unreadable.
    val key = MasterKey.Builder(
      context.applicationContext,
      ENCRYPTED_SHARED_PREFERENCES_FILE_NAME
    ).setKeyScheme(
      MasterKey.KeyScheme.AES256_GCM
    ).build()

    // Preference names use deterministic SIV, so the same name always encrypts alike and lookups
    // work; values use GCM.
    return EncryptedSharedPreferences.create(
      context.applicationContext,
      ENCRYPTED_SHARED_PREFERENCES_FILE_NAME,
      key,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }
}
