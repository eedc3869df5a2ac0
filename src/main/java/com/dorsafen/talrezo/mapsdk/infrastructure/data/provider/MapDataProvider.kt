/*
 * Hands out the injected access token and the three style themes of one MapStyleModel; each getter
 * reads the matching value unchanged, and MapDataRepository calls all four to assemble the model
 * it emits.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.data.provider

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel

import com.dorsafen.talrezo.mapsdk.infrastructure.di.MapBoxToken
import javax.inject.Inject

internal class MapDataProvider @Inject constructor(
    @MapBoxToken private val mapBoxToken: String,
    private val mapStyle: MapStyleModel,
) {
    fun getToken(): String = mapBoxToken

    fun getElectricMapStyle(): MapStyleThemeModel = mapStyle.electric

    fun getParkingMapStyle(): MapStyleThemeModel = mapStyle.parking

    fun getCooltraMapStyle(): MapStyleThemeModel = mapStyle.cooltra
}
