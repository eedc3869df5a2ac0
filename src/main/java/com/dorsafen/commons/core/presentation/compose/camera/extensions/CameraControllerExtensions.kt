package com.dorsafen.commons.core.presentation.compose.camera.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.core.content.ContextCompat

val CameraController.isDefaultBackCameraEnabled: Boolean
    get() = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA

/**
 * Takes a picture and hands it on upright, as a bitmap, on the main thread.
 */
fun CameraController.takePicture(
    context: Context,
    onTakePhoto: (Bitmap) -> Unit,
    onErrorTakingPhoto: (ImageCaptureException) -> Unit,
) {
    takePicture(
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val rotation = Matrix().apply { postRotate(image.imageInfo.rotationDegrees.toFloat()) }
                val bitmap = image.toBitmap()
                image.close()
                onTakePhoto(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotation, true))
            }

            override fun onError(exception: ImageCaptureException) = onErrorTakingPhoto(exception)
        }
    )
}
