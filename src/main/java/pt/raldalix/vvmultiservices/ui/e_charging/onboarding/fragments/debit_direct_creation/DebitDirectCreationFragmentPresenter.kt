/*
 * Drives the direct-debit creation form by mapping three intents (initial loading, IBAN validation
 * and full form validation) to streams of view states and merging them into one rendered stream.
 * The initial load also stores the account's UserInfo in a field, which the form validation later
 * reads to decide whether the email must be checked. Each validation stream starts with
 * ValidateLoading and then shows either a success state or an error state, so the view sees a
 * loading state before the outcome.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.debit_direct_creation

import contracts.ContractFilter
import debitdirect.DebitDirectCreationIntent
import debitdirect.DebitDirectCreationViewState
import debitform.DebitDirectForm
import iban.IbanRequestEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.e_charging.errors.InvalidIbanException
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import rendering.StateRenderer
import sepacountries.SepaCountryListMapper
import userdetails.UserDetailsSource
import userinfo.UserInfo
import validation.UserFormValidator

class DebitDirectCreationFragmentPresenter(
    private val echargingInteractor: EChargingInteractor,
    private val accountInteractor: AccountInteractor,
    private val userFormValidator: UserFormValidator,
    private val mobilityInteractor: MobilityInteractor,
    private val contractInteractor: ContractInteractor,
) : BaseVVMultiservicesPresenter<DebitDirectCreationIntent, DebitDirectCreationViewState>() {

    /**
     * Fixed arguments for the account lookup and the SEPA country request made during initial
     * loading.
     */
    private val defaultFilter = UserDetailsSource.ACCOUNT
    private val defaultRequest = SepaCountryListMapper.TYPE_SEPA

    /**
     * Null until the initial load succeeds; email validation that runs before that treats the user
     * as not a company.
     */
    var userInfo: UserInfo? = null

    override fun bindIntents() {

        val initialLoading = intent(DebitDirectCreationIntent::startInitialLoadingIntent)
            .switchMap { getInitialLoadingState() }

        val validateIbanLoading = intent(DebitDirectCreationIntent::validateIbanIntent)
            .switchMap { getValidateIbanState(it) }

        val validateUserEmail = intent(DebitDirectCreationIntent::validateUserEmailIntent)
            .switchMap { getValidateEmailState(it) }

        // Each source uses switchMap, so a new intent of one kind cancels only the pending work of
        // that same kind; the merged streams run independently.
        val observable: Observable<DebitDirectCreationViewState> =
            Observable.merge(initialLoading, validateIbanLoading, validateUserEmail)

        subscribeViewState(observable, StateRenderer<DebitDirectCreationIntent, DebitDirectCreationViewState>::render)
    }

    private fun getInitialLoadingState(): Observable<DebitDirectCreationViewState> {
        val observableSepaCountries = mobilityInteractor.getSepaCountryListFiltered(defaultRequest)
        val observableUserInfo: Single<UserInfo> =
            accountInteractor.getAccountInformation(defaultFilter)
        val isContractAvailable: Single<List<Contract>> = loadContractInformation()

        // All three requests must succeed; any failure turns the stream into InitialError after
        // InitialLoading.
        return Single.zip(
            observableSepaCountries,
            observableUserInfo,
            isContractAvailable,
        ) { isoCountries, userInformation, contract ->
            userInfo = userInformation
            // singleOrNull yields a contract only when exactly one was loaded; for an empty list
            // or, say, two contracts the state carries null.
            DebitDirectCreationViewState.InitialLoaded(
                countryList = isoCountries.toVisualCountryList(),
                contract = contract.singleOrNull()
            )
        }
            .toObservable()
            .cast(DebitDirectCreationViewState::class.java)
            .startWithItem(DebitDirectCreationViewState.InitialLoading)
            .onErrorReturn { DebitDirectCreationViewState.InitialError(it) }
    }

    // With several contracts the whole list is loaded, otherwise the single contract is wrapped in a list
    private fun loadContractInformation(): Single<List<Contract>> {
        // Only one of the two contract queries runs, chosen by the emitted boolean.
        return contractInteractor.hasLocalContracts().flatMap { hasLocalContracts ->
            if (hasLocalContracts) {
                contractInteractor.getContract(ContractFilter)
            } else {
                contractInteractor.getSingleContract(ContractFilter).map { listOf(it) }
            }
        }
    }

    private fun getValidateIbanState(form: DebitDirectForm): Observable<DebitDirectCreationViewState> {

        // isIbanValid either completes or fails, so the sequence is ValidateLoading then
        // ValidateIbanLoading, or ValidateLoading then ValidateIbanError.
        return echargingInteractor.isIbanValid(
            IbanRequestEntity(
                iban = form.ibanNumber,
                nif = form.ibanBank,
                accountHolderName = form.accountName,
            )
        )
            .andThen(Observable.just(DebitDirectCreationViewState.ValidateIbanLoading))
            .cast(DebitDirectCreationViewState::class.java)
            .startWithItem(DebitDirectCreationViewState.ValidateLoading)
            .onErrorReturn { DebitDirectCreationViewState.ValidateIbanError(it) }
    }

    private fun getValidateEmailState(form: DebitDirectForm): Observable<DebitDirectCreationViewState> {

        // andThen runs the checks one after another, and the first failure skips every later one,
        // including the remote IBAN check. The tax number is validated only when both terms flags
        // are true: with isTermsAccepted true and isTermsDeclared false it is skipped, while the
        // email is still validated.
        val validateChain = userFormValidator.validate(form.countryCode)
            .andThen(userFormValidator.validate(form.ibanNumber))
            .andThen(
                if (form.isTermsAccepted.not() || form.isTermsDeclared.not())
                    Completable.complete()
                else
                    userFormValidator.validate(form.taxNumber)
            )
            .andThen(
                // The email is checked when the form asks for it or the user's type requires it
                if (form.isTermsAccepted || userInfo?.type?.isCompany() == true)
                    userFormValidator.validateEmail(form.email)
                else
                    Completable.complete()
            )
            .andThen(
                echargingInteractor.isIbanValid(
                    IbanRequestEntity(
                        iban = form.ibanNumber,
                        nif = form.ibanBank,
                        accountHolderName = form.accountName,
                    )
                )
            )
            .andThen(Observable.just(DebitDirectCreationViewState.ValidateEmailLoading))

        return validateChain
            .cast(DebitDirectCreationViewState::class.java)
            .startWithItem(DebitDirectCreationViewState.ValidateLoading)
            .onErrorReturn {
                // A failure is shown as an IBAN error only when it is an InvalidIbanException;
                // every other failure, including local validator errors, is shown as an email
                // error.
                if (it is InvalidIbanException)
                    DebitDirectCreationViewState.ValidateIbanError(it)
                else
                    DebitDirectCreationViewState.ValidateEmailError(it)
            }
    }
}
