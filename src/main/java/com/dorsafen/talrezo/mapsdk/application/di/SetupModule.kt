/*
 * Dagger module that turns the stored MapSdk configuration into injectable values.
 * provideMapSdkConfiguration fetches the object, and each other provider takes it and returns one
 * of its fields. Every binding comes from that one provider, so any of them fails until
 * MapSdk.initialize has run.
 */
package com.dorsafen.talrezo.mapsdk.application.di

import com.dorsafen.talrezo.mapsdk.application.MapSdk
import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.infrastructure.di.HereApiKey
import com.dorsafen.talrezo.mapsdk.infrastructure.di.MapBoxBaseUrl
import com.dorsafen.talrezo.mapsdk.infrastructure.di.MapBoxToken
import com.dorsafen.talrezo.mapsdk.infrastructure.di.MapDebugMode

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object SetupModule {

    /**
     * Three providers here return String, so the qualifier annotations are what let Dagger tell
     * the base URL, token and key bindings apart.
     */
    @Provides
    @Singleton
    @MapBoxBaseUrl
    fun provideMapBoxBaseUrl(mapSdkConfiguration: MapSdkConfiguration): String {
        return mapSdkConfiguration.mapBoxBaseUrl
    }

    @Provides
    @Singleton
    @MapBoxToken
    fun provideMapBoxToken(mapSdkConfiguration: MapSdkConfiguration): String {
        return mapSdkConfiguration.mapBoxToken
    }

    @Provides
    @Singleton
    fun provideMapStyleConfiguration(mapSdkConfiguration: MapSdkConfiguration): MapStyleModel {
        return mapSdkConfiguration.mapStyleConfiguration
    }

    @Provides
    @Singleton
    @HereApiKey
    fun provideHereApiKey(mapSdkConfiguration: MapSdkConfiguration): String {
        return mapSdkConfiguration.hereApiKey
    }

    @Provides
    @Singleton
    fun provideMapTileSet(mapSdkConfiguration: MapSdkConfiguration): TileSetConfiguration {
        return mapSdkConfiguration.tileSetConfiguration
    }

    /**
     * Qualified so that this plain Boolean is injected only where MapDebugMode is requested.
     */
    @Provides
    @Singleton
    @MapDebugMode
    fun provideMapDebugMode(mapSdkConfiguration: MapSdkConfiguration): Boolean {
        return mapSdkConfiguration.isDebug
    }

    /**
     * With singleton scope, the configuration read on the first request is reused for the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun provideMapSdkConfiguration(): MapSdkConfiguration {
        // When initialize has not been called, the field is null and the elvis throws, which fails
        // the injection that asked for it.
        return MapSdk.mapSdkConfiguration ?: throw IllegalAccessException("MapSdk is not initialized")
    }

}
