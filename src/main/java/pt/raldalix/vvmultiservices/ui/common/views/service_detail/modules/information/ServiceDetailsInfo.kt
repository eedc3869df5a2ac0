/*
 * Inflates its own layout and fills the icon and description from XML attributes once, at
 * construction. The info text is set later through setInfo, which accepts either a plain string or
 * styled Spanned text.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_detail.modules.information

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import resources.ContactFaqStyleable
import databinding.ServiceDetailsInfoBinding

/**
 * Widget which displays an icon, a description and an info text.
 */
class ServiceDetailsInfo @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ServiceDetailsInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // When the view is created in code without attributes, the icon and description keep
        // whatever the layout defines.
        if (attrs == null)
            return

        val styledAttrs = context.obtainStyledAttributes(attrs, ContactFaqStyleable.ServiceDetailsInfo)

        try {
            // Indexes 0 and 1 are positions in the ContactFaqStyleable.ServiceDetailsInfo array.
            // When an attribute is absent, these calls return null.
            val imgDrawable = styledAttrs.getDrawable(0)
            val text = styledAttrs.getText(1)

            binding.icon.setImageDrawable(imgDrawable)
            binding.description.text = text
        } finally {
            // Recycling inside finally releases the TypedArray even if setting the drawable or
            // text throws.
            styledAttrs.recycle()
        }
    }

    fun setInfo(text: String) {
        binding.info.text = text
    }

    fun setInfo(text: Spanned) {
        binding.info.text = text
    }
}
