/*
 * Drives the charging history screen. Each load-history intent carries a HistoryRequest, which is
 * routed through loadHistory to the interactor, and the resulting view states are rendered by
 * StateRenderer. One mapper and one query object belong to the presenter and are shared by every
 * request. The fetched list becomes a Loaded state, and Loading and Error states come from the
 * same chain.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.self_care.activities.charging_history

import charginghistory.ChargingHistoryIntent
import charginghistory.ChargingHistoryViewState

import historyrequest.HistoryRequest

import pg.o_2

import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter

import historymapping.ChargingHistoryMapper
import historymapping.ChargingHistoryQuery

import rendering.StateRenderer

class ChargingHistoryActivityPresenter(
    private val eChargingInteractor: EChargingInteractor
) : BaseVVMultiservicesPresenter<ChargingHistoryIntent, ChargingHistoryViewState>() {

    private val mapper = ChargingHistoryMapper()
    /**
     * The same query instance is passed to every interactor call, alongside the request's own
     * dates and filter.
     */
    private val query = ChargingHistoryQuery()

    override fun bindIntents() {
        val initialState = intent(ChargingHistoryIntent::loadHistoryIntent)
            .F0 { loadHistory(it) }
        render(initialState, StateRenderer::render)
    }

    /**
     * Arguments go to the interactor in the order query, start date, end date, filter. For
     * example, if two items map to entries [a, b] and [c], the view state is Loaded([a, b, c]).
     */
    private fun loadHistory(request: HistoryRequest): o_2<ChargingHistoryViewState> {
        return eChargingInteractor.getEChargingHistory(query, request.startDate, request.endDate, request.filter)
            // Flattens the mapped entries of every history item into one list
            .s { list -> ChargingHistoryViewState.Loaded(list.flatMap { mapper.toEntries(it.items) }) }
            .z()
            .k(ChargingHistoryViewState::class.java)
            .z0(ChargingHistoryViewState.Loading)
            .p0 { ChargingHistoryViewState.Error(it) }
    }

}
