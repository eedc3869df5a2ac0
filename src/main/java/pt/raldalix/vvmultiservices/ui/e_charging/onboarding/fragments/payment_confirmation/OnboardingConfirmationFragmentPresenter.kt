/*
 * Turns two intents of an onboarding confirmation screen into view states: an initial load that
 * gathers account, associated user, contracts, payment methods, electric info and four terms URLs
 * into one InitialLoaded state, and a completion that creates or updates the mobility account.
 * bindIntents merges both flows and hands each resulting state to StateRenderer::render through
 * the base presenter. Each flow ends in onErrorReturn, so an error reaching that step arrives as
 * InitialLoadingError or CompleteOnBoardingError rather than ending the stream.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.payment_confirmation

import associateduser.AssociatedUserScope
import contracts.ContractScope
import onboarding.CompleteOnBoardingIntent
import onboarding.TermsUrls
import onboardingconfirmation.OnboardingConfirmationIntents
import onboardingconfirmation.OnboardingConfirmationViewState
import paymentmethods.PaymentMethodScope
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rx.Observable
import rx.Single
import userdetails.UserDetailsSource
import viewstate.StateRenderer

/**
 * The five interactors are read-only vals shared by the two flows, which keep no other state
 * between intents.
 */
class OnboardingConfirmationFragmentPresenter(
    private val echargingInteractor: EChargingInteractor,
    private val accountInteractor: AccountInteractor,
    private val mobilityInteractor: MobilityInteractor,
    private val contractInteractor: ContractInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<OnboardingConfirmationIntents, OnboardingConfirmationViewState>() {

    /**
     * Passed unchanged as the argument to both getUserInfo calls in startInitialLoading.
     */
    private val scheduler = UserDetailsSource

    override fun bindIntents() {
        val loadInitialLoadingState = intent(OnboardingConfirmationIntents::startInitialLoadingIntent)
            .F0 { startInitialLoading() }

        val onboardingConfirmState = intent(OnboardingConfirmationIntents::completeOnBoardingIntent)
            .F0 { createCompleteOnBoarding(it) }

        // Merging lets states from both flows reach the view interleaved in arrival order; neither
        // flow waits for the other.
        val observables = Observable.mergeArray(loadInitialLoadingState, onboardingConfirmState)

        subscribeViewState(observables, StateRenderer::render)
    }

    private fun createCompleteOnBoarding(
        intent: CompleteOnBoardingIntent
    ): Observable<OnboardingConfirmationViewState> {
        // An update sends the prepared request; otherwise the account is created from the onboarding model
        val mobilityRequest =
            if (intent.isUpdate) {
                // Precondition: when isUpdate is true, updateRequest must be non-null, or the !!
                // throws a NullPointerException before any request is made.
                mobilityInteractor.updateAccount(intent.updateRequest!!)
            } else {
                val onboardingModel = intent.onBoardingModel
                // Missing onboarding model fields are passed on as null, except tariffCode, which
                // falls back to an empty string.
                mobilityInteractor.createAccount(
                    onboardingModel?.tariffCode ?: "",
                    onboardingModel?.contractId,
                    precoContratado = onboardingModel?.precoContratado
                )
            }
        // Loading is emitted only after the account request finishes without error; an error
        // reaching onErrorReturn becomes CompleteOnBoardingError carrying the exception.
        return mobilityRequest.andThen(Observable.just(OnboardingConfirmationViewState.Loading))
            .k(OnboardingConfirmationViewState::class.java)
            .z0(OnboardingConfirmationViewState.CompleteOnBoardingIdle as OnboardingConfirmationViewState)
            .onErrorReturn { exception: Throwable ->
                OnboardingConfirmationViewState.CompleteOnBoardingError(exception)
            }
    }

    /**
     * Single.zip waits for all nine results, so a failure of any one, even a single terms URL,
     * fails the whole load and gives InitialLoadingError instead of a partial state.
     */
    private fun startInitialLoading(): Observable<OnboardingConfirmationViewState> {
        val userInfo =
            accountInteractor.getUserInfo(scheduler)
        // The associated user is looked up by the account id from a user-info result, with
        // detailed = true; a null account or id is sent as an empty string.
        val associatedUser =
            accountInteractor.getUserInfo(scheduler).k { userInfo ->
                mobilityInteractor.getAssociatedUser(
                    scope = AssociatedUserScope,
                    userId = userInfo.account?.id ?: "",
                    detailed = true
                )
            }

        val contractListSingle =
            contractInteractor.getContracts(ContractScope)

        val ddInfoSingle =
            vehicleIdentifierInteractor.getPaymentMethods(PaymentMethodScope)

        val electricInfo =
            echargingInteractor.getVVMElectricInfo2()

        val privacyPolicyUrl = accountInteractor.getPrivacyPolicyUrl()

        val termsAndConditionsTalreZoEChargingUrl =
            accountInteractor.getTermsAndConditionsTalreZoEChargingUrl()

        val termsAndConditionsEcoChoiceUrl =
            accountInteractor.getTermsAndConditionsEcoChoiceUrl()

        val termsAndConditionsDirectDebitUrl =
            accountInteractor.getTermsAndConditionsDirectDebitUrl()

        return Single.zip(
            userInfo,
            associatedUser,
            contractListSingle,
            ddInfoSingle,
            electricInfo,
            privacyPolicyUrl,
            termsAndConditionsTalreZoEChargingUrl,
            termsAndConditionsEcoChoiceUrl,
            termsAndConditionsDirectDebitUrl,
        ) {
                account, associatedUser, contractList, ddInfo, electricInfo,
                privacyPolicyUrl, termsAndConditionsTalreZoEChargingUrl, termsAndConditionsEcoChoiceUrl, termsAndConditionsDirectDebitUrl,
            ->
            // Prefer the contract linked to the associated user, else the first one
            val selectedContract = if (associatedUser.contractId != null) {
                // Example: contractId C2 with contracts C1, C2 selects C2; contractId C9 gives
                // null, not C1, because the first-contract fallback applies only when contractId
                // is null.
                contractList.firstOrNull { it.id == associatedUser.contractId }
            } else {
                contractList.firstOrNull()
            }

            // An empty payment method collection makes first() throw NoSuchElementException, which
            // fails the zip.
            val filteredDdInfo = ddInfo.first()

            val batteryFloor = electricInfo.batteryFloor

            // The four URLs are grouped into one TermsUrls value, each keeping the name it had in
            // the zip.
            OnboardingConfirmationViewState.InitialLoaded(
                userInfo = account,
                associatedUser = associatedUser,
                selectedContract = selectedContract,
                filteredDdInfo = filteredDdInfo,
                batteryFloor = batteryFloor,
                termsUrls = TermsUrls(
                    privacyPolicyUrl = privacyPolicyUrl,
                    termsAndConditionsTalreZoEChargingUrl = termsAndConditionsTalreZoEChargingUrl,
                    termsAndConditionsEcoChoiceUrl = termsAndConditionsEcoChoiceUrl,
                    termsAndConditionsDirectDebitUrl = termsAndConditionsDirectDebitUrl
                )
            )
        }
            .flatMapObservable { Observable.just(it) }
            .k(OnboardingConfirmationViewState::class.java)
            .z0(OnboardingConfirmationViewState.InitialLoadingIdle as OnboardingConfirmationViewState)
            .onErrorReturn { exception: Throwable ->
                OnboardingConfirmationViewState.InitialLoadingError(exception)
            }
    }
}
