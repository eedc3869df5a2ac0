/*
 * Shows a map bottom-sheet panel with a header view on top and a vertical list of three rows
 * below, filled through MapDetailsAdapter. Callers first set listener, listenerOutlets,
 * serviceDetails and eChargingDetails, then call showServiceDetails or showBasicDetails. Each of
 * these makes the list visible, binds the header from those fields and hands off to populateList,
 * which rebuilds the adapter items from buildRows. The two entry points differ in the header they
 * draw and in the section flag they pass down. Every row receives that flag inverted as its
 * e-charging flag.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.map.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import mapdetails.BottomSheetRow
import mapdetails.ServiceDetails
import mapdetailsadapter.MapDetailsAdapter
import mapdetailsmapper.ServiceDetailsMapper
import pt.talrezo.echarging.ui.map.custom_views.BottomSheetHeaderView
import pt.talrezo.echarging.ui.map.custom_views.OutletsView
import pt.talrezo.library.ui.extension.setVisible
import pt.raldalix.vvmultiservices.databinding.ViewEchargingMapDetailsBinding
import pt.raldalix.vvmultiservices.ui.e_charging.map.enums.EChargingBottomSheetRowTypeEnum
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo

class EChargingMapDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Passed to the header on both show paths, so it must be assigned before either is called or
     * the lateinit access throws.
     */
    lateinit var listener: BottomSheetHeaderView.Listener
    var listenerOutlets: OutletsView.Listener? = null
    var serviceDetails: ServiceDetails? = null
    var eChargingDetails: EChargingGenericInfo? = null
    /**
     * Read by buildRows for the instructions row only, and stays null until
     * setNestedScrollingEnabled runs.
     */
    var instructionsNestedScrollingEnabled: Boolean? = null

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * LinearLayoutCompat.
     */
    private val binding = ViewEchargingMapDetailsBinding.inflate(LayoutInflater.from(context), this)
    val serviceDetailsHeader: BottomSheetHeaderView = binding.serviceDetailsHeader
    var adapter = MapDetailsAdapter()

    init {
        orientation = VERTICAL
    }

    /**
     * Always returns three rows in a fixed order: outlets, service info, then service-type
     * details. Example: isMyServicesSection = true gives isEChargingSection = false on all three
     * rows.
     */
    fun buildRows(eChargingDetails: EChargingGenericInfo?, isMyServicesSection: Boolean, serviceDetails: ServiceDetails?): List<BottomSheetRow> {
        return listOf(
                BottomSheetRow(EChargingBottomSheetRowTypeEnum.OUTLETS_VIEW, eChargingDetails, !isMyServicesSection),
                BottomSheetRow(EChargingBottomSheetRowTypeEnum.SERVICE_DETAILS_INFO, eChargingDetails, !isMyServicesSection),
                BottomSheetRow(EChargingBottomSheetRowTypeEnum.SERVICE_TYPE_DETAILS_INFO, serviceDetails = serviceDetails, isEChargingSection = !isMyServicesSection, isNestedScrollingEnabled = instructionsNestedScrollingEnabled)
        )
    }

    fun showServiceDetails() {
        binding.serviceTypeDetailsContainer.setVisible(true)

        serviceDetails?.let {
            // Runs only when serviceDetails is set. lat, lng and isFavorite are force-unwrapped,
            // so eChargingDetails and those three fields must be non-null here, while address,
            // cards and markers fall back to empty values.
            binding.serviceDetailsHeader.bindServiceDetails(
                    ServiceDetailsMapper.map(it),
                    listener,
                    eChargingDetails?.lat!!,
                    eChargingDetails?.lng!!,
                    eChargingDetails?.address ?: "",
                    eChargingDetails?.cardsList ?: listOf(),
                    eChargingDetails?.isFavorite!!,
                    eChargingDetails?.markersInfo ?: listOf()
            )
        }
        // Applied whether or not serviceDetails is set.
        eChargingDetails?.locationMetadata?.let { binding.serviceDetailsHeader.setLocationType(it) }

        populateList(eChargingDetails, isMyServicesSection = true, serviceDetails)
    }

    fun showBasicDetails() {
        binding.serviceTypeDetailsContainer.setVisible(true)

        if (serviceDetails != null) {
            // Unlike showServiceDetails, the header gets no mapped details or address, but the
            // same non-null rule holds for lat, lng and isFavorite.
            binding.serviceDetailsHeader.bindBasicDetails(
                    listener,
                    eChargingDetails?.lat!!,
                    eChargingDetails?.lng!!,
                    eChargingDetails?.cardsList ?: listOf(),
                    eChargingDetails?.isFavorite!!,
                    eChargingDetails?.markersInfo ?: listOf()
            )
        }
        // Shown even when serviceDetails is null and the bind above was skipped.
        binding.serviceDetailsHeader.showBasicHeader()

        populateList(eChargingDetails, isMyServicesSection = false, serviceDetails)
    }

    fun populateList(eChargingDetails: EChargingGenericInfo?, isMyServicesSection: Boolean, serviceDetails: ServiceDetails?) {
        // Set on every call, so a listener assigned after construction still reaches the outlet
        // rows.
        adapter
                .setOutletsListener(listenerOutlets)

        // Clearing first makes repeated show calls replace the three rows instead of appending to
        // them.
        adapter.clearItems()
        adapter.addItems(buildRows(eChargingDetails, isMyServicesSection, serviceDetails))
        binding.serviceTypeDetailsContainer.layoutManager=LinearLayoutManager(context)
        binding.serviceTypeDetailsContainer.adapter=adapter
    }

    override fun setNestedScrollingEnabled(nestedScrollingEnabled: Boolean) {
        super.setNestedScrollingEnabled(nestedScrollingEnabled)

        // buildRows reads this value, so it reaches the instructions row only on the next
        // populateList call.
        instructionsNestedScrollingEnabled = false
    }

    fun setTitle(title: String) {
        binding.serviceDetailsHeader.setTitle(title)
    }

    fun expandSheet() = binding.serviceDetailsHeader.hideDetails()
    fun collapseSheet() = binding.serviceDetailsHeader.hideDetails()
    fun showLoading() = binding.serviceDetailsHeader.showLoadingState()
    fun hideLoading() = binding.serviceDetailsHeader.hideLoading()
}
