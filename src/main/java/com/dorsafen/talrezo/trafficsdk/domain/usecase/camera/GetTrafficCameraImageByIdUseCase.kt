/*
 * Fetches the image for a traffic camera by id from the camera repository and runs that flow on
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera

import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraImageModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetTrafficCameraImageByIdUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val cameraRepository: ITrafficCameraRepository
) {
    /**
     * Unlike GetTrafficCameraByIdUseCase, the id is non-null here, so there is no validation step
     * before the repository call.
     */
    fun execute(cameraId: Long): Flow<TrafficCameraImageModel> {
        return cameraRepository
            .getCameraImageById(cameraId)
            .flowOn(ioDispatcher)
    }
}
