/*
 * Starts an image picker through an ActivityResultLauncher and turns the result into success or
 * error calls on an emitter. A caller must first call registerForFragment or registerForActivity,
 * which sets the single shared launcher. pickFromFragment or pickFromActivity then configures an
 * ImagePicker builder and stores the emitter as pendingCallback. handleActivityResult maps
 * RESULT_OK to a file URI plus display name, code 64 to an error with the picker's message, and
 * anything else to a generic error. Because this object holds both the launcher and the callback,
 * later registrations and picks replace earlier ones.
 */
package pt.raldalix.vvmultiservices.ui.file_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import pt.talrezo.library.ui.picker.image.error.VVImagePickerException
import pt.raldalix.vvmultiservices.ui.file_picker.provider.ImageProvider
import uriutil.UriFileUtils
import wi.v_2
import wi.w_2

object VVFilePicker {
    /**
     * This is lateinit, so picking before any register call fails when launchFromFragment or
     * launchFromActivity reads it.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds only the emitter of the most recent pick; results that arrive while it is null are
     * dropped.
     */
    private var pendingCallback: w_2<Pair<Uri, String?>>? = null

    fun registerForFragment(fragment: Fragment) {
        activityResultLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                resultCallback(fragment.requireContext())
        )
    }

    fun registerForActivity(activity: FragmentActivity) {
        activityResultLauncher = activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                resultCallback(activity)
        )
    }

    private fun resultCallback(context: Context): ActivityResultCallback<ActivityResult> =
            ActivityResultCallback { result -> handleActivityResult(context, result) }

    private fun handleActivityResult(
            context: Context,
            result: ActivityResult
    ) {
        when (result.resultCode) {
            Activity.RESULT_OK -> pendingCallback?.let {
                val fileUri = Uri.fromFile(UriFileUtils.getFile(context, result.data!!.data!!))
                val uriFilePair = Pair(fileUri, result.data?.getStringExtra("extra.file_display_name"))
                it.onSuccess(uriFilePair)
            }
            64 -> pendingCallback?.onError(VVImagePickerException(ImagePicker.errorMessage(result.data)))
            else -> pendingCallback?.onError(VVImagePickerException())
        }
    }

    private fun configureImagePicker(
            builder: ImagePicker.Builder,
            emitter: w_2<Pair<Uri, String?>>,
            launcher: ActivityResultLauncher<Intent>,
            count: Int?,
            provider: ImageProvider
    ) {
        // Set by onImageSelected, so a later onNoImageSelected in the same session does not also
        // emit an error.
        var didSelect = false
        // Stored before launching so that handleActivityResult can reach this emitter when the
        // result returns.
        pendingCallback = emitter

        // A null count skips withCount and leaves the builder's own setting in place.
        count?.let { builder.withCount(it) }
        builder.withProvider(provider)
        builder.onImageSelected { didSelect = true }
        builder
                .onNoImageSelected {
                    if (!didSelect) emitter.onError(
                            VVImagePickerException()
                    )
                }
                .startWith { launcher.launch(it) }
    }

    private fun launchFromFragment(
            fragment: Fragment,
            count: Int?,
            imageProvider: ImageProvider,
            emitter: w_2<Pair<Uri, String?>>
    ) {
        val fragmentBuilder = ImagePicker.forFragment(fragment)
        // Uses the shared launcher from whichever register call ran last, which may not have been
        // registered for this fragment.
        configureImagePicker(fragmentBuilder, emitter, activityResultLauncher, count, imageProvider)
    }

    private fun launchFromActivity(
            activity: FragmentActivity,
            count: Int?,
            imageProvider: ImageProvider,
            emitter: w_2<Pair<Uri, String?>>
    ) {
        val activityBuilder = ImagePicker.forActivity(activity)
        configureImagePicker(activityBuilder, emitter, activityResultLauncher, count, imageProvider)
    }

    fun pickFromFragment(
            fragment: Fragment,
            count: Int? = null,
            imageProvider: ImageProvider = ImageProvider.ALL
    ): v_2<Pair<Uri, String?>> {
        // The picker is configured and launched from the lambda passed to v_2.e, which supplies
        // the emitter. Count defaults to null and the provider to ALL.
        return v_2.e { emitter -> launchFromFragment(fragment, count, imageProvider, emitter) }
    }

    fun pickFromActivity(
            activity: FragmentActivity,
            count: Int? = null,
            imageProvider: ImageProvider = ImageProvider.ALL
    ): v_2<Pair<Uri, String?>> {
        return v_2.e { emitter -> launchFromActivity(activity, count, imageProvider, emitter) }
    }
}
