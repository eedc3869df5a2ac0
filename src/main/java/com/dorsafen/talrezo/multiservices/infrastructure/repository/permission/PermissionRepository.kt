/*
 * Bridges the domain's permission interface to PermissionsDataProvider. The two reads return the
 * provider's Flows, and the two writes forward a single value, with nothing stored here.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.permission

import com.dorsafen.talrezo.multiservices.domain.permission.PermissionStatus
import com.dorsafen.talrezo.multiservices.domain.permission.repository.IPermissionRepository
import com.dorsafen.talrezo.multiservices.infrastructure.permission.PermissionsDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class PermissionRepository @Inject constructor(
    private val provider: PermissionsDataProvider
) : IPermissionRepository {
    /**
     * The list parameter is named permission here but is passed as the provider's permissions
     * argument.
     */
    override fun getPreviouslyCheckedPermissions(
        permission: List<String>
    ): Flow<List<String>> {
        return provider.getPreviouslyCheckedPermissions(permissions = permission)
    }

    override fun getLocationPermissionStatus(): Flow<PermissionStatus?> {
        return provider.getLocationPermissionStatus()
    }

    /**
     * Because both setters have expression bodies, they return whatever type the provider methods
     * declare.
     */
    override fun setCheckedPermissions(
        permission: String
    ) = provider.setCheckedPermissions(permission = permission)

    override fun updateLocationPermissionStatus(
        isGranted: Boolean
    ) = provider.updateLocationPermissionStatus(isGranted = isGranted)
}
