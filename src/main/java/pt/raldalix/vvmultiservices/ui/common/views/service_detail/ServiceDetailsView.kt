/*
 * Stacks a header, an information section and a service-type section vertically, and fills them
 * whenever locationDetails is assigned. The observable setter passes each non-null value to
 * updateDetails together with listener, so listener must be set first. updateDetails binds the
 * header, then the info section, then the type section. The header's loading state is controlled
 * separately through clearHeader and resetHeader.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.properties.Delegates
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setScrollEnabled
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.common.views.service_detail.model.ServiceDetails
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.ServiceTypeDetailsView
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.ServiceHeaderView
import databinding.ServiceDetailsViewBinding

/**
 * Widget which displays the details and all the information of an entity.
 */
class ServiceDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before locationDetails gets a non-null value, because the observer reads
     * this lateinit property and throws UninitializedPropertyAccessException if it is unset.
     */
    lateinit var listener: ServiceHeaderView.HeaderListener

    private val binding = ServiceDetailsViewBinding.inflate(LayoutInflater.from(context), this)

    val serviceDetailsHeader = binding.serviceDetailsHeader

    val serviceTypeDetailsInformation: ServiceTypeDetailsView
        get() = binding.serviceTypeDetailsInformation

    /**
     * Assigning null triggers no update, so the views keep showing whatever details were bound
     * last.
     */
    var locationDetails: ServiceDetails? by Delegates.observable(null) { _, _, newDetails ->
        newDetails?.let { updateDetails(it, listener) }
    }

    init {
        orientation = LinearLayoutCompat.VERTICAL
    }

    /**
     * Whatever value is passed, nested scrolling inside the instructions stays disabled.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        serviceTypeDetailsInformation.setInstructionsNestedScrollingEnabled(false)
    }

    fun setTitle(title: String) {
        serviceDetailsHeader.setTitle(title)
    }

    fun clearHeader() {
        serviceDetailsHeader.hideLoading()
    }

    fun resetHeader() {
        serviceDetailsHeader.showLoading()
    }

    private fun updateDetails(locationDetails: ServiceDetails, listener: ServiceHeaderView.HeaderListener) {
        binding.sv.setScrollEnabled(true)
        serviceDetailsHeader.bindLocationDetails(locationDetails, listener)

        when {
            // The info section is shown when either the address or the schedule has text. When
            // both are empty, gone() removes it from the layout.
            locationDetails.info.address.isNotEmpty() || locationDetails.info.schedule.isNotEmpty() -> {
                binding.serviceDetailsInformation.apply {
                    setServiceInfo(locationDetails.info)
                    show()
                }
            }

            else -> binding.serviceDetailsInformation.gone()
        }

        serviceTypeDetailsInformation.setServiceTypeDetails(locationDetails.serviceTypeDetails)
    }
}
