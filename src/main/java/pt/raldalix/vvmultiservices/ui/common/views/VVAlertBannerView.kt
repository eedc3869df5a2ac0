/*
 * A banner that inflates its layout into itself and switches between two modes: an icon with
 * optional title and subtitle, or a base64 image with a lead text. Each mode's setter hides the
 * other mode's views, so the last call decides what the banner shows. The view is themed with the
 * ripple style through a wrapped context.
 */
package pt.raldalix.vvmultiservices.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import databinding.VvAlertBannerBinding
import m4.d_2
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.extension.show

open class VVAlertBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ContextThemeWrapper(context, R.style.VV_Ripple), attrs, defStyle) {

    /**
     * Inflating with this view as parent attaches the layout's children straight onto this
     * ConstraintLayout.
     */
    protected val binding = VvAlertBannerBinding.inflate(LayoutInflater.from(context), this@VVAlertBannerView)

    init {
        // Gives the banner full width and content height when it is built in code without other
        // layout params.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setAsAlert(icResId: Int = R.drawable.ic_alert, label: String? = null, value: String? = null) {
        binding.ivImageBanner.gone()
        binding.tvLeadBanner.gone()
        binding.ivIcon.setImageResource(icResId)
        binding.tvTitle.text = label
        // Only a null label hides the title; an empty string still leaves it visible.
        binding.tvTitle.setVisible(label != null)
        binding.tvSubTitle.text = value
        binding.tvSubTitle.setVisible(value != null)
    }

    fun setAsInfo(icResId: Int = R.drawable.ic_info, label: String? = null, value: String? = null) {
        binding.ivImageBanner.setVisible(false)
        binding.tvLeadBanner.setVisible(false)
        binding.ivIcon.setImageResource(icResId)
        binding.tvTitle.text = label
        binding.tvTitle.setVisible(label != null)
        binding.tvSubTitle.text = value
        binding.tvSubTitle.setVisible(value != null)
    }

    fun showImage(imageByteArray: String?, label: String?) {
        binding.ivIcon.gone()
        binding.tvTitle.gone()
        binding.ivImageBanner.show()
        binding.tvLeadBanner.show()
        // With no image the image view is hidden again, so only the lead text shows; Base64.decode
        // throws IllegalArgumentException on malformed input.
        imageByteArray?.let {
            Glide.with(context).load(Base64.decode(imageByteArray, Base64.DEFAULT))
                    .apply(d_2.v0()).into(binding.ivImageBanner)
        } ?: binding.ivImageBanner.gone()
        // Set even when null, so the lead text view stays visible with no text.
        binding.tvLeadBanner.text = label
    }
}
