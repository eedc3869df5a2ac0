/*
 * Turns consumption-screen intents into view states for a list of extracts: loading the list,
 * loading more of it, and downloading one extract. Each intent stream is switch-mapped to a
 * request on the extract interactor, and the three result streams are merged into one stream
 * rendered by StateRenderer. The mutable filter data is read each time a load request is built, so
 * changes made to it take effect from the next load intent on.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts

import b10.FileExtension
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.extracts.ExtractInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models.ExtractFilterData
import s10.StateRenderer
import t20.ConsumptionIntents
import t20.ConsumptionViewState
import v20.GetExtractRequestData
import w20.ExtractsEntity

class ExtractsFragmentPresenter(
    private val extractInteractor: ExtractInteractor
) : BaseVVMultiservicesPresenter<ConsumptionIntents, ConsumptionViewState>() {

    /**
     * Read by both load paths when an intent fires; replacing it does not re-run a request already
     * in flight.
     */
    var extractFilterData = ExtractFilterData()

    override fun bindIntents() {
        // switchMap drops the pending result of an earlier load once a newer load intent arrives.
        val loadExtractsState = intent(ConsumptionIntents::loadExtractsIntent)
            .switchMap {
                loadExtracts()
            }

        val loadMoreExtractsState = intent(ConsumptionIntents::loadMoreExtractsIntent)
            .switchMap {
                loadMoreExtracts()
            }

        val downloadExtractState = intent(ConsumptionIntents::downloadExtractIntent)
            .switchMap {
                // The intent's pair carries the extract id first and the invoice id second.
                downloadExtract(it.first, it.second)
            }

        val allExtractsState = Observable.merge(
            loadExtractsState,
            loadMoreExtractsState,
            downloadExtractState
        )

        // Each inner stream turns its own errors into states, so a failed request does not end the
        // merged stream.
        subscribeViewState(allExtractsState, StateRenderer::render)
    }

    private fun loadExtracts(): Observable<ConsumptionViewState> {
        return getExtracts(
            extractFilterData,
            hideApiChangeProgress = false
        ).map<ConsumptionViewState> { extractsEntity ->
            // An empty result reports whether filters are active
            if (extractsEntity.count() == 0) {
                // For example, zero extracts with a date filter set gives NoExtracts(true) if
                // hasActiveFilters counts that filter.
                ConsumptionViewState.NoExtracts(extractFilterData.hasActiveFilters())
            } else ConsumptionViewState.ExtractsResult(extractsEntity)
        }
            .toObservable()
            .cast(ConsumptionViewState::class.java)
            .startWith(ConsumptionViewState.UserTypeState)
            .onErrorReturn { ConsumptionViewState.ExtractError(it) }
    }

    /**
     * Unlike the first load, an empty result still becomes ExtractsResult, and the call asks to
     * hide the API change progress.
     */
    private fun loadMoreExtracts(): Observable<ConsumptionViewState> {
        return getExtracts(
            extractFilterData,
            hideApiChangeProgress = true
        )
            .map { extractsEntity -> ConsumptionViewState.ExtractsResult(extractsEntity) }
            .toObservable()
            .cast(ConsumptionViewState::class.java)
            .startWith(ConsumptionViewState.LoadingMoreExtracts)
            .onErrorReturn { ConsumptionViewState.ExtractError(it) }
    }

    private fun downloadExtract(
        extractId: Int,
        invoiceId: Int
    ): Observable<ConsumptionViewState> {
        return extractInteractor
            .downloadExtract(
                FileExtension.DEFAULT,
                extractId,
                invoiceId
            )
            .flatMapObservable {
                Observable.create { source ->
                    source.onNext(ConsumptionViewState.UserTypeErrorState(it))
                    // Each successful download emits both of these states in this order, after
                    // ChartSuccessState.
                    source.onNext(ConsumptionViewState.ChartErrorState)
                }
            }
            .cast(ConsumptionViewState::class.java)
            .startWith(ConsumptionViewState.ChartSuccessState)
            .onErrorReturn { ConsumptionViewState.DownloadExtractError(it) }
    }

    /**
     * Unpacks the filter into the separate date, type, category and status arguments that the
     * interactor takes.
     */
    private fun getExtracts(
        filterData: ExtractFilterData,
        hideApiChangeProgress: Boolean
    ): Single<ExtractsEntity> {
        return extractInteractor.getExtracts(
            GetExtractRequestData(hideApiChangeProgress),
            filterData.fromDate(),
            filterData.toDate(),
            filterData.typeFilter(),
            filterData.categoryFilter(),
            filterData.statusFilter()
        )
    }
}
