/*
 * Fills a section with an identifier number, an optional horizontal list of services and an
 * optional alert banner. showVehicleIdentifier sets all three from a VehicleIdentifier and creates
 * the IdentifierServiceAdapter. addDeprecatedService later updates that same adapter, so it
 * depends on showVehicleIdentifier having run first.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.SectionIdentifierBinding
import listeners.IdentifierServiceListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.vehicle_identifier_details.adapters.IdentifierServiceAdapter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.DeprecatedService

class SectionIdentifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val binding = SectionIdentifierBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both references are taken once at construction from the binding, so they point to the same
     * views as binding.rvServices and binding.msvServices.
     */
    val rvServices: RecyclerView = binding.rvServices

    val msvServices: MultiStateView = binding.msvServices

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Starts in the content state, and callers can switch it through msvServices.
        binding.msvServices.viewState = MultiStateView.ViewState.CONTENT
    }

    fun showVehicleIdentifier(
        vehicleIdentifier: VehicleIdentifier,
        identifierServiceListener: IdentifierServiceListener,
        alertBannerListener: IdentifierAlertBannerView.AlertBannerListener?,
    ) {
        binding.tvIdentifierTitle.text = context.getString(R.string.identifier)
        binding.tvNumberTitle.text = context.getString(R.string.number)
        binding.tvIdentifierValue.text = vehicleIdentifier.getIdentifierText(context)

        vehicleIdentifier.run {
            // The services list is shown only when isDefault is true; false or null hides it.
            if (vehicleIdentifier.isDefault == true) {
                binding.servicesSection.show()
                binding.tvServicesTitle.text = context.getString(R.string.services)
                binding.tvServicesSubtitle.text = context.getString(R.string.indentifier_services)
                binding.rvServices.layoutManager =
                    LinearLayoutManager(binding.rvServices.context, RecyclerView.HORIZONTAL, false)
                // A new adapter is created on each call, so items from an earlier call are
                // replaced. Services are ordered by ascending position, and a null list becomes an
                // empty one.
                binding.rvServices.adapter = IdentifierServiceAdapter(identifierServiceListener).apply {
                    setItems(deprecatedServices?.sortedBy { it.position } ?: emptyList(), 0)
                }
            } else {
                binding.servicesSection.gone()
            }
        }

        // When banner is null, the banner section is hidden. When getIconRes returns null,
        // setBannerDetails draws nothing, but the section is still shown.
        vehicleIdentifier.banner?.let { banner ->
            binding.sectionBanner.setBannerDetails(
                bannerDetails = banner,
                image = vehicleIdentifier.getIconRes(),
                alertBannerListener,
            )
            binding.sectionBanner.show()
        } ?: binding.sectionBanner.gone()
    }

    /**
     * Requires the adapter that showVehicleIdentifier sets for a default identifier. If rvServices
     * has no adapter, the cast throws.
     */
    fun addDeprecatedService(deprecatedService: DeprecatedService) {
        (binding.rvServices.adapter as IdentifierServiceAdapter).replaceService(deprecatedService)
    }
}
