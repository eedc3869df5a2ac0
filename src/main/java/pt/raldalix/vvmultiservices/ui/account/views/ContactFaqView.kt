/*
 * Shows the contacts and FAQ labels side by side, padded and drawn over a bottom-divider
 * background. The constructor sets the layout first, then reads XML attributes to color both
 * labels and tint their icons. The two getters expose the labels so callers can set text or click
 * handlers.
 */
package pt.raldalix.vvmultiservices.ui.account.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import databinding.ContactFaqBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.withStyledAttributes

class ContactFaqView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding = ContactFaqBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_4x)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2_5x)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Background
        setBackgroundResource(R.drawable.background_transparent_bottom_divider)
        orientation = HORIZONTAL
        // Applies when the view is built in code and added without params; params from an XML
        // parent replace these.
        layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        handleAttrs(attrs)
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        // Attributes are read by index in the ContactFaqView styleable array: index 1 is the text
        // color (white by default), index 0 the icon tint (green by default).
        context.withStyledAttributes(attrs, R.styleable.ContactFaqView) {
            val contactFaqTextColor = it.getInt(
                1,
                ContextCompat.getColor(context, R.color.vv_white)
            )
            val contactFaqIconTint = it.getInt(
                0,
                ContextCompat.getColor(context, R.color.vv_green_2)
            )
            binding.tvContacts.setTextColor(contactFaqTextColor)
            binding.tvFaq.setTextColor(contactFaqTextColor)
            (binding.tvContacts.compoundDrawables + binding.tvFaq.compoundDrawables).forEach { drawable ->
                drawable?.setTint(contactFaqIconTint)
            }
        }
    }

    fun getTvContacts(): AppCompatTextView = binding.tvContacts

    fun getTvFaq(): AppCompatTextView = binding.tvFaq
}
