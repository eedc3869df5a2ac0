/*
 * Supplies singletons for Android location work: a platform Geocoder tied to the application
 * context, so it does not hold an activity, and the shared AndroidLocationProvider implementation.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di

import android.content.Context
import android.location.Geocoder

import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProviderImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
internal object InfrastructureModule {
    @Provides
    @Singleton
    fun provideGeocoder(
        @ApplicationContext context: Context,
    ): Geocoder {
        // Geocoder(context) uses the device's default locale for the addresses it returns.
        return Geocoder(context)
    }

    @Provides
    @Singleton
    fun provideAndroidLocationProvider(): AndroidLocationProvider {
        return AndroidLocationProviderImpl()
    }
}
