/*
 * Shows an add-on that is not active yet. `setData` fills the title, subtitle and HTML description
 * from the data, wires the details and action buttons to the listener, and loads the data's
 * services into the recycler. With null data the texts are set to null and the list is empty. The
 * details text is underlined once at construction.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement.views

import adapters.NotActiveServicesAdapter
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.NotActiveMobilityAdditiveBinding
import models.MobilityAdditiveData
import pt.talrezo.library.ui.view.MultiStateView
import utils.PaymentTextFormatter

class NotActiveMobilityAdditiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = NotActiveMobilityAdditiveBinding.inflate(LayoutInflater.from(context), this)
    /**
     * `lazy` creates a single adapter per view, and every later `setData` call reuses it with new
     * items.
     */
    private val servicesListAdapter by lazy {  NotActiveServicesAdapter() }
    init {
        // Underline the details text
        binding.detailsButton.paintFlags = binding.detailsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    interface OnNotActiveActionListener {
        fun onDetailsClicked()
        fun onActionClicked()
    }

    val msvButtons: MultiStateView get() = binding.msvButtons

    fun setData(listener: OnNotActiveActionListener?, data: MobilityAdditiveData?) {
        binding.title.text = data?.title()
        binding.subtitle.text = data?.subtitle()
        // The description is passed through `PaymentTextFormatter.fromHtml`. A null data or a null
        // description leaves the text null.
        binding.description.text = data?.description()?.let { PaymentTextFormatter.fromHtml(it) }

        // Each call replaces both click listeners. With a null listener, clicks do nothing.
        binding.detailsButton.setOnClickListener { listener?.onDetailsClicked() }
        binding.actionButton.setOnClickListener { listener?.onActionClicked() }

        with(binding.servicesRecycler) {
            layoutManager = LinearLayoutManager(context)
            // A null data or null services gives an empty list, which clears any items from an
            // earlier call.
            servicesListAdapter.setItems(data?.services() ?: emptyList())
            adapter = servicesListAdapter
        }
    }
}
