/*
 * Qualifier selecting the Retrofit instance behind file upload, location and lookup services.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoreSdkRetrofit
