/*
 * Vertical layout that pairs an action text with a call-to-action button. Both texts can come from
 * the ServiceActionWithCTAView styleable attributes in XML, or be set later through the two
 * setters. The button is a public property, so any click handling is attached from outside this
 * class.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.cross_selling

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.talrezo.library.ui.view.button.VVButton
import pt.raldalix.vvmultiservices.databinding.ServiceActionWithCtaBinding

class ServiceActionWithCTAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children sit directly under this
     * LinearLayoutCompat. It is declared before init, which lets the attribute block call the
     * setters safely.
     */
    private val binding: ServiceActionWithCtaBinding =
        ServiceActionWithCtaBinding.inflate(LayoutInflater.from(context), this)

    val serviceActionButton: VVButton = binding.serviceActionButton

    init {
        orientation = VERTICAL

        context.withStyledAttributes(
            attrs,
            R.styleable.ServiceActionWithCTAView,
        ) {
            // Index 0 holds the action text, index 1 the button text.
            val action: String? = it.getText(0)?.toString()
            val ctaText: String? = it.getText(1)?.toString()

            // A missing attribute yields null, and the layout's own text is then left as it is.
            action?.let(::setAction)
            ctaText?.let(::setCTAText)
        }
    }

    fun setAction(action: String) {
        binding.actionText.text = action
    }

    fun setCTAText(text: String) {
        binding.serviceActionButton.text = text
    }
}
