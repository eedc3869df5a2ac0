/*
 * Qualifier selecting the plain, unencrypted SharedPreferences that stores the device id.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoreSdkDefaultSharedPreferences
