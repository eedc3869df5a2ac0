/*
 * Shows a service's address and schedule as two rows, and hides each row when its text is empty.
 * setServiceInfo passes the address through unchanged but runs the schedule through formatText
 * first. The schedule row's visibility therefore depends on the formatted text, not the raw value.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_detail.modules.information

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import formatting.formatText
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.common.views.service_detail.model.ServiceInfo
import databinding.ServiceInformationViewBinding

class ServiceInformationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ServiceInformationViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayoutCompat.VERTICAL
        // Adds top padding from the grid dimension. Because this runs after construction, it
        // replaces any padding set through XML attributes.
        setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_3x), 0, 0)
    }


    private fun setAddress(address: String) {
        when {
            // An empty address hides the row with gone, so it takes no space. Otherwise the text
            // is set and the row is shown again, which undoes any earlier gone.
            address.isNotEmpty() -> binding.locationDetailsInfoAddress.apply {
                setInfo(address)
                show()
            }
            else -> binding.locationDetailsInfoAddress.gone()
        }
    }

    private fun setSchedule(schedule: Spanned) {
        when {
            schedule.isNotEmpty() -> binding.locationDetailsInfoSchedule.apply {
                setInfo(schedule)
                show()
            }
            else -> binding.locationDetailsInfoSchedule.gone()
        }
    }

    fun setServiceInfo(serviceInfo: ServiceInfo) {
        setAddress(serviceInfo.address)
        setSchedule(formatText(serviceInfo.schedule))
    }
}
