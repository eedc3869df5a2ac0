/*
 * Shows ongoing services as a titled horizontal carousel with snapping. All setup happens in init:
 * the RecyclerView gets a horizontal LinearLayoutManager, the lazily built OngoingServicesAdapter,
 * padding taken from baseline-grid dimensions, and a CarouselSnapHelper. bind only pushes a
 * section's services and listener into the adapter and sets a fixed title, so it can be called
 * again to refresh the same view.
 */
package pt.raldalix.vvmultiservices.ui.services.adapters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import databinding.SectionServicesBinding
import pt.talrezo.clientes.R
import serviceadapters.OngoingServicesAdapter
import servicemodels.OngoingServicesSection
import snaphelpers.CarouselSnapHelper

class SectionOngoingServicesView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
    ) : LinearLayoutCompat(context, attrs, defStyle) {
    private val ongoingServicesAdapter: OngoingServicesAdapter by lazy {
        OngoingServicesAdapter()
    }

    private val binding = SectionServicesBinding.inflate(LayoutInflater.from(context), this)
    private val snapHelper: y_2 by lazy { CarouselSnapHelper() }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        binding.rvServices.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Qualified with this@ because inside apply the receiver is the RecyclerView, whose
            // own adapter property would otherwise shadow this field.
            adapter = this@SectionOngoingServicesView.ongoingServicesAdapter
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2x)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_0_5x)
            // The 2x grid value pads both sides equally, and the 0.5x grid value pads the top and
            // bottom.
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
        snapHelper.b(binding.rvServices)
    }

    fun bind(section: OngoingServicesSection, listener: OngoingServiceItemView.OngoingServiceClickListener?) {
        ongoingServicesAdapter.setItems(
            services = section.services,
            listener = listener
        )
        // The title always comes from the ongoing_services resource. Unlike the featured section,
        // nothing from the section's data is used for it.
        binding.tvTitle.text = context.getString(R.string.ongoing_services)
    }
}
