/*
 * Hosts a single image-picking session. It reads the provider choice and size limit from the
 * launching intent, creates one matching camera, gallery or file picker, and forwards permission
 * and activity results to it. The pickers call back into the public finish methods, which set the
 * result intent and close the activity. Errors use result code 64 with an extra.error message, and
 * back press returns RESULT_CANCELED. Only the camera picker's state is saved and restored across
 * recreation.
 */
package pt.raldalix.vvmultiservices.ui.file_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import fileutil.FileUtils
import imagepicker.CameraPicker
import imagepicker.CompressionProvider
import imagepicker.FilePicker
import imagepicker.GalleryPicker
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.file_picker.provider.ImageProvider

class ImagePickerActivity : AppCompatActivity() {
    /**
     * Created fresh in initProvider on every onCreate, so handleChosenImage can use it only after
     * onCreate has run.
     */
    private lateinit var mCompressionProvider: CompressionProvider
    private var cameraPicker: CameraPicker? = null
    private var galleryPicker: GalleryPicker? = null
    private var filePicker: FilePicker? = null
    /**
     * Upper bound in bytes used by finishWithSizeCheck; it stays 0 when the intent carries no
     * extra.image_max_size.
     */
    private var maxFileSize: Long = 0

    private fun initProvider(savedInstanceState: Bundle?) {
        mCompressionProvider = CompressionProvider(this)
        val intent = intent
        val provider = intent?.getSerializableExtra(
                "extra.image_provider"
        ) as ImageProvider?
        maxFileSize = intent?.getLongExtra("extra.image_max_size", 0L) ?: 0L
        // At most one picker field is set here, so the forwarding in onActivityResult reaches only
        // that picker. A null provider or any other value ends the activity with an error.
        when (provider) {
            ImageProvider.CAMERA -> {
                cameraPicker = CameraPicker(this)
                cameraPicker?.restoreState(savedInstanceState)
                // Picking starts only on first creation, so a recreated activity does not launch a
                // second picking flow.
                if (savedInstanceState == null) cameraPicker?.start()
            }
            ImageProvider.GALLERY -> {
                galleryPicker = GalleryPicker(this)
                if (savedInstanceState == null) galleryPicker?.start()
            }
            ImageProvider.FILE -> {
                filePicker = FilePicker(this)
                if (savedInstanceState == null) filePicker?.start()
            }
            else -> {
                // Issue no provider has been specified
                Log.e("image_picker", "Image provider can not be null")
                finishWithError(getString(R.string.error_task_cancelled))
            }
        }
    }

    fun handleChosenImage(uri: Uri) {
        when {
            mCompressionProvider.needsCompression(uri) -> mCompressionProvider.compress(uri)
            else -> finishWithFile(uri, null)
        }
    }

    fun finishWithError(message: String) {
        val intent = Intent().apply {
            putExtra("extra.error", message)
        }
        // VVFilePicker matches result code 64 to read this extra.error message.
        setResult(64, intent)
        finish()
    }

    fun finishWithUri(uri: Uri) {
        // Releases the camera picker before returning the URI. For gallery and file sessions the
        // field is null, so this call does nothing.
        cameraPicker?.dispose()
        finishWithFile(uri)
    }

    private fun finishWithFile(uri: Uri, fileName: String? = null) {
        val intent = Intent().apply {
            data = uri
            putExtra("extra.file_path", FileUtils.getFilePath(this@ImagePickerActivity, uri))
            putExtra("extra.file_display_name", fileName)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun finishWithSizeCheck(uri: Uri, fileName: String?) {
        // The size in KB is scaled to bytes before the comparison. A 300 KB file gives 307200, so
        // it passes only if maxFileSize is at least 307200.
        val allowedToUpload = FileUtils.getFileSizeKb(uri, applicationContext.contentResolver) * 1024 <= maxFileSize
        if (allowedToUpload) finishWithFile(uri, fileName) else finishWithError(getString(R.string.file_too_large))
    }

    fun cancelPicking() {
        setResult(Activity.RESULT_CANCELED, getCancelIntent(this))
        finish()
    }

    override fun onBackPressed() {
        cancelPicking()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cameraPicker?.onRequestPermissionsResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cameraPicker?.onActivityResult(requestCode, resultCode, data)
        galleryPicker?.onActivityResult(requestCode, resultCode, data)
        filePicker?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProvider(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The camera picker writes its state before super, so the state is in the bundle that
        // initProvider later passes to restoreState.
        cameraPicker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Used by cancelPicking; it carries the same cancellation message as the no-provider
         * error.
         */
        fun getCancelIntent(context: Context) = Intent().apply {
            putExtra("extra.error", context.getString(R.string.error_task_cancelled))
        }
    }
}
