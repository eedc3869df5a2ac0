package com.dorsafen.talrezo.mapsdk.application.di

import com.dorsafen.talrezo.mapsdk.application.MapSdk
import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Splits the stored configuration into separate injectable values, each derived from
 * provideMapSdkConfiguration.
 */
@Module
object SetupModule {

    @Provides
    @Singleton
    fun provideMapBoxBaseUrl(mapSdkConfiguration: MapSdkConfiguration): String {
        return mapSdkConfiguration.mapBoxBaseUrl
    }

    @Provides
    @Singleton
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
    fun provideHereApiKey(mapSdkConfiguration: MapSdkConfiguration): String {
        return mapSdkConfiguration.hereApiKey
    }

    @Provides
    @Singleton
    fun provideMapTileSet(mapSdkConfiguration: MapSdkConfiguration): TileSetConfiguration {
        return mapSdkConfiguration.tileSetConfiguration
    }

    @Provides
    @Singleton
    fun provideMapDebugMode(mapSdkConfiguration: MapSdkConfiguration): Boolean {
        return mapSdkConfiguration.isDebug
    }

    /**
     * Throws when MapSdk.initialize has not run yet; as a singleton, the first value returned is
     * reused even if initialize is called again.
     */
    @Provides
    @Singleton
    fun provideMapSdkConfiguration(): MapSdkConfiguration {
        return MapSdk.mapSdkConfiguration ?: throw IllegalAccessException("MapSdk is not initialized")
    }

}
