/*
 * Qualifier selecting the Retrofit instance that creates the account management service.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AccountManagementRetrofit
