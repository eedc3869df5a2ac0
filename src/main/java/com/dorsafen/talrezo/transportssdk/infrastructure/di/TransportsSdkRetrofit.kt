/*
 * Qualifier that separates this SDK's Retrofit binding from any other Retrofit.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TransportsSdkRetrofit()
