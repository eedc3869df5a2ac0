/*
 * Declares the contract for location permission state and for tracking which permissions were
 * already checked; reads come back as flows, while writes are plain synchronous calls.
 */
package com.dorsafen.talrezo.multiservices.domain.permission.repository

import com.dorsafen.talrezo.multiservices.domain.permission.PermissionStatus
import kotlinx.coroutines.flow.Flow

interface IPermissionRepository {
    fun getLocationPermissionStatus(): Flow<PermissionStatus?>

    fun updateLocationPermissionStatus(isGranted: Boolean)

    fun getPreviouslyCheckedPermissions(permission: List<String>): Flow<List<String>>

    fun setCheckedPermissions(permission: String)
}
