/*
 * Shows an action text and an action button centred in a linear layout. The content comes from XML
 * attributes at inflation, from a CrossSellItem via bindItem, or from a UserType via setData. The
 * init block reads two texts and an orientation value from the CrossSellView styleable; that value
 * only chooses padding and background, not the layout's own orientation. A click on the button set
 * up by bindItem is forwarded to listener with the item's actionId and the given service type.
 * Because listener is a lateinit property, it must be assigned before such a click, or reading it
 * throws.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.view.cross_sell

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import crosssell.CrossSellItem
import databinding.ViewCrossSellBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVFont
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.account.user.enums.UserType
import util.PaymentTextFormatter

class CrossSellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val binding = ViewCrossSellBinding.inflate(LayoutInflater.from(context), this)

    lateinit var listener: ActionListener

    init {
        gravity = Gravity.CENTER

        binding.actionText.typeface = VVFont.PROMETO_MEDIUM.getTypeface(context)

        // The numbers are positions within the CrossSellView styleable array, so they follow the
        // order of its attributes: 1 sets the action text, 2 the button text and 0 the
        // orientation.
        context.withStyledAttributes(attrs, R.styleable.CrossSellView) { attr ->
            attr.getText(1)?.let {
                setAction(it.toString())
            }
            attr.getText(2)?.let {
                setActionButtonText(it.toString())
            }
            // With no value set, the default 0 equals LinearLayoutCompat.HORIZONTAL, so the
            // horizontal branch's padding and bottom divider background are used; any other value,
            // such as VERTICAL (1), takes the other padding and keeps the current background.
            val orientation = attr.getInt(0, 0)
            setupOrientation(orientation)
        }
    }

    private fun setupOrientation(orientation: Int) {
        with(resources) {

            val horizontalPadding = getDimensionPixelSize(R.dimen.material_baseline_grid_2_5x)

            val verticalPadding =
                if (orientation == LinearLayoutCompat.HORIZONTAL) {
                    setBackgroundResource(R.drawable.background_transparent_bottom_divider)

                    getDimensionPixelSize(R.dimen.material_baseline_grid_4_5x)
                } else {
                    getDimensionPixelSize(R.dimen.material_baseline_grid_3x)
                }

            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    fun bindItem(item: CrossSellItem?, serviceType: ServiceTypeEnum?) {
        if (item != null) {
            val text = item.buttonText
            // An empty button text hides the button and leaves its text and any earlier click
            // listener untouched; the description is still set below.
            if (text.isEmpty()) {
                binding.serviceActionButton.gone()
            } else {
                setActionButtonText(text)
                binding.serviceActionButton.apply {
                    show()
                    setOnClickListener {
                        listener.onActionSelected(item.actionId, serviceType)
                    }
                }
            }
            setAction(PaymentTextFormatter.format(item.description).trim())
            setVisibilityState(visible = true)
        } else {
            setVisibilityState(visible = false)
        }
    }

    fun setData(userType: UserType) {
        when (userType) {
            UserType.BASIC, UserType.COMPANY -> {
                setAction(context.getString(R.string.common_cross_sell_loyalty_text))
                setActionButtonText(context.getString(R.string.common_cross_sell_loyalty_btn))
                // An empty lambda replaces any listener set by bindItem, so the button does
                // nothing when clicked.
                binding.serviceActionButton.setOnClickListener { }
            }
            else -> {
                setAction("")
                setActionButtonText("")
                binding.serviceActionButton.setOnClickListener { }
            }
        }
    }

    private fun setAction(text: String?) {
        binding.actionText.text = text
    }

    private fun setActionButtonText(text: String?) {
        binding.serviceActionButton.text = text
    }

    interface ActionListener {
        fun onActionSelected(actionId: String, serviceType: ServiceTypeEnum?)
    }
}
