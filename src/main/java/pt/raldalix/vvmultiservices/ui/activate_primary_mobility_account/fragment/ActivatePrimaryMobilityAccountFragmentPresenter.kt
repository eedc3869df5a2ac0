/*
 * Drives the screen that activates a primary mobility account. On start it loads phone numbers,
 * contracts and payment methods together and keeps them in lateinit fields. Any list with exactly
 * one item is selected automatically. Clicks open an autocomplete search over the loaded lists,
 * and a chosen result replaces the matching selection. Activation reads those selections, so it
 * depends on initial loading and on the user's choices having run first. Every intent stream is
 * merged into one view-state stream that StateRenderer renders.
 */
package pt.raldalix.vvmultiservices.ui.activate_primary_mobility_account.fragment

import gm.ActivateServicesInteractor
import am.ContractFormValidator
import j30.ContractsQuery
import j30.PhoneNumbersQuery
import pg.Completable
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.model.PhoneNumber
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import se0.PaymentMethodsQuery
import sz.ActivatePrimaryMobilityAccountIntent
import sz.ActivatePrimaryMobilityAccountViewState
import wk.hasSingleItem
import wk.toTypeList
import s10.StateRenderer

class ActivatePrimaryMobilityAccountFragmentPresenter constructor(
    private val contractInteractor: ContractInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val activateServicesInteractor: ActivateServicesInteractor,
    private val contractFormValidator: ContractFormValidator
) :
    BaseVVMultiservicesPresenter<ActivatePrimaryMobilityAccountIntent, ActivatePrimaryMobilityAccountViewState>() {

    /**
     * Set to true only when the loaded phone number list is empty; activation then uses the number
     * carried by the activate intent and validates it, instead of using selectedPhoneNumber.
     */
    var noPhoneNumber: Boolean = false

    /**
     * The lists are assigned once in startInitialLoading and feed the autocomplete searches; each
     * selected field is set either by single-item auto-selection or by onSearchResultSelected.
     */
    private lateinit var phoneNumberList: List<PhoneNumber>

    private lateinit var selectedPhoneNumber: PhoneNumber

    private lateinit var contractList: List<Contract>

    private lateinit var selectedContract: Contract

    private lateinit var paymentMethodList: List<PaymentMethod>

    private lateinit var selectedPaymentMethod: PaymentMethod

    override fun bindIntents() {
        val startInitialLoadingIntent = intent(ActivatePrimaryMobilityAccountIntent::startInitialLoading)
            .flatMap { startInitialLoading() }

        // The intent emits an optional result; an empty one maps to the Nothing state and leaves
        // all selections unchanged.
        val autoCompleteSearchResultIntent = intent { it.autoCompleteSearchResult() }
            .flatMap {
                when {
                    it.isPresent -> onSearchResultSelected(it.get())
                    else -> Observable.just<ActivatePrimaryMobilityAccountViewState>(
                        ActivatePrimaryMobilityAccountViewState.Nothing
                    )
                }
            }

        val activatePrimaryMobilityAccountIntent =
            intent(ActivatePrimaryMobilityAccountIntent::activatePrimaryMobilityAccount)
                .flatMap {
                    // When a list had several items and the user never picked one, reading its
                    // lateinit selection throws UninitializedPropertyAccessException. For example,
                    // with two contracts and none chosen, the error is emitted as an Error state,
                    // so the outer intent stream keeps running.
                    try {
                        activatePrimaryMobilityAccountRequest(
                            when {
                                // With no stored phone numbers, the value emitted by the intent
                                // itself is submitted as the phone number.
                                noPhoneNumber -> it
                                else -> selectedPhoneNumber.number!!
                            },
                            selectedContract.accountId!!,
                            selectedPaymentMethod.code ?: ""
                        )
                    } catch (e: UninitializedPropertyAccessException) {
                        Observable.just<ActivatePrimaryMobilityAccountViewState>(
                            ActivatePrimaryMobilityAccountViewState.Error(e)
                        )
                    }
                }

        // The click intents are appended so that all view events flow into the single merged
        // stream.
        val viewIntentList = listOf(
            startInitialLoadingIntent,
            autoCompleteSearchResultIntent,
            activatePrimaryMobilityAccountIntent
        ) +
            getViewClickIntentList()

        // merge emits states from whichever intent fires, in arrival order; no intent waits for
        // another.
        val viewState = Observable.merge(viewIntentList)

        bindViewState(viewState, StateRenderer::render)
    }

    /**
     * Emits Loading first, then runs validation and then the activation call; Idle is emitted only
     * after both complete. The cast widens Idle's type to the common state type.
     * ValidationException becomes ValidationError and any other failure becomes Error, which ends
     * only this inner stream.
     */
    private fun activatePrimaryMobilityAccountRequest(
        phoneNumber: String,
        contractAccount: Int,
        paymentMethodCode: String
    ): Observable<ActivatePrimaryMobilityAccountViewState> =
        validateContractForm(phoneNumber)
            .andThen(
                activateServicesInteractor
                    .activatePrimaryMobilityAccount(phoneNumber, contractAccount, paymentMethodCode)
            )
            .andThen(Observable.just(ActivatePrimaryMobilityAccountViewState.Idle))
            .cast(ActivatePrimaryMobilityAccountViewState::class.java)
            .startWith(ActivatePrimaryMobilityAccountViewState.Loading)
            .onErrorReturn {
                when (it) {
                    is ValidationException -> ActivatePrimaryMobilityAccountViewState.ValidationError
                    else -> ActivatePrimaryMobilityAccountViewState.Error(it)
                }
            }

    /**
     * zip waits for all three sources. A failure in any of them produces InitialLoadingError after
     * the initial InitialLoading state, and in that case no field is assigned.
     */
    private fun startInitialLoading(): Observable<ActivatePrimaryMobilityAccountViewState> = Single.zip(
        contractInteractor.getPhoneNumbers(PhoneNumbersQuery),
        getContractList(),
        getPaymentMethodList()
    ) { phoneNumberList: List<PhoneNumber>,
        contractList: List<Contract>,
        paymentMethodList: List<PaymentMethod> ->

        this.phoneNumberList = phoneNumberList

        // When there are several numbers, nothing is selected and the user must choose one through
        // the search.
        if (phoneNumberList.isEmpty()) {
            noPhoneNumber = true
        } else if (phoneNumberList.hasSingleItem()) {
            // If it´s only one, result is automatically selected.
            selectedPhoneNumber = phoneNumberList.first()
        }

        this.contractList = contractList

        if (contractList.hasSingleItem()) {
            // If it´s only one, result is automatically selected.
            selectedContract = contractList.first()
        }

        this.paymentMethodList = paymentMethodList

        if (paymentMethodList.hasSingleItem()) {
            // If it´s only one, result is automatically selected.
            selectedPaymentMethod = paymentMethodList.first()
        }

        // Selections left unset because a list had more than one item are reported as null through
        // the isInitialized checks.
        ActivatePrimaryMobilityAccountViewState.Loaded(
            noPhoneNumber = noPhoneNumber,
            selectedPhoneNumber = if (::selectedPhoneNumber.isInitialized) selectedPhoneNumber else null,
            selectedContract = if (::selectedContract.isInitialized) selectedContract else null,
            selectedPaymentMethod = if (::selectedPaymentMethod.isInitialized) selectedPaymentMethod else null
        )
    }
        .toObservable()
        .cast(ActivatePrimaryMobilityAccountViewState::class.java)
        .startWith(ActivatePrimaryMobilityAccountViewState.InitialLoading)
        .onErrorReturn {
            ActivatePrimaryMobilityAccountViewState.InitialLoadingError(it)
        }

    /**
     * A number chosen from the loaded list is not validated; only a number from the intent, used
     * when noPhoneNumber is true, goes through contractFormValidator.
     */
    private fun validateContractForm(phoneNumber: String): Completable = when {
        noPhoneNumber -> contractFormValidator.validate(phoneNumber)
        else -> Completable.complete()
    }

    /**
     * The runtime type of the item's listener decides which selection is replaced. A listener of
     * any other type changes nothing, but SearchResultSelected is still emitted.
     */
    private fun onSearchResultSelected(result: VVAutocompleteSearchResult<*>): Observable<ActivatePrimaryMobilityAccountViewState> {
        val listener = result.item().listener()

        when (listener) {
            is PhoneNumber -> selectedPhoneNumber = listener
            is Contract -> selectedContract = listener
            is PaymentMethod -> selectedPaymentMethod = listener
        }

        return Observable.just(ActivatePrimaryMobilityAccountViewState.SearchResultSelected(result))
    }

    private fun getContractList(): Single<List<Contract>> {
        // When there is only one contract, it is fetched alone and wrapped in a one-item list, so
        // startInitialLoading auto-selects it.
        return contractInteractor.hasMultipleContracts()
            .flatMap {
                when {
                    it -> contractInteractor.getContracts(ContractsQuery)
                    else -> contractInteractor
                        .getContract(ContractsQuery)
                        .map { contract -> listOf(contract) }
                }
            }
    }

    private fun getPaymentMethodList(): Single<List<PaymentMethod>> {
        // Payment methods are always fetched. With a single payment reference the list is cut to
        // its first entry, which makes it auto-selected. On an empty list, first() throws, and
        // that error surfaces as InitialLoadingError.
        return vehicleIdentifierInteractor.hasMoreThanOnePaymentReference()
            .flatMap { moreThanOnePaymentReference ->
                vehicleIdentifierInteractor
                    .getPaymentMethods(PaymentMethodsQuery)
                    .map { list ->
                        when {
                            moreThanOnePaymentReference -> list
                            else -> listOf(list.first())
                        }
                    }
            }
    }

    /**
     * Each click opens the autocomplete search with the full loaded list of its type together with
     * the click's value. Each stream is cast to the common state type so that it can be merged in
     * bindIntents.
     */
    private fun getViewClickIntentList(): List<Observable<ActivatePrimaryMobilityAccountViewState>> {
        return listOf(
            intent { it.phoneNumberClicks() }.map {
                ActivatePrimaryMobilityAccountViewState.OpenAutocompleteSearch(
                    phoneNumberList.toTypeList(PhoneNumber::class.java),
                    it
                )
            },
            intent { it.contractClicks() }.map {
                ActivatePrimaryMobilityAccountViewState.OpenAutocompleteSearch(
                    contractList.toTypeList(Contract::class.java),
                    it
                )
            },
            intent { it.paymentMethodClicks() }.map {
                ActivatePrimaryMobilityAccountViewState.OpenAutocompleteSearch(
                    paymentMethodList.toTypeList(PaymentMethod::class.java),
                    it
                )
            }
        ).map { it.cast(ActivatePrimaryMobilityAccountViewState::class.java) }
    }
}
