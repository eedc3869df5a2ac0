/*
 * Shows a title over an info text that collapses when empty, plus a bottom line the caller can
 * show or hide. The view runs under a ripple theme wrapper, and both texts are read from styled
 * XML attributes once, during construction. After that, only the title and the bottom line can be
 * changed from outside, since setInfo is private.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.ServiceActionBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.show
import resources.Styleable

/**
 * A view that holds a title, an optional info text
 * and a line on the bottom
 */
class ServiceActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(
    ContextThemeWrapper(context, R.style.VV_Ripple), attrs, defStyleAttr
) {
    private val binding: ServiceActionBinding =
        ServiceActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        readAttributes(attrs)
    }

    /**
     * When the view is created in code, attrs is null and nothing is read, so the title and info
     * keep whatever the inflated layout gives them.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, Styleable.ServiceActionView)
            // recycle sits in finally so the TypedArray is released even if reading or setting the
            // texts throws; the array must not be touched after that.
            try {
                // Attribute index 1 holds the title, index 0 the info text
                var title = typedArray.getText(1)
                    ?.toString()
                // A missing attribute yields null, which becomes an empty string, so setTitle and
                // setInfo always receive non-null text and an absent info value leads to the
                // hidden branch.
                title = title ?: ""
                var info = typedArray.getText(0)
                    ?.toString()
                info = info ?: ""
                setTitle(title)
                setInfo(info)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * An empty string takes the gone() branch without touching the old text. Non-empty text is
     * assigned first and the view is shown afterwards. Example: a layout without the info
     * attribute reaches here with "" and the info line collapses.
     */
    private fun setInfo(info: String) {
        if (info.length == 0) {
            binding.serviceActionInfo.gone()
        } else {
            binding.serviceActionInfo.text = info
            binding.serviceActionInfo.show()
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Attribute reading never touches the bottom line, so it keeps its layout default until this
     * is called.
     */
    fun setBottomLineVisibility(visible: Boolean) {
        binding.bottomLine.setVisibilityState(visible)
    }
}
