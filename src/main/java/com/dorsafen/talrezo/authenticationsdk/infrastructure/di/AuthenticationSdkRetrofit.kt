/*
 * Qualifier selecting the Retrofit instance that the OAuth2 API service is built from.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AuthenticationSdkRetrofit
