/*
 * Retrofit interface that fetches a camera's details or its image by camera id, both as
 * authenticated GENERIC suspend calls.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CameraApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CameraImageApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface TrafficCameraService {

    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$CAMERAS_PATH/{$CAMERA_ID}")
    suspend fun getCameraById(
        @Path(CAMERA_ID) cameraId: Long,
    ): CameraApiResponse

    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$CAMERAS_PATH/{$CAMERA_ID}/$IMAGE_PATH")
    suspend fun getCameraImageById(
        @Path(CAMERA_ID) cameraId: Long,
    ): CameraImageApiResponse

    companion object {
        private const val CAMERAS_PATH = "cameras"
        private const val IMAGE_PATH = "image"
        private const val CAMERA_ID = "cameraId"
    }
}
