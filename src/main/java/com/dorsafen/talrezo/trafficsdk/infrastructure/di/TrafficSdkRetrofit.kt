/*
 * Dagger qualifier that selects the Retrofit binding the SDK's services are built from.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TrafficSdkRetrofit
