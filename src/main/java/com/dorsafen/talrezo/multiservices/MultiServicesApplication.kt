package com.dorsafen.talrezo.multiservices

import com.dorsafen.talrezo.mapsdk.application.MapSdk
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule
import dagger.hilt.android.HiltAndroidApp

/**
 * The application. Its component is built on first use; the App Startup initializers set up the
 * SDKs, and the map SDK gets its configuration here, before anything injects it.
 */
@HiltAndroidApp
class MultiServicesApplication : Hilt_MultiServicesApplication() {

    override fun onCreate() {
        val mapStyle = MapStyleThemeModel(lightTheme = MAP_LIGHT_STYLE, darkTheme = MAP_DARK_STYLE)
        val mapBoxBaseUrl = AppBuildConfigModule.serverUrl + "mapbox/"
        // The parking map's style, with the street-parking zones, comes from the map server.
        val parkingStyle = MapStyleThemeModel(lightTheme = mapBoxBaseUrl + PARKING_LIGHT_STYLE, darkTheme = mapBoxBaseUrl + PARKING_DARK_STYLE)
        MapSdk.initialize(
            mapBoxBaseUrl = mapBoxBaseUrl,
            hereBaseUrl = AppBuildConfigModule.serverUrl + "here/",
            mapBoxToken = "",
            mapStyleConfiguration = MapStyleModel(electric = mapStyle, parking = parkingStyle, cooltra = mapStyle),
            hereApiKey = "",
            tileSetConfiguration = TileSetConfiguration(version = "v4", parking = "parking"),
            isDebug = BuildConfig.DEBUG
        )
        super.onCreate()
    }

    private companion object {
        const val MAP_LIGHT_STYLE = "mapbox://styles/mapbox/light-v11"
        const val MAP_DARK_STYLE = "mapbox://styles/mapbox/dark-v11"
        const val PARKING_LIGHT_STYLE = "styles/v1/app/parking-light"
        const val PARKING_DARK_STYLE = "styles/v1/app/parking-dark"
    }
}
