/*
 * Lets the user review a picture, edit its description and return the result to the caller. start
 * puts the ImageEdit Parcelable under EXTRA_IMAGE and launches for a result, and imageData reads
 * it back lazily from the same key. onCreate then fills the description field and loads the image.
 * Both buttons finish with RESULT_OK: the camera button returns no data, while save returns the
 * picture with the edited description under EXTRA_IMAGE, so the caller tells them apart by whether
 * data is present.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.image_edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import databinding.ActivityImageEditBinding
import imageedit.ActivityViewState
import imageedit.ActivityViewStateModel
import imageedit.ActivityViewStateRenderer
import imageloading.ImageLoader
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.image_edit.model.ImageEdit
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

class ImageEditActivity(
    override val viewBindingInflater: (LayoutInflater) -> ActivityImageEditBinding = ActivityImageEditBinding::inflate
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityImageEditBinding>(),
    ActivityViewStateRenderer, View.OnClickListener {

    /**
     * Null when the launching intent carries no EXTRA_IMAGE, in which case onCreate leaves the
     * description and picture empty.
     */
    private val imageData: ImageEdit? by lazy { intent.getParcelableExtra("EXTRA_IMAGE") }

    companion object {
        fun start(
            activity: Activity,
            requestCode: Int,
            picture: ImageEdit
        ) {
            val intent = Intent(activity, ImageEditActivity::class.java)
            intent.putExtra("EXTRA_IMAGE", picture)
            ActivityNavigator.startActivityForResult(activity, intent, requestCode)
        }
    }

    /**
     * Empty, so no view state changes this screen.
     */
    override fun renderState(viewState: ActivityViewStateModel) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(
            toolbar = viewBinding.tbImageEditPicture,
            title = getString(R.string.upload_picture)
        )

        setHomeButton(
            from = ToolbarHome.ARROW
        )

        imageData?.let { image ->
            viewBinding.etDescription.setText(image.description)
            ImageLoader.with(this).load(image.imageUri).into(viewBinding.ivPicture)
        }

        viewBinding.imageEditSave.setOnClickListener(this)
        viewBinding.ivCamera.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivCamera -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.imageEditSave -> {
                val data = Intent()
                // Only the description changes; every other field is copied from the incoming
                // picture. If imageData is null, the extra is stored as null.
                data.putExtra("EXTRA_IMAGE", imageData?.copy(description = viewBinding.etDescription.text.toString()))
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
