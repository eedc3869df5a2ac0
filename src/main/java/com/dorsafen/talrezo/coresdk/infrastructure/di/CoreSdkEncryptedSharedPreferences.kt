/*
 * Qualifier selecting the SharedPreferences instance whose keys and values are encrypted.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoreSdkEncryptedSharedPreferences
