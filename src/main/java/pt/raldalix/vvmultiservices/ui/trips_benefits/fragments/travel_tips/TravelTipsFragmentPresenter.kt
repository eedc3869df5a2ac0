/*
 * Builds the travel-tips screen's view states from two view intents, an initial load and a
 * load-more, each carrying a TravelTipsQuery. Both paths go through getTravelTip, which unpacks
 * the query's paging, coordinates and filters and calls the interactor with one request context
 * kept for the presenter's whole life. The initial load maps a result with no tips to Empty and
 * any other result to Loaded, and also passes Loading to z0. Load-more maps every result to
 * Loaded. The two state streams go through o_2.h0 and then to render.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips

import geo.GeoMapper
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.travel_tips.TravelTipsInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips.models.TravelTips
import staterender.StateRenderer
import traveltips.TravelTipsView
import traveltips.TravelTipsViewState
import traveltipscontext.TravelTipsRequestContext
import traveltipsquery.TravelTipsQuery

class TravelTipsFragmentPresenter(
    private val travelTipsInteractor: TravelTipsInteractor
) : BaseVVMultiservicesPresenter<TravelTipsView, TravelTipsViewState>() {

    /**
     * This one context instance is passed with every request from this presenter, for initial
     * loads and load-more alike.
     */
    private val requestContext = TravelTipsRequestContext()

    private fun getTravelTip(query: TravelTipsQuery): v_2<TravelTips> {
        // If coordinates is null, geoPoint stays null and the interactor gets no location;
        // otherwise GeoMapper converts it.
        val geoPoint = query.params.coordinates?.let {
            GeoMapper.toGeoPoint(it)
        }
        val page = query.params.page
        val pageSize = query.params.pageSize
        val filterData = query.filterData

        // When filterData is null, themes, cities and fileType are all passed on as null.
        val themes = filterData?.themes
        val cities = filterData?.cities
        val fileType = filterData?.fileType

        return travelTipsInteractor.getTravelTips(
            requestContext,
            location = geoPoint,
            page,
            pageSize,
            themes,
            cities,
            fileType
        )

    }

    /**
     * Unlike loadTravelTip, this has no empty-list check and no Loading step, so an empty page
     * still becomes Loaded.
     */
    private fun loadMoreTravelTip(query: TravelTipsQuery): o_2<TravelTipsViewState> {
        return getTravelTip(query)
            .s {
                TravelTipsViewState.Loaded(it)
            }
            .z()
            .k(TravelTipsViewState::class.java)
            .p0 {
                TravelTipsViewState.Error(it)
            }
    }

    private fun loadTravelTip(query: TravelTipsQuery): o_2<TravelTipsViewState> {
        return getTravelTip(query)
            .s {
                // An empty tip list becomes Empty rather than a Loaded with nothing to show: a
                // result with 0 tips gives Empty, and one with 3 tips gives Loaded.
                if (it.tips.isEmpty()) {
                    TravelTipsViewState.Empty
                } else {
                    TravelTipsViewState.Loaded(it)
                }
            }
            .z()
            .k(TravelTipsViewState::class.java)
            .z0(TravelTipsViewState.Loading)
            .p0 {
                TravelTipsViewState.Error(it)
            }
    }

    override fun bindIntents() {
        val loadTravelTipsState = intent(TravelTipsView::loadTravelTipsIntent)
            .F0 { query ->
                loadTravelTip(query)
            }

        val loadMoreTravelTipsState = intent(TravelTipsView::loadMoreTravelTipsIntent)
            .F0 { query ->
                loadMoreTravelTip(query)
            }
        val mergedState = o_2.h0(loadTravelTipsState, loadMoreTravelTipsState)
        render(mergedState, StateRenderer::renderState)
    }
}
