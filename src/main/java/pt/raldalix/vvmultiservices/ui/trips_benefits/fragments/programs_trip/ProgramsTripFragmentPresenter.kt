/*
 * Turns the screen's two load intents into view states. Each intent's query goes through
 * programsTripSingle to the interactor, and the response becomes a Loading, Empty, Loaded or Error
 * state. Both streams are merged into one and rendered through bindViewState.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.programs_trip

import gd0.TravelTipsQuery
import od0.ProgramsTripIntent
import od0.ProgramsTripViewState
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.programs_trip.ProgramsTripInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import qd0.ProgramsTripMapper
import qs.GeoMapper
import rd0.ProgramsTripResponse

class ProgramsTripFragmentPresenter(private val programsTripInteractor: ProgramsTripInteractor) :
    BaseVVMultiservicesPresenter<ProgramsTripIntent, ProgramsTripViewState>() {
    private val mapper: ProgramsTripMapper = ProgramsTripMapper()

    override fun bindIntents() {
        val loadTravelTipState =
            intentOf(ProgramsTripIntent::loadTravelTipsIntent).switchMap {
                loadProgramsTrip(it)
            }
        val loadMoreProgramTipState =
            intentOf(ProgramsTripIntent::loadMoreProgramsIntent).switchMap {
                loadMoreProgramsTrip(it)
            }
        // Merging keeps the two streams independent, so a new first-page load does not cancel a
        // load-more request, and the reverse.
        val allStates: Observable<ProgramsTripViewState> = Observable.merge(
            loadTravelTipState, loadMoreProgramTipState
        )

        bindViewState(
            allStates,
            ProgramsTripIntent::render
        )
    }

    /**
     * A missing coordinate or filter is sent as null, and paging values are passed on unchanged.
     */
    private fun programsTripSingle(query: TravelTipsQuery): Single<ProgramsTripResponse> =
        programsTripInteractor.getProgramsTrip(
            mapper = mapper,
            coordinates = query.paging.coordinates?.let { GeoMapper.toGeoPoint(it) },
            pageNumber = query.paging.page,
            pageSize = query.paging.size,
            programsFilter = query.filter?.programs,
            categories = query.filter?.categories
        )

    private fun loadMoreProgramsTrip(query: TravelTipsQuery): Observable<ProgramsTripViewState> {
        // Unlike the first load, no Loading state is emitted, and a page with zero items still
        // yields Loaded.
        return programsTripSingle(query)
            .map { ProgramsTripViewState.Loaded(it) }
            .toObservable()
            .cast(ProgramsTripViewState::class.java)
            .onErrorReturn { ProgramsTripViewState.Error(it) }
    }

    private fun loadProgramsTrip(query: TravelTipsQuery): Observable<ProgramsTripViewState> {
        return programsTripSingle(query)
            .map {
                // A first page with zero items shows Empty instead of an empty list.
                if (it.items.isEmpty()) {
                    ProgramsTripViewState.Empty
                } else {
                    ProgramsTripViewState.Loaded(it)
                }
            }
            .toObservable()
            .cast(ProgramsTripViewState::class.java)
            .startWith(ProgramsTripViewState.Loading)
            .onErrorReturn { ProgramsTripViewState.Error(it) }
    }
}
