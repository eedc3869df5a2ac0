/*
 * A ConstraintLayout that inflates its own layout and shows an upgrade offer. The caller picks the
 * message by calling showTalreZoBalance or showVouchers. Both methods set the same icon, title and
 * subtitle, so whichever runs last wins. The upgrade button always opens
 * ConversionPlanUpgradeActivity from this view's context.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.view.no_data_users_not_mobility

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import vt.NoDataUsersNotMobilityBinding

class NoDataUsersNotMobilityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children are placed inside this
     * ConstraintLayout.
     */
    private val binding =
        NoDataUsersNotMobilityBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The click handler is wired once at construction and does not depend on which message is
        // shown.
        binding.upgradeButton.setOnClickListener { onUpgradeClicked(it) }
    }

    fun showTalreZoBalance() {
        binding.icon.setImageResource(R.drawable.ic_via_verde_balance)
        binding.titleText.text = context.getString(R.string.receive_via_verde_balance)
        binding.subtitleText.text =
            context.getString(R.string.benefits_mobility_user_via_verde_balance)
    }

    fun showVouchers() {
        binding.icon.setImageResource(R.drawable.ic_voucher)
        binding.titleText.text = context.getString(R.string.receive_vouchers)
        binding.subtitleText.text = context.getString(R.string.benefits_mobility_user_vouchers)
    }

    private fun onUpgradeClicked(view: View) {
        ConversionPlanUpgradeActivity.start(context)
    }
}
