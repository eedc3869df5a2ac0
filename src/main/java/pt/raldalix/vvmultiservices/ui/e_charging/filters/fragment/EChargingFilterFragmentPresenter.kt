/*
 * Presents e-charging filters: each filters intent triggers a request to the interactor for the
 * available filters, mapped by FiltersMapper, and the resulting FilterViewState values are
 * rendered through StateRenderer.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.filters.fragment

import echargingfilters.FilterIntents
import echargingfilters.FilterViewState
import filtermapping.FiltersMapper
import pg.o_2
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rendering.StateRenderer

class EChargingFilterFragmentPresenter(private val eChargingInteractor: EChargingInteractor) :
    BaseVVMultiservicesPresenter<FilterIntents, FilterViewState>() {

    // Loads the available filters, starting with the loading state and mapping failures to an error state
    private fun getFilters(): o_2<FilterViewState> = eChargingInteractor
        .getEChargingAvailableFilters(FiltersMapper)
        .n { o_2.d0(FilterViewState.Filters(it)) }
        .k(FilterViewState::class.java)
        .z0(FilterViewState.Loading)
        .p0 { FilterViewState.ErrorReceivingFilters(it) }

    override fun bindIntents() {
        // The lambda ignores the intent value and calls getFilters() afresh, so every intent
        // issues a new interactor request.
        val getFiltersViewState: o_2<FilterViewState> = intent(FilterIntents::getFiltersIntent)
            .F0 { getFilters() }

        // States from the intent-driven stream are handed to StateRenderer::renderState.
        subscribeTo(getFiltersViewState, StateRenderer::renderState)
    }
}
