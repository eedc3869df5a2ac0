/*
 * Keeps the camera preview's UI state in Compose snapshot state: whether the preview may show, the
 * last captured photo cropped to the preview size, the crop size, and which lens is active. The
 * rememberCameraPreviewState composable builds one LifecycleCameraController and one
 * CameraPreviewState that persist across recompositions. It wraps the changing arguments in
 * rememberUpdatedState so that the remembered object sees their latest values. A LaunchedEffect
 * pushes each permission change into the state. setCropSize should run before takePicture, because
 * the crop uses whatever size is stored when the photo arrives.
 */
package com.dorsafen.talrezo.uitoolkit.ui.camera.state

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
import androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.dorsafen.commons.core.presentation.centerCrop
import com.dorsafen.commons.core.presentation.compose.camera.extensions.isDefaultBackCameraEnabled
import com.dorsafen.commons.core.presentation.compose.camera.extensions.takePicture

class CameraPreviewState(
    private val context: Context,
    val controller: LifecycleCameraController,
    private val permissionGranted: State<Boolean>,
    private val onErrorTakingPhoto: State<(ImageCaptureException) -> Unit>
) {
    /**
     * Only copies the initial value. Later changes arrive through setPermissionGranted, which the
     * LaunchedEffect in rememberCameraPreviewState calls.
     */
    private var _permissionGranted by mutableStateOf(permissionGranted.value)
    private var _capturedPhoto: Bitmap? by mutableStateOf(null)
    private var _cropSize by mutableStateOf(IntSize.Zero)
    /**
     * Starts from the lens the controller reports. After that, only changeCamera flips it,
     * together with the controller's selector.
     */
    private var _isBackCameraEnabled by mutableStateOf(controller.isDefaultBackCameraEnabled)

    val showPreview: Boolean
        get() = _permissionGranted

    val capturedPhoto: Bitmap?
        get() = _capturedPhoto

    val isBackCameraEnabled: Boolean
        get() = _isBackCameraEnabled

    fun setPermissionGranted(isGranted: Boolean) {
        _permissionGranted = isGranted
    }

    fun setCropSize(cropSize: IntSize) {
        // Asks the controller to capture at the crop dimensions. The size is also stored so that
        // takePicture can crop the returned bitmap to the same width and height.
        controller.setImageCaptureTargetSize(
            CameraController.OutputSize(
                Size(cropSize.width, cropSize.height)
            )
        )
        _cropSize = cropSize
    }

    fun changeCamera() {
        // Drops the photo from the previous lens so it is not shown while the other camera is
        // active.
        _capturedPhoto = null
        if (_isBackCameraEnabled) {
            _isBackCameraEnabled = false
            controller.setCameraSelector(DEFAULT_FRONT_CAMERA)
        } else {
            _isBackCameraEnabled = true
            controller.setCameraSelector(DEFAULT_BACK_CAMERA)
        }
    }

    /**
     * The success callback reads _cropSize when the bitmap arrives, not when takePicture is
     * called. The error handler is read from the State at call time, so the newest lambda passed
     * to rememberCameraPreviewState is used.
     */
    fun takePicture() {
        controller.takePicture(context = context,
            onTakePhoto = { bitmap ->
                _capturedPhoto = bitmap.centerCrop(
                    desiredWidth = _cropSize.width,
                    desiredHeight = _cropSize.height
                )
            }, onErrorTakingPhoto = onErrorTakingPhoto.value
        )
    }

    fun clearCapturedPhoto() {
        _capturedPhoto = null
    }
}

@Composable
fun rememberCameraPreviewState(
    permissionGranted: Boolean,
    enabledUseCases: Int = CameraController.IMAGE_CAPTURE,
    selector: CameraSelector = DEFAULT_BACK_CAMERA,
    onErrorTakingPhoto: (ImageCaptureException) -> Unit = {}
): CameraPreviewState {
    val context = LocalContext.current

    // remember has no keys, so the controller is built once. Later changes to enabledUseCases or
    // selector have no effect on it.
    val controller = remember {
        LifecycleCameraController(context).apply {
            setEnabledUseCases(enabledUseCases)
            setCameraSelector(selector)
        }
    }
    // These State wrappers always hold the latest arguments, even though the state object below is
    // created only once.
    val permissionGrantedState = rememberUpdatedState(permissionGranted)
    val onErrorTakingPhotoState = rememberUpdatedState(onErrorTakingPhoto)


    val state = remember {
        CameraPreviewState(
            context = context,
            controller = controller,
            permissionGranted = permissionGrantedState,
            onErrorTakingPhoto = onErrorTakingPhotoState
        )
    }
    // The effect restarts whenever permissionGranted changes, for example false to true, and
    // copies the new value into the state.
    LaunchedEffect(permissionGranted) {
        state.setPermissionGranted(permissionGranted)
    }
    return state
}
