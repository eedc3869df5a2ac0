/*
 * Shows the detail of one consumption movement that arrives as a parcelable in the fragment
 * arguments. onViewCreated fills the bound views from that item: the payment state, the
 * electric-charging block, the identifier, the payment date and a discount breakdown that
 * appendPriceLine builds line by line into one styled text. onStart pushes the item's iac, as a
 * Long, into a PublishSubject that the presenter gets through getItemIdObservable. render then
 * shows or hides the vehicle alias based on the state it receives.
 */
package pt.raldalix.vvmultiservices.ui.consumption.activities.consumption_detail.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import io.reactivex.rxjava3.subjects.PublishSubject
import consumptiondetail.ConsumptionDetailView
import span.CustomTypefaceSpan
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.loadImageBase64
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.show
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.databinding.FragmentConsumptionDetailBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption.models.ConsumptionMovementItem
import validation.isSocialSecurityNumberValid
import wi.o_2

/**
 * Detail about a consumption.
 */
class ConsumptionDetailFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentConsumptionDetailBinding =
        FragmentConsumptionDetailBinding::inflate,
) : BaseVVMultiservicesFragment<ConsumptionDetailView,
    ConsumptionDetailPresenter,
    FragmentConsumptionDetailBinding>(),
    ConsumptionDetailView {

    /**
     * A PublishSubject does not replay, so only subscribers that exist when onStart emits receive
     * the id. Each start of the fragment emits it again.
     */
    private val itemIdSubject: PublishSubject<Long> = PublishSubject.create()
    /**
     * The lazy delegate reads the arguments once, on first access. It is null when there are no
     * arguments or the key is absent, and then onStart and onViewCreated both do nothing with it.
     */
    private val movementItem: ConsumptionMovementItem? by lazy {
        arguments?.getParcelable("EXTRA_START_MODEL")
    }

    // ****************************
    /*  LIFECYCLE                 */
    // ****************************
    override fun onStart() {
        super.onStart()

        /*
        * Communicate to the presenter, the incoming params to load the detail of the fragment
        */
        movementItem?.apply {
            // The iac value is widened to Long to match the subject's type.
            itemIdSubject.onNext(this.iac.toLong())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /*
        * Load consumption item data
        */
        movementItem?.apply {
            // The icon is loaded only when present; otherwise ivService keeps whatever the layout
            // gives it.
            iconWithoutBackground?.let { binding.ivService.loadImageBase64(it) }
            binding.tvServiceName.text = this.routeText
            binding.tvPrice.text = getString(R.string.retail_price_formatted, this.value)
            binding.tvPeriod.text = this.periodText

            // Every branch sets both the pending description and the icon visibility, so the views
            // never depend on what they showed before. The when covers the three payment states.
            when (this.paymentState) {
                ConsumptionMovementItem.PaymentState.NOT_PAYED -> {
                    binding.ivPaymentState.setImageResource(R.drawable.ic_alert_filled_small_grey)
                    binding.tvPaymentTitle.setText(R.string.payment_not_payed_title)
                    binding.tvPaymentPendingDescription.gone()
                    binding.ivPaymentState.show()
                }
                ConsumptionMovementItem.PaymentState.PAYED -> {
                    binding.ivPaymentState.setImageResource(R.drawable.ic_green_check)
                    binding.tvPaymentTitle.setText(R.string.payment_payed_title)
                    binding.tvPaymentPendingDescription.gone()
                    binding.ivPaymentState.show()
                }
                ConsumptionMovementItem.PaymentState.PENDING -> {
                    binding.ivPaymentState.setImageResource(R.drawable.ic_consumption_payment_pending)
                    binding.tvPaymentTitle.setText(R.string.payment_pending_title)
                    binding.tvPaymentPendingDescription.show()
                    binding.ivPaymentState.show()
                }
            }

            // For any service that is not electric charging, the whole charging block is hidden
            // rather than left with empty texts.
            if (ServiceTypeEnum.isElectricCharging(this.serviceId)) {
                binding.tvChargingTime.text = this.vvEChargingTimeText
                // The formatted kWh value and the unit string are joined with one space, giving
                // "<value> <unit>".
                binding.tvChargingKwh.text = "${getString(R.string.value_formatted, this.vvEChargingKWH)} ${getString(R.string.kwh_unit)}"
            } else {
                binding.llEchargingInformation.gone()
            }


            if (this.identifier.isNullOrEmpty()) {
                binding.tvIdentifierNumber.gone()
            } else {
                // An identifier that passes the social security number check gets the identifier
                // label in front of it. Any other non-empty identifier is shown on its own.
                if (this.identifier.isSocialSecurityNumberValid()) {
                    binding.tvIdentifierNumber.text = "${getString(R.string.identifier)} ${this.identifier}"
                } else {
                    binding.tvIdentifierNumber.text = this.identifier
                }
                binding.tvIdentifierNumber.show()
            }

            binding.tvPaymentMethod.text = this.paymentMethodLabel

            // A null or empty date hides the view; otherwise the date text is shown as it is.
            if (this.paymentDate.isNullOrEmpty()) {
                binding.tvPaymenDate.gone()
            } else {
                binding.tvPaymenDate.text = paymentDate
                binding.tvPaymenDate.show()
            }

            // The discount container and its top and bottom dividers are always shown or hidden
            // together.
            if (this.hasAnyDiscount()) {
                binding.clDiscount.show()
                binding.vwDiscountTop.show()
                binding.vwDiscountBottom.show()

                // Lines are added in a fixed order, balance first, then the percentage discount,
                // then the transaction discount. Each line is added only when its own check
                // passes.
                val priceDetails = SpannableStringBuilder()

                if (this.hasDiscountBalance()) {
                    val balanceText = getString(R.string.via_verde_balance)
                    appendPriceLine(priceDetails, balanceText, this.discountBalance)
                }

                if (this.hasVvDiscounts()) {
                    val discountText = getString(
                        R.string.discount_vv,
                        this.discountVVPercentage.toInt(),
                    )
                    appendPriceLine(priceDetails, discountText, this.discountVV)
                }

                if (this.hasDiscountValue()) {
                    val discountText = getString(R.string.discount_transaction_base)
                    appendPriceLine(priceDetails, discountText, this.discountValue)
                }

                // The SpannableStringBuilder is assigned as a CharSequence, so the font and colour
                // spans on each value are kept.
                binding.tvDiscountDetails.text = priceDetails
            } else {
                binding.clDiscount.gone()
                binding.vwDiscountTop.gone()
                binding.vwDiscountBottom.gone()
            }
        }
    }

    /**
     * Adds a "description: value" line. A newline goes in only when the builder already has text,
     * so the first line never starts with a break. For example, two calls give "A: <price>\nB:
     * <price>".
     */
    private fun appendPriceLine(
        builder: SpannableStringBuilder,
        description: String,
        value: Double,
    ) {
        // Add a newline if not the first line
        if (builder.isNotEmpty()) {
            builder.append("\n")
        }

        // Add the description part
        builder.append("$description: ")
        // The offset is taken after the description and its ": " are appended, so the spans below
        // cover only the value.
        val valueStart = builder.length

        // Add the formatted value
        val formattedValue = getString(R.string.retail_price_formatted, value)
        // After this append, the spans run from valueStart to builder.length, which covers exactly
        // the formatted value. SPAN_EXCLUSIVE_EXCLUSIVE stops text appended in later calls from
        // taking on this line's font and colour.
        builder.append(formattedValue)

        // Apply font to the value
        builder.setSpan(
            CustomTypefaceSpan(
                ResourcesCompat.getFont(requireContext(), R.font.prometo_medium),
            ),
            valueStart,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Apply grey color to the value
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.vv_grey_5)),
            valueStart,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    // ****************************
    /*  OVERRIDE                  */
    // ****************************
    override fun getItemIdObservable(): o_2<Long> = itemIdSubject

    override fun getToolbarColor() = VVColor.Toolbar.GREEN

    override fun getToolbarHome() = ToolbarHome.ARROW

    override fun getTitle2() = getString(R.string.movement)

    override fun isLandscapeOnly(): Boolean = true

    /**
     * Each of the three states sets the alias visibility, so the view never keeps a stale state.
     */
    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.ErrorMessageState -> binding.tvVehicleAlias.setVisibilityState(false)
            is AddAssociatedUserViewState.Charging -> {
                // The alias text is set first, and the view is visible only when the alias is not
                // null.
                binding.tvVehicleAlias.text = viewState.vehicle.alias
                binding.tvVehicleAlias.setVisibilityState(viewState.vehicle.alias != null)
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> binding.tvVehicleAlias.setVisibilityState(false)
        }
    }
}
