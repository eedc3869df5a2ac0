/*
 * Shows a digital services card (a title or description, a list of services, an arrow and an
 * action button), filled from one DigitalServices by bind. bind picks the visible parts from the
 * model's states, hands the filtered services to the recycler adapter and routes clicks on the
 * card and button to an optional listener. toggleService flips one item's active flag in place on
 * the adapter's current items, so it only has an effect after bind has supplied them.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.view

import adapter.DigitalServiceRecyclerViewAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DigitalServicesBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.digital_service.DigitalServiceLayoutManager
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServices

/**
 * The given context is wrapped with the VV_ForegroundRipple style before the layout is built, so
 * inflated children resolve attributes from that style.
 */
class DigitalServicesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.VV_ForegroundRipple),
    attributeSet,
    i
) {
    interface DigitalServicesViewListener {
        fun onServicesSelected(digitalServices: DigitalServices)
        fun onServicesActionClicked(digitalServices: DigitalServices)
    }

    private val binding = DigitalServicesBinding.inflate(LayoutInflater.from(context), this)

    private val digitalServiceRecyclerViewAdapter by lazy {
        DigitalServiceRecyclerViewAdapter()
    }

    /**
     * Reading the lazy adapter here creates it during construction, so the recycler view has its
     * layout manager and adapter before any bind call.
     */
    init {
        binding.rvDigitalServices.layoutManager =
            DigitalServiceLayoutManager(context)
        binding.rvDigitalServices.adapter = digitalServiceRecyclerViewAdapter
    }

    fun bind(
        digitalServices: DigitalServices,
        listener: DigitalServicesViewListener? = null,
        adapterListener: DigitalServiceItemView.DigitalServiceAdapterListener? = null
    ) {
        // Without an item listener, the list's layout is unsuppressed for the update and
        // suppressed again at the end of bind. With a listener, the items become clickable and
        // suppressLayout is not touched.
        if (adapterListener == null) binding.rvDigitalServices.suppressLayout(false)
        else {
            digitalServiceRecyclerViewAdapter.listener = adapterListener
            digitalServiceRecyclerViewAdapter.clickable = true
        }
        if (digitalServices.isTitleVisible) {
            binding.tvTitle.text = digitalServices.title
            binding.tvTitle.show()
            binding.tvDescription.gone()
        } else {
            binding.tvTitle.gone()
            binding.tvDescription.show()
        }
        digitalServiceRecyclerViewAdapter.items = digitalServices.getFilteredServices()
        binding.ivArrow.visibility = if (digitalServices.isActive) View.VISIBLE else View.GONE
        binding.btnAction.visibility =
            if (digitalServices.isInactiveForUser) View.VISIBLE else View.GONE
        // The click listeners are replaced on every bind so that clicks report the latest
        // DigitalServices. The card itself accepts clicks only while the services are active.
        setOnClickListener { notifyServicesClicked(listener, digitalServices, it) }
        binding.btnAction.setOnClickListener { notifyServicesButtonClicked(listener, digitalServices, it) }
        isClickable = digitalServices.isActive
        if (adapterListener == null) binding.rvDigitalServices.suppressLayout(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleService(digitalService: DigitalService) {
        // Matches by service type and flips only the first match. If nothing matches, no item
        // changes, but the whole list is still redrawn.
        digitalServiceRecyclerViewAdapter.items.find {
            it.vvMServiceType == digitalService.vvMServiceType
        }?.let {
            it.active = !it.active
        }
        digitalServiceRecyclerViewAdapter.notifyDataSetChanged()
    }

    private fun notifyServicesClicked(
        listener: DigitalServicesViewListener?,
        digitalServices: DigitalServices,
        view: View
    ) {
        listener?.onServicesSelected(digitalServices)
    }

    private fun notifyServicesButtonClicked(
        listener: DigitalServicesViewListener?,
        digitalServices: DigitalServices,
        view: View
    ) {
        listener?.onServicesActionClicked(digitalServices)
    }

    fun getTitle(): AppCompatTextView = binding.tvTitle

    fun getArrow(): AppCompatImageView = binding.ivArrow

    fun getMultiStateView(): MultiStateView = binding.msv
}
