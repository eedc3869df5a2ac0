/*
 * Turns two view intents into one stream of transfer-contract view states, which bindState renders
 * through StateRenderer. A start-loading intent asks ContractInteractor for the contract list and
 * emits Loading, then Loaded or GetContractsError. An update intent hands a ContractUpdate to
 * VehicleIdentifierInteractor.transferContract and emits Updating, then Updated or
 * TransferContractError. Both flows are merged, so their states reach the view in arrival order.
 */
package pt.raldalix.vvmultiservices.ui.contract.transfer

import j30.ContractMapper
import pg.Observable
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import q30.TransferContractIntents
import q30.TransferContractViewState
import s10.StateRenderer
import zl.ContractUpdate

class TransferContractFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val contractInteractor: ContractInteractor
) : BaseVVMultiservicesPresenter<TransferContractIntents, TransferContractViewState>() {

    override fun bindIntents() {
        // flatMap lets repeated start intents each run a load, and earlier loads are not
        // cancelled.
        val loadPage = intent(TransferContractIntents::startInitialLoading)
            .flatMap(::loadContracts)

        val contractUpdate = intent(TransferContractIntents::updateContractIntent)
            .flatMap(::updateContract)

        val aggregatedIntents: Observable<TransferContractViewState> =
            Observable.merge(contractUpdate, loadPage)

        bindState(aggregatedIntents, StateRenderer::render)
    }

    /**
     * The Int from the intent goes to the interactor unchanged, together with ContractMapper.
     */
    private fun loadContracts(answerText: Int): Observable<TransferContractViewState> =
        contractInteractor.getLocalContractList2(
            ContractMapper,
            answerText
        )
            .flatMapObservable { pagedItems ->
                Observable.just(
                    TransferContractViewState.Loaded(
                        contracts = pagedItems
                    )
                )
            }
            .cast(TransferContractViewState::class.java)
            .startWith(TransferContractViewState.Loading)
            .onErrorReturn { TransferContractViewState.GetContractsError(it) }

    private fun updateContract(updateForm: ContractUpdate): Observable<TransferContractViewState> =
        vehicleIdentifierInteractor
            .transferContract(
               updateForm
            )
            .andThen(Observable.just(TransferContractViewState.Updated))
            .cast(TransferContractViewState::class.java)
            .startWith(TransferContractViewState.Updating)
            .onErrorReturn { TransferContractViewState.TransferContractError(it) }
}
