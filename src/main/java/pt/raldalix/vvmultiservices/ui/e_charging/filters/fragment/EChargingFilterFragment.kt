/*
 * Shows charging filter sections in a list and hands the chosen options back to the hosting
 * activity as its result. View states from renderViewState switch the MultiStateView between
 * loading and content. The first ErrorMessageState fills the shared filtersAdapter with a power
 * outlet section and a power charging section. onViewCreatedHook reads those sections back, packs
 * the selected outlet types and the min and max power indices into an intent extra, and finishes
 * the activity.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.filters.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import adapters.FiltersAdapter

import filtersview.EChargingFilterView

import pt.talrezo.clientes.R
import pt.talrezo.echarging.ui.map.models.CustomOptionsECharging
import pt.talrezo.echarging.ui.map.models.EChargingFilterSection
import pt.talrezo.echarging.ui.map.models.EChargingFilterSection.EChargingFilterSectionType
import pt.talrezo.echarging.ui.map.models.EChargingFilters
import pt.talrezo.echarging.ui.map.models.PowerCharging
import pt.talrezo.echarging.ui.map.models.PowerOutlet
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentEChargingFiltersBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

class EChargingFilterFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentEChargingFiltersBinding = FragmentEChargingFiltersBinding::inflate,
) : BaseVVMultiservicesFragment<EChargingFilterView, AddAssociatedUserPresenter, FragmentEChargingFiltersBinding>(), EChargingFilterView {

    /**
     * Set once the filters have been loaded and shown; from then on the filters intent no longer emits.
     */
    private var firstLoadingDone = false

    /**
     * Section data is stored as Any, so the types put here (the outlet list and PowerCharging)
     * must match the casts in onViewCreatedHook.
     */
    private fun populateFilters(filters: EChargingFilters) {
        filtersAdapter.setSections(
            listOf(
                EChargingFilterSection(
                    EChargingFilterSectionType.POWER_OUTLET,
                    filters.powerOutletList as Any
                ),
                EChargingFilterSection(
                    EChargingFilterSectionType.POWER_CHARGING,
                    filters.powerCharging as Any
                )
            )
        )
    }

    override fun onViewCreatedHook() {
        requireActivity().apply {



            val data = Intent().apply {


                // first throws NoSuchElementException when no section of this type exists, so this
                // needs populateFilters to have run. The cast to List<PowerOutlet> is unchecked.
                val power = filtersAdapter.getSections().first { it.sectionType == EChargingFilterSectionType.POWER_OUTLET }.data as List<PowerOutlet>

                // Keeps only selected outlets. An outlet whose type or value is null contributes
                // an empty string, so two selected outlets, one with a null type, give its
                // neighbour's value plus "".
                val powerOutlet = power.filter { powerOutlet -> powerOutlet.isSelected }.map { powerOutlet ->  powerOutlet.type?.value.orEmpty() }
                val minPowerCharging = (filtersAdapter.getSections().first { it.sectionType == EChargingFilterSectionType.POWER_CHARGING }.data as PowerCharging).minPowerIndex
                val maxPowerCharging = (filtersAdapter.getSections().first { it.sectionType == EChargingFilterSectionType.POWER_CHARGING }.data as PowerCharging).maxPowerIndex

                // The caller must read the options under this same extra key.
                putExtra("EXTRA_CHARGING_FILTERS", CustomOptionsECharging(selectedMinChargingPowerIndex = minPowerCharging,selectedMaxChargingPowerIndex = maxPowerCharging, selectedPowerOutletTypes = powerOutlet))
            }
            // The result is set before finish so that it is delivered with the closing activity.
            setResult(Activity.RESULT_OK, data)
            finish()
            overridePendingTransition(
                R.anim.slide_nothing_bottom,
                R.anim.slide_out_bottom
            )

        }
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {

            is AddAssociatedUserViewState.Charging -> {
                binding.exceptionMessageView.setViewState(MultiStateView.ViewState.LOADING)
            }

            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.exceptionMessageView.setViewState(MultiStateView.ViewState.CONTENT)
                // Content is shown first, and any error carried by the state is then handled by
                // handleError.
                handleError(viewState.error)
            }

            is AddAssociatedUserViewState.ErrorMessageState -> {
                // Guarded by isViewReady, so later ErrorMessageStates skip repopulating and only
                // switch to content.
                if (!isViewReady) {
                    populateFilters(viewState.filters)
                    binding.filterRecyclerView.run {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = filtersAdapter
                    }
                    // Flips the condition in getFiltersIntent to false for the rest of this
                    // fragment's life.
                    firstLoadingDone = true
                }
                binding.exceptionMessageView.setViewState(MultiStateView.ViewState.CONTENT)

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_filter_clear -> {
                // Resets the adapter's selections. Returning true consumes the click so the base
                // class does not handle it.
                filtersAdapter.clearFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the clear item never appears.
        setHasOptionsMenu(true)
    }

    /**
     * A single adapter, created on first access, is shared by populateFilters, the result intent
     * and the clear action.
     */
    private val filtersAdapter by lazy { FiltersAdapter() }

    override fun getFiltersIntent() =
            createStateObservable().L {
                !firstLoadingDone
            }

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val toolbarColor: Toolbar
        get() = Toolbar.GREEN_GRADIENT

    override val bindingInflater: (LayoutInflater) -> FragmentEChargingFiltersBinding
        get() = viewBindingLayoutInflater

    override val title2: String
        get() {
            return getString(R.string.electric_charges_title)
        }

    override val usesCustomBack = true

    override val isLandscapeOnly = true
}
