/*
 * Turns the view's load and load-more intents, each carrying a ConsumptionFilterData, into
 * movement view states. Both paths fetch consumptions from ConsumptionInteractor, using a request
 * built from the filter and a ConsumptionsMapper told whether to append. The two state streams are
 * bound together with ViewStateRenderer::render. Each path gives its own loading value to z0 and
 * turns any Throwable into LoadMovementsError.
 */
package pt.raldalix.vvmultiservices.ui.movements

import consumptionfilter.withFilter
import consumptions.ConsumptionsResult
import consumptionsmapper.ConsumptionsMapper
import consumptionsrequest.ConsumptionsRequest
import movements.MovementsView
import movements.MovementsViewState
import mvi.ViewStateRenderer
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.consumptions.ConsumptionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData

class MovementsFragmentPresenter(
    private val consumptionInteractor: ConsumptionInteractor
) : BaseVVMultiservicesPresenter<MovementsView, MovementsViewState>() {

    override fun bindIntents() {
        // The two intents differ only in the append flag and in which loading and result states
        // they produce.
        val loadMovementsState = intentStream(MovementsView::loadMovementsIntent)
            .F0 { filterData: ConsumptionFilterData -> loadMovements(filterData) }
        val loadMoreMovementsState = intentStream(MovementsView::loadMoreMovementsIntent)
            .F0 { filterData: ConsumptionFilterData -> loadMoreMovements(filterData) }
        bindViewState(
            o_2.h0(loadMovementsState, loadMoreMovementsState),
            ViewStateRenderer::render
        )
    }

    private fun loadMovements(consumptionFilterData: ConsumptionFilterData): o_2<MovementsViewState> =
        getConsumptionsList(consumptionFilterData, false)
            .s<MovementsViewState> { result: ConsumptionsResult ->
                if (result.consumptions.isEmpty()) MovementsViewState.Empty(consumptionFilterData.hasFilters)
                else MovementsViewState.MovementsLoaded(result)
            }
            .z()
            .k(MovementsViewState::class.java)
            .z0(MovementsViewState.Loading)
            .p0 { error: Throwable -> MovementsViewState.LoadMovementsError(error) }

    /**
     * Unlike loadMovements, an empty result still yields MovementsLoaded and never Empty. The
     * mapper is built with append set to true, and LoadingMore is passed to z0 instead of Loading.
     */
    private fun loadMoreMovements(consumptionFilterData: ConsumptionFilterData): o_2<MovementsViewState> =
        getConsumptionsList(consumptionFilterData, true)
            .s { result: ConsumptionsResult -> MovementsViewState.MovementsLoaded(result) }
            .z()
            .k(MovementsViewState::class.java)
            .z0(MovementsViewState.LoadingMore)
            .p0 { error: Throwable -> MovementsViewState.LoadMovementsError(error) }

    private fun getConsumptionsList(consumptionFilterData: ConsumptionFilterData, append: Boolean): v_2<ConsumptionsResult> =
        consumptionInteractor.getConsumptions(ConsumptionsMapper(append), ConsumptionsRequest().withFilter(consumptionFilterData))
}
