/*
 * Qualifier that selects the Retrofit instance used to build preferences network services.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PreferencesSdkRetrofit
