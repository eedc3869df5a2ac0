/*
 * Pairs a grant flag with a flag marking the last check as older than three months; each method
 * needs that flag set, plus a granted or denied state.
 */
package com.dorsafen.talrezo.multiservices.domain.permission

import java.io.Serializable

data class  PermissionStatus (
    val isGranted: Boolean,
    val lastLocationPermissionDate: String?,
    val lastCheckExceedsThreeMonths: Boolean = false
) : Serializable {
    fun isActiveForAtLeastThreeMonths(): Boolean {
        return isGranted && lastCheckExceedsThreeMonths
    }

    /**
     * With the default false flag, both methods return false.
     */
    fun isInactiveForAtLeastThreeMonths(): Boolean {
        return !isGranted && lastCheckExceedsThreeMonths
    }
}
