/*
 * Shows the outcome of a voucher import with a title and an image. The caller supplies both as
 * intent extras through startForResult. They are read lazily from the launching intent and set on
 * the views in onCreate. There is no presenter-driven state, because render ignores every view
 * state.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.import_voucher_feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import navigation.ActivityStarter

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityImportVoucherFeedbackBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity

import simplemvi.ActivityPresenter
import simplemvi.ActivityViewState
import simplemvi.ActivityViewStateRenderer

class ImportVoucherFeedbackActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityImportVoucherFeedbackBinding = ActivityImportVoucherFeedbackBinding::inflate,
) : BaseVVMultiservicesActivity<Any, ActivityPresenter, ActivityImportVoucherFeedbackBinding>(),
    ActivityViewStateRenderer {

    companion object {
        /**
         * The extra keys used here must match the ones read by the lazy properties below.
         */
        fun startForResult(activity: Activity, requestCode: Int, voucherTitle: String, imageResource: Int) {
            ActivityStarter.startForResult(
                activity,
                Intent(activity, ImportVoucherFeedbackActivity::class.java).putExtra(
                    "VOUCHER_TITLE_EXTRA", voucherTitle
                ).putExtra("IMAGE_EXTRA", imageResource),
                requestCode
            )
        }
    }

    /**
     * If the title extra is absent, the value is null and showVoucherTitle displays an empty
     * string.
     */
    private val voucherTitle by lazy { intent.getStringExtra("VOUCHER_TITLE_EXTRA") }
    /**
     * If no image extra was passed, the feedback background drawable is used.
     */
    private val imageResource by lazy { intent.getIntExtra("IMAGE_EXTRA", R.drawable.background_import_voucher_feedback) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbImportVoucherFeedback)
        showVoucherTitle()
        showImage()
    }

    private fun showImage() {
        viewBinding.imageView.setImageResource(imageResource)
    }

    private fun showVoucherTitle() {
        viewBinding.tvVoucherTitle.text = voucherTitle.orEmpty()
    }

    override fun render(viewState: ActivityViewState) {
        // Do nothing
    }

}
