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
import serviceadapters.RecommendedServicesAdapter
import servicemodels.RecommendedServicesSection
import snaphelpers.CarouselSnapHelper

/**
 * A vertical section with a title above a horizontal, snapping carousel of recommended services.
 */
class SectionRecommendedServiceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * This is public so holders of the view can reach the adapter directly.
     */
    val adapter: RecommendedServicesAdapter by lazy {
        RecommendedServicesAdapter()
    }

    private val binding = SectionServicesBinding.inflate(LayoutInflater.from(context), this)
    private val snapHelper: y_2 by lazy { CarouselSnapHelper() }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setupLayout(context)
    }

    private fun setupLayout(context: Context) {
        binding.rvServices.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvServices.adapter = adapter
        snapHelper.b(binding.rvServices)
    }

    /**
     * Binds the given section to the view.
     *
     * @param section The [RecommendedServicesSection] containing the services to be displayed.
     * @param serviceClickListener The [ServiceItemView.ServiceClickListener] to handle services item click events.
     * @param accessType The position the services list is scrolled to.
     */
    fun bind(
        section: RecommendedServicesSection,
        serviceClickListener: ServiceItemView.ServiceClickListener?,
        accessType: Int
    ) {
        adapter.setItems(
            services = section.services,
            serviceClickListener = serviceClickListener
        )
        // Only showAllServices == true selects the "know all" title; false and null both show the
        // plain services title.
        binding.tvTitle.text =
            context.getString(if (section.showAllServices == true) R.string.know_all_vv_services else R.string.services)
        // This runs after the items are replaced, so it acts on the new list.
        binding.rvServices.t1(accessType)
    }

    /**
     * Retrieves the [RecyclerView] of the services section.
     *
     * @return The [RecyclerView] of the services section.
     */
    fun getRecycler(): RecyclerView {
        return binding.rvServices
    }
}
