/*
 * Qualifier selecting the Retrofit instance behind login-management and client-registration
 * services.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AccessManagementRetrofit
