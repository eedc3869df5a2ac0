/*
 * Reads navigation arguments out of a SavedStateHandle and converts the stored strings to Long,
 * Float or Boolean. Each remove variant consumes its key, so a second call returns null. Only the
 * get variant for clearParkingHelperFilterOnClose leaves its value in place for later reads.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.extensions

import androidx.lifecycle.SavedStateHandle

internal fun SavedStateHandle.removeRoutePathArgument(): String? =
    remove("routePath")

internal fun SavedStateHandle.removeRouteSourceArgument(): String? =
    remove("routeSource")

internal fun SavedStateHandle.removeLocationIdArgument(): String? =
    remove("locationId")

/**
 * A missing key gives null, while a stored string that is not a whole number throws
 * NumberFormatException.
 */
internal fun SavedStateHandle.removeOnStreetIdArgument(): Long? =
    remove<String>("onStreetId")?.toLong()

internal fun SavedStateHandle.removeLatitudeArgument(): Float? =
    remove<String>("latitude")?.toFloat()

internal fun SavedStateHandle.removeLongitudeArgument(): Float? =
    remove<String>("longitude")?.toFloat()

internal fun SavedStateHandle.removeZoomArgument(): Float? =
    remove<String>("zoom")?.toFloat()

/**
 * toBoolean gives true only for "true" in any letter case; any other stored string gives false,
 * not null.
 */
internal fun SavedStateHandle.removeHasPassesAvailableArgument(): Boolean? =
    remove<String>("hasPassesAvailable")?.toBoolean()

internal fun SavedStateHandle.removeZoneNameArgument(): String? =
    remove("zoneName")

internal fun SavedStateHandle.removeTransactionIdArgument(): Long? =
    remove<String>("transactionId")?.toLong()

internal fun SavedStateHandle.removeParkingHelperFilterOnCloseArgument(): Boolean? =
    remove<String>("clearParkingHelperFilterOnClose")?.toBoolean()

internal fun SavedStateHandle.getParkingHelperFilterOnCloseArgument(): Boolean? =
    get<String>("clearParkingHelperFilterOnClose")?.toBoolean()

internal fun SavedStateHandle.removeShouldPopOnCompleteArgument(): Boolean? =
    remove<String>("shouldPopOnComplete")?.toBoolean()
