/*
 * A ConstraintLayout screen for when trips and benefits are not yet active, holding a walkthrough
 * pager and an adhere button. bindLoyaltyData must be called to fill it. That call stores the
 * flags that choose the walkthrough text, attaches the pager adapter, and wires the back and
 * adhere clicks, which are forwarded to listener.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.view.trips_and_benefits_not_active

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.clientes.R
import vt.TripsAndBenefitsNotActiveBinding
import wt.zero
import cf0.LoyaltyData
import ff0.WalkthroughAdapter
import ff0.WalkthroughItem

class TripsAndBenefitsNotActiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TripsAndBenefitsNotActiveBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The text is chosen from withBalance and mobilityUser as they stand on the first
     * bindLoyaltyData call, and later binds reuse that list. For example, a zero balance for a
     * non-mobility user gives the plain advantages text, while either flag being true gives the
     * balance text.
     */
    private val walkthroughItems by lazy {
        if (withBalance || mobilityUser) listOf(WalkthroughItem(context.getString(R.string.info_about_access_the_advantages_with_balance)))
        else listOf(WalkthroughItem(context.getString(R.string.info_about_access_the_advantages)))
    }
    private val walkthroughAdapter by lazy { WalkthroughAdapter(walkthroughItems) }

    private var adhered = false
    private var text = ""
    private var withBalance = false
    private var mobilityUser = false
    /**
     * Must be assigned before either button is tapped, otherwise the lateinit access throws.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onBackClicked()
        fun onAdhereClicked(loyaltyData: LoyaltyData)
    }

    fun bindLoyaltyData(loyaltyData: LoyaltyData, text: String, isMobilityUser: Boolean) {
        this.adhered = loyaltyData.adhered
        this.text = text
        // True whenever the balance amount differs from Double.zero().
        this.withBalance = loyaltyData.balance.amount != Double.zero()
        this.mobilityUser = isMobilityUser

        binding.vpLoyaltyWalkthrough.adapter = walkthroughAdapter
        binding.dotsIndicator.f(binding.vpLoyaltyWalkthrough)
        binding.adhereButton.setText(R.string.adhere)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        // The lambda captures this call's loyaltyData, so a later bind replaces both the click
        // handler and the data it forwards.
        binding.adhereButton.setOnClickListener { onAdhereClicked(loyaltyData, it) }
    }

    private fun onBackClicked(view: View) {
        listener.onBackClicked()
    }

    private fun onAdhereClicked(loyaltyData: LoyaltyData, view: View) {
        listener.onAdhereClicked(loyaltyData)
    }
}
