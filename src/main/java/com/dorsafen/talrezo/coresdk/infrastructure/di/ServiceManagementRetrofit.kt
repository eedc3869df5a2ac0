/*
 * Qualifier selecting the Retrofit instance behind service, contract and service lookup catalogs.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ServiceManagementRetrofit
