/*
 * Records one permission name as checked by delegating straight to the repository, synchronously
 * and without switching dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.permission.usecase

import com.dorsafen.talrezo.multiservices.domain.permission.repository.IPermissionRepository
import javax.inject.Inject

class SetCheckedPermissionsUseCase @Inject constructor(
    private val repository: IPermissionRepository
) {
    fun execute(permission: String) {
        repository.setCheckedPermissions(permission)
    }
}
