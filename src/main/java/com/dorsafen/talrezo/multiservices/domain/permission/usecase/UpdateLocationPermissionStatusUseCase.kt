/*
 * Forwards whether location permission was granted to the repository in a plain synchronous call
 * that runs on the caller's thread.
 */
package com.dorsafen.talrezo.multiservices.domain.permission.usecase

import com.dorsafen.talrezo.multiservices.domain.permission.repository.IPermissionRepository
import javax.inject.Inject

class UpdateLocationPermissionStatusUseCase @Inject constructor(
    private val repository: IPermissionRepository
) {
    fun execute(isGranted: Boolean) {
        repository.updateLocationPermissionStatus(isGranted)
    }
}
