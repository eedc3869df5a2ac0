/*
 * Holds one process-wide SDK configuration in a companion field that SetupModule's provider reads
 * when dependencies are injected. The host must call initialize before anything asks for that
 * configuration, or the provider throws.
 */
package com.dorsafen.talrezo.mapsdk.application

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel

import javax.inject.Inject

class MapSdk @Inject constructor() {

    companion object {

        /**
         * The private setter leaves initialize as the only writer. The field stays null until the
         * first call.
         */
        internal var mapSdkConfiguration: MapSdkConfiguration? = null
            private set

        fun initialize(
            mapBoxBaseUrl: String = "https://api.mapbox.com/",
            hereBaseUrl: String? = null,
            mapBoxToken: String,
            mapStyleConfiguration: MapStyleModel,
            hereApiKey: String,
            tileSetConfiguration: TileSetConfiguration,
            isDebug: Boolean = false
        ) {
            // A repeat call replaces the stored object. Values that a singleton-scoped component
            // has already taken from it keep their old contents.
            mapSdkConfiguration = MapSdkConfiguration(
                mapBoxBaseUrl = mapBoxBaseUrl,
                hereBaseUrl = hereBaseUrl,
                mapBoxToken = mapBoxToken,
                mapStyleConfiguration = mapStyleConfiguration,
                hereApiKey = hereApiKey,
                tileSetConfiguration = tileSetConfiguration,
                isDebug = isDebug
            )
        }
    }
}
