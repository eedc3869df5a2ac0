/*
 * Turns the contract detail screen's intents into one stream of view states for rendering. Each
 * intent (load, edit click, open-URL click) is flat-mapped into its own short state sequence, and
 * these are merged and handed to the state renderer. A load fetches the contract and reduced
 * account data together and stores the contract for later edit clicks. Interactor failures become
 * an Error state within each sequence.
 */
package pt.raldalix.vvmultiservices.ui.contract.detail.fragment

import accountdata.ReducedAccountData
import accountmapping.ReducedAccountMapper
import contractdetail.ContractDetailFragmentViewState
import contractdetail.ContractDetailIntent
import contractmapping.ContractMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import staterendering.StateRenderer

class ContractDetailFragmentPresenter(
    private val contractInteractor: ContractInteractor,
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<ContractDetailIntent, ContractDetailFragmentViewState>() {
    /**
     * Must be set by a successful load before any edit click, since editContract reads it as soon
     * as the click arrives.
     */
    lateinit var contract: Contract

    override fun bindIntents() {
        val startInitialLoadingIntent = intentOf(ContractDetailIntent::loadContract)
            .flatMap {
                startInitialLoading(it)
            }

        val editContractIntent = intentOf(ContractDetailIntent::editContractClicks)
            .flatMap {
                editContract()
            }

        val openUrlIntent = intentOf(ContractDetailIntent::openUrlClicks)
            .flatMap {
                changeForeignPaymentMethod()
            }

        // flatMap keeps earlier requests running, so states from overlapping requests can
        // interleave here.
        val state = Observable.merge(
            startInitialLoadingIntent,
            editContractIntent,
            openUrlIntent
        )

        render(state, StateRenderer::render)
    }

    /**
     * Emits ForeignPaymentLoading at once, then OpenUrl when the URL Single succeeds; on failure,
     * Error takes OpenUrl's place.
     */
    private fun changeForeignPaymentMethod(): Observable<ContractDetailFragmentViewState> {
        return Observable.just(ContractDetailFragmentViewState.ForeignPaymentLoading)
            .cast(ContractDetailFragmentViewState::class.java)
            .mergeWith(
                accountInteractor.getForeignPaymentMethodUrl()
                    .toObservable()
                    .map {
                        ContractDetailFragmentViewState.OpenUrl(it)
                    }
            ).onErrorReturn {
                ContractDetailFragmentViewState.Error(it)
            }
    }

    /**
     * startWith puts EditContract before Loading, so the view receives the edit request first; no
     * interactor is called.
     */
    private fun editContract() =
        Observable.just(ContractDetailFragmentViewState.Loading)
            .cast(ContractDetailFragmentViewState::class.java)
            .startWith(
                ContractDetailFragmentViewState.EditContract(contract)
            ).onErrorReturn {
                ContractDetailFragmentViewState.Error(it)
            }

    /**
     * Only the passed contract's id is used; the fetched contract is what goes into Loaded and the
     * field.
     */
    private fun startInitialLoading(
        contract: Contract
    ): Observable<ContractDetailFragmentViewState> {

        val contractIntent =
            contractInteractor.getContract(ContractMapper, contract.id)

        val reducedAccountIntent =
            accountInteractor.getReducedAccountData(ReducedAccountMapper)

        // zip needs both Singles to succeed; if either fails, the sequence becomes Loading then
        // Error.
        return Single.zip(
            contractIntent,
            reducedAccountIntent,
            BiFunction<Contract, ReducedAccountData, ContractDetailFragmentViewState.Loaded> { contract, reducedAccountData ->
                // Keeps the loaded contract for later edit requests
                this.contract = contract
                ContractDetailFragmentViewState.Loaded(reducedAccountData, contract)
            }
        ).toObservable()
            .cast(ContractDetailFragmentViewState::class.java)
            .startWith(
                ContractDetailFragmentViewState.Loading
            ).onErrorReturn {
                ContractDetailFragmentViewState.Error(it)
            }
    }
}
