/*
 * Builds a vertical block with a title above a horizontal, snapping carousel of featured services.
 * The binding is inflated in a property initializer, so it exists before init runs. init sets
 * full-width, wrap-content layout params and calls setupLayout, which wires the RecyclerView to
 * the lazily built FeaturedServicesAdapter and a CarouselSnapHelper. bind then gives the section's
 * services and click listener to the adapter and sets the title.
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
import databinding.SectionFeaturedServiceBinding
import pt.talrezo.clientes.R
import serviceadapters.FeaturedServicesAdapter
import servicemodels.FeaturedServicesSection
import snaphelpers.CarouselSnapHelper

class SectionFeaturedServiceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {
    val adapter: FeaturedServicesAdapter by lazy {
        FeaturedServicesAdapter()
    }
    private val binding = SectionFeaturedServiceBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Typed as y_2 but built as a CarouselSnapHelper. It is attached to rvServices once, in
     * setupLayout.
     */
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
     * @param section The [FeaturedServicesSection] containing the services to be displayed.
     * @param listener The [FeaturedServiceItemView.FeaturedServiceListener] to handle featured service click events.
     */
    fun bind(section: FeaturedServicesSection, listener: FeaturedServiceItemView.FeaturedServiceListener?) {
        adapter.setItems(
            services = section.services,
            featuredServiceListener = listener
        )
        // An empty section title falls back to the section_featured_title string resource. For
        // example, a section with title "" shows that default text, while any non-empty title is
        // shown as it is.
        binding.tvTitle.text = section.title.ifEmpty {
            context.getString(R.string.section_featured_title)
        }
    }
}
