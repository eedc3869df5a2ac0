/*
 * Keeps permission bookkeeping in shared preferences, with every key starting with KEY_PREFIX.
 * getPreviouslyCheckedPermissions reads back markers written by setCheckedPermissions.
 * getLocationPermissionStatus reads the JSON written by updateLocationPermissionStatus and adds
 * whether at least THREE_MONTHS days have passed since it was saved. Both readers are cold flows,
 * so preferences are read again on each collection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.permission

import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceServerDateTimeFormatter
import com.dorsafen.talrezo.multiservices.infrastructure.di.ConvergenceDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.daysPassedSince
import com.dorsafen.talrezo.multiservices.domain.permission.PermissionStatus
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class PermissionsDataProvider @Inject constructor(
    @ConvergenceDefaultSharedPreferences private val sharedPreferences: SharedPreferences,
    @ConvergenceServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val gson: Gson
) {

    internal fun getPreviouslyCheckedPermissions(permissions: List<String>) = flow {
        // mapNotNull drops permissions with no stored marker, so only those earlier passed to
        // setCheckedPermissions appear, in input order; an empty input emits an empty list.
        emit(permissions.mapNotNull { permission ->
            sharedPreferences.getStringPreference("$KEY_PREFIX$permission")
        })
    }.distinctUntilChanged()

    internal fun setCheckedPermissions(permission: String) {
        // The value is the permission name itself, stored under the prefixed key, so a present
        // value is enough to count as checked.
        sharedPreferences.setStringPreference("$KEY_PREFIX$permission", permission)
    }

    internal fun getLocationPermissionStatus() = flow {
        // With nothing stored, Gson returns null and the flow emits null.
        val permissionStatus = gson.fromJson(sharedPreferences.getStringPreference(LOCATION_PERMISSION_STATUS),
            PermissionStatus::class.java)

        // Any missing step (no status, no date, unparseable date) gives false; 90 days since gives
        // true, 89 gives false.
        val needsToAskPermissionAgain = permissionStatus?.lastLocationPermissionDate?.let { permissionLastDate ->
            dateTimeFormatter.parseDate(permissionLastDate, "yyyy-MM-dd'T'HH:mm:ss'Z'")
                ?.daysPassedSince()?.let { daysSince ->
                    daysSince >= THREE_MONTHS
                }
        } ?: false

        emit(permissionStatus?.copy(lastCheckExceedsThreeMonths = needsToAskPermissionAgain))
    }

    internal fun updateLocationPermissionStatus(isGranted: Boolean) {
        // Overwrites the previous status with the current time, in the same pattern the reader
        // parses; lastCheckExceedsThreeMonths is not set here but recomputed on each read.
        sharedPreferences.setStringPreference(
            LOCATION_PERMISSION_STATUS,
            gson.toJson(PermissionStatus(isGranted, dateTimeFormatter.formatDate(Date().time, "yyyy-MM-dd'T'HH:mm:ss'Z'")))
        )
    }

    companion object {
        private const val KEY_PREFIX = "DSP::"
        private const val LOCATION_PERMISSION_STATUS = "${KEY_PREFIX}LOCATION_PERMISSION_STATUS"
        // Days after which the location permission is asked again
        private const val THREE_MONTHS = 90
    }
}
