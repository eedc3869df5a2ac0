/*
 * Speed camera case of MapDetailModel; every value, including distance and speed limit, is held as
 * a String.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.model

data class MapSpeedCameraModel(
    val name: String,
    val direction: String,
    val distance: String,
    val speedLimit: String,
) : MapDetailModel
