/*
 * Dagger qualifier for the base URL String of the AuthenticationSdkRetrofit in
 * AuthenticationSdkModule.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthenticationBaseUrl
