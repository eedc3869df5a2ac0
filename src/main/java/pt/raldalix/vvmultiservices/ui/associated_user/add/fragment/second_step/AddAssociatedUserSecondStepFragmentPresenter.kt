/*
 * Drives the second step of adding an associated user. It loads contracts and payment methods
 * together, tracks which of each is selected, and submits the user with those two ids. bindIntents
 * merges every view intent into one stream of view states that the view renders. The lists and
 * selections live in lateinit fields. The initial load fills the lists and may preselect.
 * Autocomplete results replace the selections. Both click intents need the lists, and the add
 * intent needs both selections, so the initial load must finish before them.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.second_step

import android.content.Context
import associateduser.AddAssociatedUserSecondStepView
import associateduser.AddAssociatedUserSecondStepViewState
import contractmapper.ContractMapper
import io.reactivex.Observable
import io.reactivex.Single
import paymentmethodmapper.PaymentMethodMapper
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common.AddAssociatedUserStepFragmentPresenter
import pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common.model.AssociatedUserStep
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import typelist.toTypeList

class AddAssociatedUserSecondStepFragmentPresenter(
    context: Context,
    mobilityInteractor: MobilityInteractor,
    contractInteractor: ContractInteractor,
    vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : AddAssociatedUserStepFragmentPresenter<AddAssociatedUserSecondStepView, AddAssociatedUserSecondStepViewState>(
    context,
    mobilityInteractor,
    contractInteractor,
    vehicleIdentifierInteractor
) {

    private lateinit var step: AssociatedUserStep
    /**
     * Filled by the initial load and shown in full when the contract field is clicked.
     */
    private lateinit var contractList: List<Contract>
    /**
     * Set by the initial load when the step auto-selects, or by an autocomplete pick. It is never
     * reset, so a later load keeps an earlier choice.
     */
    private lateinit var selectedContract: Contract
    private lateinit var paymentMethodList: List<PaymentMethod>
    private lateinit var selectedPaymentMethod: PaymentMethod

    /**
     * Emits AddingAssociatedUser first. Once createMobilityAccount completes, it emits
     * AssociatedUserAdded and then Empty. Any error becomes a single AssociatedUserError state,
     * which ends the stream.
     */
    private fun addAssociatedUser(associatedUser: AssociatedUser): Observable<AddAssociatedUserSecondStepViewState> =
        createMobilityAccount(associatedUser)
            .andThen(
                Observable.just(
                    AddAssociatedUserSecondStepViewState.AssociatedUserAdded,
                    AddAssociatedUserSecondStepViewState.Empty
                )
            )
            .cast(AddAssociatedUserSecondStepViewState::class.java)
            .startWith(AddAssociatedUserSecondStepViewState.AddingAssociatedUser)
            .onErrorReturn { AddAssociatedUserSecondStepViewState.AssociatedUserError(it) }

    private fun handleAutocompleteSearchResult(
        searchResult: VVAutocompleteSearchResult<*>
    ): Observable<AddAssociatedUserSecondStepViewState> {
        // Starts from default filter data and sets only the field matching the picked item's type.
        // Data of any other type leaves both selections untouched and emits the default filter.
        var filterData = AssociatedUserFilterData()
        when (val selectedOption = searchResult.item.data) {
            is Contract -> {
                selectedContract = selectedOption
                filterData = filterData.copy(contract = selectedOption)
            }
            is PaymentMethod -> {
                selectedPaymentMethod = selectedOption
                // The payment method reaches the filter only as a PaymentReference built from its
                // id.
                filterData = filterData.copy(paymentReference = PaymentReference(selectedOption.id))
            }
        }
        return Observable.just(
            AddAssociatedUserSecondStepViewState.AutoCompleteResult(searchResult, filterData)
        )
    }

    /**
     * Each click emits a SelectionList holding the whole loaded list plus the click's value.
     */
    private fun getViewClickIntentList(): List<Observable<AddAssociatedUserSecondStepViewState>> =
        listOf(
            intent { it.contractClickIntent() }.map {
                AddAssociatedUserSecondStepViewState.SelectionList(
                    toTypeList(contractList, Contract::class.java),
                    it
                )
            },
            intent { it.paymentMethodClickIntent() }.map {
                AddAssociatedUserSecondStepViewState.SelectionList(
                    toTypeList(paymentMethodList, PaymentMethod::class.java),
                    it
                )
            }
        ).map { it.cast(AddAssociatedUserSecondStepViewState::class.java) }

    /**
     * Zip waits for both requests, so either failure yields a single Error state after Loading.
     */
    private fun startInitialLoading(step: AssociatedUserStep): Observable<AddAssociatedUserSecondStepViewState> =
        Single.zip(
            contractInteractor.getContracts(ContractMapper),
            vehicleIdentifierInteractor.getPaymentMethods(PaymentMethodMapper)
        ) { contractList: List<Contract>, paymentMethodList: List<PaymentMethod> ->
            this.step = step
            this.contractList = contractList
            // The step decides whether the first entry is preselected
            if (step.autoSelectContract) {
                // For example, contracts [A, B] select A. An empty list makes first() throw inside
                // the zip function, and that exception surfaces as an Error state.
                selectedContract = contractList.first()
            }
            this.paymentMethodList = paymentMethodList
            if (step.autoSelectPaymentMethod) {
                selectedPaymentMethod = paymentMethodList.first()
            }
            // A missing selection is passed as null rather than read, because reading an
            // uninitialized lateinit throws.
            AddAssociatedUserSecondStepViewState.InitialLoaded(
                step,
                if (::selectedContract.isInitialized) selectedContract else null,
                if (::selectedPaymentMethod.isInitialized) selectedPaymentMethod else null
            )
        }.toObservable()
            .cast(AddAssociatedUserSecondStepViewState::class.java)
            .startWith(AddAssociatedUserSecondStepViewState.Loading)
            .onErrorReturn { AddAssociatedUserSecondStepViewState.Error(it) }

    override fun bindIntents() {
        // switchMap drops an unfinished load when a new start intent arrives.
        val startInitialLoadingIntent = intent(AddAssociatedUserSecondStepView::startInitialLoadingIntent)
            .switchMap { startInitialLoading(it) }
        val autoCompleteSearchResultIntent = intent { it.autoCompleteSearchResultIntent() }
            .switchMap {
                // An absent result clears the state with Empty and changes no selection.
                if (it.isPresent) {
                    handleAutocompleteSearchResult(it.get())
                } else {
                    Observable.just(AddAssociatedUserSecondStepViewState.Empty)
                }
            }
        val addAssociatedUserIntent = intent(AddAssociatedUserSecondStepView::addAssociatedUserIntent)
            .switchMap {
                // The view's AssociatedUser is copied with the ids of the current selections, so
                // both must already be set.
                addAssociatedUser(
                    it.copy(
                        contractId = selectedContract.id,
                        paymentMethodId = selectedPaymentMethod.id
                    )
                )
            }
        // Every intent's states flow into one stream, interleaved in arrival order.
        val viewStateObservable = Observable.merge(
            listOf(
                startInitialLoadingIntent,
                autoCompleteSearchResultIntent,
                addAssociatedUserIntent
            ).plus(getViewClickIntentList())
        )
        subscribeViewState(viewStateObservable, AddAssociatedUserSecondStepView::render)
    }
}
