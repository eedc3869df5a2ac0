/*
 * Shows a service description and a divider whose visibility the caller chooses on each bind.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.ServiceWhatIsItBinding
import pt.talrezo.library.ui.extension.setVisibilityState
import services.ServiceDetails

class ServiceWhatIsItView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ServiceWhatIsItBinding =
        ServiceWhatIsItBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Only the divider follows shouldBeVisible. The description is always written and this view's
     * own visibility is left unchanged, so hiding the whole module is up to the caller.
     */
    fun bindDetails(serviceDetails: ServiceDetails, shouldBeVisible: Boolean) {

        binding.description.text = serviceDetails.description

        binding.divider.setVisibilityState(shouldBeVisible)
    }
}
