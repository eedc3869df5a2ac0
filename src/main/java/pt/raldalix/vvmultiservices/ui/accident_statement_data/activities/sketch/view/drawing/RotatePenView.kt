/*
 * Shows a centred pen control with a left and a right selector dot, padded top and bottom by one
 * grid dimension, where an XML attribute picks which dot is visible.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.view.drawing

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisible
import pt.raldalix.vvmultiservices.databinding.ViewRotatePenBinding

class RotatePenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding: ViewRotatePenBinding =
        ViewRotatePenBinding.inflate(LayoutInflater.from(context), this)

    init {
        setGravity(Gravity.CENTER)
        // The same pixel size goes on top and bottom, while left and right padding stay zero.
        context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2x).let {
            setPadding(
                0,
                it,
                0,
                it,
            )
        }
        applyStyledAttributes(attrs)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RotatePenView)
            try {
                val isRightSelected =
                    typedArray.getBoolean(0, false)

                // The two dots are always set opposite to each other: with no attributes or false
                // only the left dot shows, and with true only the right one shows.
                binding.leftSelectorDot.setVisible(!isRightSelected)
                binding.rightSelectorDot.setVisible(isRightSelected)
            } finally {
                typedArray.recycle()
            }
        }
    }
}
