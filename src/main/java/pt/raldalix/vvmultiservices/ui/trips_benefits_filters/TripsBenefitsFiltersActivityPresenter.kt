/*
 * Presenter for the trips and benefits filters screen. Each InitialFilters value from
 * loadFiltersIntent goes to getTripsAndBenefitsFilters, which writes it into a shared request
 * object and asks TripsAndBenefitsInteractor for filters with that request. The answer is wrapped
 * as Success, alongside the Loading and Error states, and the resulting state stream is passed
 * with StateRenderer::render to i.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters

import filtersrequest.TripsBenefitsFiltersRequest
import pg.o_2
import pt.raldalix.domain.interactors.trips_and_benefits.TripsAndBenefitsInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.model.InitialFilters
import renderer.StateRenderer
import tripsfilters.TripsBenefitsFiltersActivityViewState
import tripsfilters.TripsBenefitsFiltersIntents

class TripsBenefitsFiltersActivityPresenter(
    private val tripsAndBenefitsInteractor: TripsAndBenefitsInteractor
) : BaseVVMultiservicesPresenter<TripsBenefitsFiltersIntents, TripsBenefitsFiltersActivityViewState>() {

    /**
     * One request object serves every load, and applyFilters changes it in place, so each
     * interactor call sees the filters that were applied last.
     */
    private val filtersRequest = TripsBenefitsFiltersRequest()

    override fun e() {
        val intents = g(TripsBenefitsFiltersIntents::loadFiltersIntent)
            .F0 {
                getTripsAndBenefitsFilters(it)
            }

        i(intents, StateRenderer::render)
    }

    private fun getTripsAndBenefitsFilters(filters: InitialFilters): o_2<TripsBenefitsFiltersActivityViewState> {

        filtersRequest.applyFilters(filters)

        // Starts with the loading state and turns a failure into the error state
        return tripsAndBenefitsInteractor
            .getTripsAndBenefitsFilters(filtersRequest)
            .s { TripsBenefitsFiltersActivityViewState.Success(it) }
            .z()
            .k(TripsBenefitsFiltersActivityViewState::class.java)
            .z0(TripsBenefitsFiltersActivityViewState.Loading)
            .p0 { TripsBenefitsFiltersActivityViewState.Error(it) }
    }
}
