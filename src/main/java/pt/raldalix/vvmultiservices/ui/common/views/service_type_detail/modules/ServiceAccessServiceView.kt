/*
 * Builds a centered, padded row around an inflated layout whose access button callers can reach
 * through a read-only property or relabel with setButtonText.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.ServiceAccessServiceBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.button.VVButton

class ServiceAccessServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Passing this view as the parent makes the binding attach the layout's children directly
     * here, so no separate addView call follows.
     */
    private val binding: ServiceAccessServiceBinding =
        ServiceAccessServiceBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        // getDimensionPixelOffset truncates each dimension to whole pixels; the horizontal value
        // pads left and right, the vertical value top and bottom, so the padding is always
        // symmetric.
        val horizontalPadding =
            context.resources.getDimensionPixelOffset(R.dimen.service_horizontal_dimen)
        val verticalPadding =
            context.resources.getDimensionPixelOffset(R.dimen.service_vertical_dimen)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    val accessServiceButton: VVButton
        get() = binding.accessServiceButton

    /**
     * Writes through the binding on each call, so the label changes at once and callers need not
     * hold the button.
     */
    fun setButtonText(text: String) {
        binding.accessServiceButton.setText(text)
    }
}
