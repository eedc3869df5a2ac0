/*
 * Looks up one traffic camera by id and rejects a missing id before the repository is touched.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera

import com.dorsafen.talrezo.trafficsdk.domain.exception.CameraIdNotValidException
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTrafficCameraByIdUseCase @Inject constructor(
    private val cameraRepository: ITrafficCameraRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(cameraId: Long?): Flow<TrafficCameraModel> {
        // A null id yields a flow that throws CameraIdNotValidException when collected, not at
        // call time, so callers handle it through the same error path as repository failures.
        if (cameraId == null) {
            return flow { throw CameraIdNotValidException() }
        }

        return cameraRepository
            .getCameraById(cameraId)
            .flowOn(ioDispatcher)
    }
}
