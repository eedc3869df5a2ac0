/*
 * Groups three named theme pairs into one Serializable value carried by MapDataModel.
 */
package com.dorsafen.talrezo.mapsdk.domain.data.model

import java.io.Serializable

data class MapStyleModel(
    val electric: MapStyleThemeModel,
    val parking: MapStyleThemeModel,
    val cooltra: MapStyleThemeModel
) : Serializable
