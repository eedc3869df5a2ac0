/*
 * Scans a QR code with the camera and hands its text back to the calling activity as a result
 * extra. launch opens the screen with an optional title; onCreate sets the scanner to read only QR
 * codes and send hits to handleResult; onResume starts the camera or asks for camera permission
 * with request code 100, and onPause stops it. A refused permission also finishes with RESULT_OK,
 * but carries a refusal flag instead of scanned text, so callers must check which extra is
 * present.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.read_qr_code

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import barcode.ScanResult
import com.google.zxing.BarcodeFormat
import databinding.ActivityReadQrCodeBinding
import extensions.hasPermission
import me.dm7.barcodescanner.zxing.ZXingScannerView
import navigation.ActivityNavigator
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import readqrcode.ActivityViewState
import readqrcode.ActivityViewStateModel
import readqrcode.ActivityViewStateRenderer

/**
 * View that allows the user to scan a QRCode
 */
class ReadQrCodeActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityReadQrCodeBinding = ActivityReadQrCodeBinding::inflate
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityReadQrCodeBinding>(),
    ActivityViewStateRenderer, ZXingScannerView.ResultHandler {

    /**
     * The inflater comes from the constructor, which defaults to the generated binding's inflate.
     */
    override val viewBindingInflater: (LayoutInflater) -> ActivityReadQrCodeBinding
        get() = viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = viewBinding.tb
        setupToolbar(toolbar)

        val scannerView = viewBinding.scannerView

        scannerView.setResultHandler(this)

        // Limiting formats to QR_CODE makes the scanner ignore every other barcode type.
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        scannerView.setAutoFocus(true)

        intent.getStringExtra("EXTRA_TITLE")?.let {
            viewBinding.tvTitle.text = it
        }
    }

    /**
     * Empty body, so no view state changes the screen.
     */
    override fun render(viewState: ActivityViewStateModel) {}

    override fun onPause() {
        super.onPause()
        // Stopping here frees the camera while paused; onResume starts it again.
        viewBinding.scannerView.stopCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {
                // Only a denial closes the screen; a grant or an empty result array leaves it
                // open.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Intent().apply {
                        putExtra("EXTRA_CAMERA_REFUSED_RESULT", true)
                        setResult(Activity.RESULT_OK, this)
                        finishAfterTransition()
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasPermission(this, Manifest.permission.CAMERA)) {
            viewBinding.scannerView.startCamera()  // Start camera on resume.
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
        }
    }

    override fun handleResult(result: ScanResult?) {
        Intent().apply {
            // A null result becomes an empty string, so the extra is present after every scan.
            putExtra("EXTRA_QR_CODE_RESULT", result?.text ?: "")
            setResult(Activity.RESULT_OK, this)
            finishAfterTransition()
        }
    }


    companion object Launcher {

        fun launch(activity: Activity, requestCode: Int, title: String? = null) {
            val intent = Intent(activity, ReadQrCodeActivity::class.java)
            // A null title is stored as null, and onCreate then keeps the layout's own title text.
            intent.putExtra("EXTRA_TITLE", title)
            ActivityNavigator.startActivityForResult(activity, intent, requestCode)
        }

    }
}
