/*
 * Shows who pays for a set of services, together with the list of those services. `bindServices`
 * sets the responsibility text and fills the recycler through an adapter created lazily once and
 * reused on each call.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement.views

import adapters.ServicesAndResponsibilitiesAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ServicesAndResponsibilitiesBinding
import items.ServiceItem
import pt.talrezo.clientes.R

class ServicesAndResponsibilitiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ServicesAndResponsibilitiesBinding.inflate(LayoutInflater.from(context), this)
    private val servicesListAdapter by lazy {  ServicesAndResponsibilitiesAdapter() }
    fun bindServices(paid: Boolean?, services: List<ServiceItem>?) {
        // Only an explicit true shows the paid-by-user text. Both false and null fall through to
        // the paid-by-holder text.
        if (paid == true) {
            binding.responsibilityText.text = context.getString(R.string.paid_by_user)
        } else {
            binding.responsibilityText.text = context.getString(R.string.paid_by_holder)
        }

        with(binding.servicesRecycler) {
            layoutManager = LinearLayoutManager(context)
            // Null services become an empty list, which clears items from an earlier call. Items
            // are set before the adapter is attached.
            servicesListAdapter.setItems(services ?: emptyList())
            adapter = servicesListAdapter
        }

    }

}
