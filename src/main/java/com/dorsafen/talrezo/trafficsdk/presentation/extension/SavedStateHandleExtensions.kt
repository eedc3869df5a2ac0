/*
 * Reads navigation arguments from a SavedStateHandle by removing them. Each value is therefore
 * returned once, and a second call for the same key gives null. Numeric arguments arrive as
 * strings and are parsed here.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.extension

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.CAMERA_ID_ARGUMENT
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.LATITUDE_ARGUMENT
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.LOCATION_ID_ARGUMENT
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.LONGITUDE_ARGUMENT
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.ZOOM_ARGUMENT

fun SavedStateHandle.removeLocationIdArgument(): String? = remove(LOCATION_ID_ARGUMENT)

fun SavedStateHandle.removeCameraIdArgument(): Int? {
    val cameraId: String? = remove(CAMERA_ID_ARGUMENT)
    // A missing argument yields null, but a present value that is not a whole number (for example
    // "12.5") makes toInt throw NumberFormatException.
    return cameraId?.toInt()
}

fun SavedStateHandle.removeLatitudeArgument(): Float? {
    val latitude: String? = remove(LATITUDE_ARGUMENT)
    // Parses to Float even though the map route builder takes latitude as a Double. A bad number
    // string throws NumberFormatException.
    return latitude?.toFloat()
}

fun SavedStateHandle.removeLongitudeArgument(): Float? {
    val longitude: String? = remove(LONGITUDE_ARGUMENT)
    return longitude?.toFloat()
}

fun SavedStateHandle.removeZoomArgument(): Float? {
    val zoom: String? = remove(ZOOM_ARGUMENT)
    return zoom?.toFloat()
}
