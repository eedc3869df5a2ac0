/*
 * Gives callers one injected singleton that carries the geocoding manager.
 */
package com.dorsafen.talrezo.mapsdk.application

import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapSdkApi @Inject constructor(
    val geocodeManager: GeocodeManager
)
