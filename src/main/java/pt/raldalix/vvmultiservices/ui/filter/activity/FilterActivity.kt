/*
 * Runs a filter flow in a screen of its own: a fragment starts it for a result with a filter
 * model, and the screen shows the matching filter destination. launch puts the model in the intent
 * under "EXTRA_START_MODEL". onCreate reads it back lazily, sets up the toolbar and then navigates
 * by the model's subtype inside the host found by navHostFragment. The filter fragment shown in
 * that host sets the result and closes the screen.
 */
package pt.raldalix.vvmultiservices.ui.filter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import navigation.ActivityNavigator
import filteractivity.FilterActivityPresenter
import filteractivity.FilterActivityView
import filteractivity.FilterActivityViewState
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models.ExtractFilterData
import pt.raldalix.vvmultiservices.ui.contract.fillter.model.ContractFilterData
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import pt.raldalix.vvmultiservices.ui.message.filter.model.MessageFilterData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model.VehicleIdentifierFilterData
import filternavigation.FilterDirections
import pt.raldalix.vvmultiservices.databinding.ActivityFilterBinding
import io.reactivex.rxjava3.core.Observable

class FilterActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityFilterBinding = ActivityFilterBinding::inflate
) : BaseVVMultiservicesActivity<FilterActivityView, FilterActivityPresenter, ActivityFilterBinding>(),
        FilterActivityView {

    companion object {

        /**
         * The caller gets the edited model back through its result callback, because the filter
         * fragment finishes this activity with RESULT_OK.
         */
        fun launch(fragment: Fragment, filterData: FilterData) {
            ActivityNavigator.startForResult(
                fragment,
                Intent(fragment.requireContext(), FilterActivity::class.java)
                    .apply { putExtra("EXTRA_START_MODEL", filterData) }
            )
        }
    }

    /**
     * Read on first access, in onCreate; it throws if the screen was started without the extra, so
     * start it only through launch.
     */
    private val filterData: FilterData by lazy {
        intent.getParcelableExtra("EXTRA_START_MODEL")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup Toolbar
        viewBinding.tb.setupToolbar()
        // The toolbar is set up first, and navigation runs only after super.onCreate, once the
        // binding and host exist; a model with no matching destination causes no navigation.
        buildNavDirections(filterData)?.let { navigate(it) }
    }

    /**
     * Checks run in order and the first matching subtype wins, so a subclass of a listed model
     * must come before its parent to get its own destination.
     */
    private fun buildNavDirections(filterModel: FilterData): NavDirections? =
        when (filterModel) {
            is VehicleIdentifierFilterData -> FilterDirections.vehicleIdentifierFilter(filterModel)
            is MessageFilterData -> FilterDirections.messageFilter(filterModel)
            is ConsumptionFilterData -> FilterDirections.consumptionFilter(filterModel)
            is ExtractFilterData -> FilterDirections.extractFilter(filterModel)
            is ContractFilterData -> FilterDirections.contractFilter(filterModel)
            is AssociatedUserFilterData -> FilterDirections.associatedUserFilter(filterModel)
            else -> null
        }

    override fun render(viewState: FilterActivityViewState) {
    }

    override fun initialState(): Observable<Unit> = observeInitialState()

    /**
     * Resolved on every access, so it depends on the layout holding a host with
     * filterHostFragment.
     */
    override val navHostFragment: NavHostFragment get() = findNavHostFragment(R.id.filterHostFragment)
}
