/*
 * Exposes the repository's location permission status flow with its upstream work moved onto an
 * injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.permission.usecase

import com.dorsafen.talrezo.multiservices.domain.permission.PermissionStatus
import com.dorsafen.talrezo.multiservices.domain.permission.repository.IPermissionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetLocationPermissionStatusUseCase @Inject constructor(
    private val repository: IPermissionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<PermissionStatus?> {
        // flowOn shifts only the upstream context, so collection stays on the caller's context;
        // emitted statuses can be null, and collectors must handle that.
        return repository.getLocationPermissionStatus().flowOn(context = dispatcher)
    }
}
