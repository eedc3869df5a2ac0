/*
 * Shows one of several benefit explanations as three rows of image, optional label and
 * description, held by a binding inflated into this vertical layout. Each show or setup method
 * fills every row's image and description, shows or hides the labels and the booking image and
 * text, then makes the view visible. Only showBookingBenefit adds a link, a LinkClickSpan that
 * passes its url to an OnUrlClickListener.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.generic.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nn.ClickableMovementMethod
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import vt.GenericBenefitBinding

class GenericBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the bound child views sit inside this layout from
     * construction on.
     */
    private val binding: GenericBenefitBinding =
        GenericBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * The listener receives url when the link in the third description is tapped; only this
     * variant shows the booking image and text.
     */
    fun showBookingBenefit(listener: OnUrlClickListener, url: String) {
        binding.apply {
            ivBooking.show()
            tvBooking.show()

            ivSimulation.setImageResource(R.drawable.ic_simulation)
            tvGeneric1.gone()
            tvDescription1.setText(R.string.view_booking_benefit_description_1)

            ivBadge.setImageResource(R.drawable.ic_booking_badge)
            tvGeneric2.gone()
            tvDescription2.setText(R.string.view_booking_benefit_description_2)

            ivStep.setImageResource(R.drawable.ic_booking_toll_balance)
            tvGeneric3.gone()
            // The balance text becomes a link drawn in the normal and pressed colors
            val colorStateList = ContextCompat.getColorStateList(context, R.color.pressed_html)!!
            // The !! above throws if the color resource yields no list; pressedColor falls back to
            // black when the list has no pressed entry.
            val defaultColor = colorStateList.defaultColor
            val pressedColor = colorStateList.getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)
            val builder = SpannableStringBuilder(context.getString(R.string.view_booking_benefit_description_3_1))
            // start marks where the link begins: a 12-character prefix gives start 12, and a
            // 7-character link then makes the span cover 12 to 19.
            val start = builder.length
            builder.append(context.getString(R.string.via_verde_balance))
            // EXCLUSIVE_EXCLUSIVE keeps text appended at either edge outside the span, so the
            // closing text added next is not clickable.
            builder.setSpan(
                LinkClickSpan(defaultColor, pressedColor, listener, url),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(context.getString(R.string.view_booking_benefit_description_3_3))
            tvDescription3.text = builder
            // A TextView only forwards taps to clickable spans when it has a movement method, so
            // without this the link would not respond.
            tvDescription3.movementMethod = ClickableMovementMethod()
        }
        show()
    }

    /**
     * Hides the booking image and text and all three labels, so each row shows only its image and
     * description.
     */
    fun showFidelidadeBenefit() {
        binding.apply {
            ivBooking.gone()
            tvBooking.gone()

            ivSimulation.setImageResource(R.drawable.ic_simulation)
            tvGeneric1.gone()
            tvDescription1.setText(R.string.view_fidelidade_benefit_description_1)

            ivBadge.setImageResource(R.drawable.ic_fidelidade)
            tvGeneric2.gone()
            tvDescription2.setText(R.string.view_fidelidade_benefit_description_2)

            ivStep.setImageResource(R.drawable.ic_reactivate_vv_step_two)
            tvGeneric3.gone()
            tvDescription3.setText(R.string.view_fidelidade_benefit_description_3)
        }
        show()
    }

    /**
     * Unlike the two variants above, this one fills all three labels, the third reusing the
     * balance string that the booking link uses.
     */
    fun showLeasePlanRentingBenefit() {
        binding.apply {
            ivBooking.gone()
            tvBooking.gone()

            ivSimulation.setImageResource(R.drawable.ic_simulation)
            tvGeneric1.setText(R.string.view_lease_plan_renting_benefit_label_1)
            tvDescription1.setText(R.string.view_lease_plan_renting_benefit_description_1)

            ivBadge.setImageResource(R.drawable.ic_lease_plan)
            tvGeneric2.setText(R.string.view_lease_plan_renting_benefit_label_2)
            tvDescription2.setText(R.string.view_lease_plan_renting_benefit_description_2)

            ivStep.setImageResource(R.drawable.ic_reactivate_vv_step_two)
            tvGeneric3.setText(R.string.via_verde_balance)
            tvDescription3.setText(R.string.view_lease_plan_renting_benefit_description_3)
        }
        show()
    }

    /**
     * Uses the same images and third label as the renting variant; only the other label and
     * description strings differ.
     */
    fun showLeasePlanUsedBenefit() {
        binding.apply {
            ivBooking.gone()
            tvBooking.gone()

            ivSimulation.setImageResource(R.drawable.ic_simulation)
            tvGeneric1.setText(R.string.view_lease_plan_renting_used_label_1)
            tvDescription1.setText(R.string.view_lease_plan_renting_used_description_1)

            ivBadge.setImageResource(R.drawable.ic_lease_plan)
            tvGeneric2.setText(R.string.view_lease_plan_renting_used_label_2)
            tvDescription2.setText(R.string.view_lease_plan_renting_used_description_2)

            ivStep.setImageResource(R.drawable.ic_reactivate_vv_step_two)
            tvGeneric3.setText(R.string.via_verde_balance)
            tvDescription3.setText(R.string.view_lease_plan_renting_used_description_3)
        }
        show()
    }

    /**
     * Implemented by callers of showBookingBenefit; LinkClickSpan calls onUrlClicked with the url
     * it was built with.
     */
    interface OnUrlClickListener {
        fun onUrlClicked(url: String)
    }

    /**
     * leasePlanUrl, possibly null, is a format argument of the first description; every other row
     * uses fixed strings.
     */
    fun setupSmartDriveBenefitView(leasePlanUrl: String?) {
        with(binding) {
            ivBooking.gone()
            tvBooking.gone()

            ivSimulation.setImageResource(R.drawable.ic_smart_drive)
            tvGeneric1.setText(R.string.view_smart_drive_label_1)
            tvDescription1.text = context.getString(R.string.view_smart_drive_description_1, leasePlanUrl)

            ivBadge.setImageResource(R.drawable.ic_fidelidade)
            tvGeneric2.setText(R.string.view_smart_drive_label_2)
            tvDescription2.setText(R.string.view_smart_drive_description_2)

            ivStep.setImageResource(R.drawable.ic_reactivate_vv_step_two)
            tvGeneric3.setText(R.string.view_smart_drive_label_3)
            tvDescription3.setText(R.string.view_smart_drive_description_3)

            show()
        }
    }
}
