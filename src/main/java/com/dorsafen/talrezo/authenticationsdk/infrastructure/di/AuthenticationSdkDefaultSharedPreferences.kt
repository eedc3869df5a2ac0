/*
 * Qualifier selecting the plain, unencrypted SharedPreferences file private to the app.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AuthenticationSdkDefaultSharedPreferences
