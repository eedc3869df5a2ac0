/*
 * Turns the account screen's three user intents (initial load, single-contract view and logout)
 * into streams of AccountViewState that are merged and rendered. The initial load first refreshes
 * review state and checks the session. A valid session runs several account, vehicle, mobility,
 * contract and config queries in parallel and combines them into one AccountState. An invalid
 * session yields an InvalidUser state carrying the FAQ URL. The last successful AccountState is
 * kept in lastState and passed into the Loaded state of the next load.
 */
package pt.raldalix.vvmultiservices.ui.account.fragment

import android.content.Context
import kotlin.collections.emptyList
import ky.AccountViewState
import ky.AccountIntents
import ly.ReducedAccountQuery
import os.prepareRequest
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.review.ReviewInteractor
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.account.user.enums.UserType
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServices
import s10.StateRenderer
import wl.VVMVehicleRequestEntity
import xm.RemoteConfigInteractor
import b00.EmailListFilter
import c00.AssociatedUsers
import d40.ContextProvider
import df0.IdentifierFilter
import df0.IdentifierOption
import ef0.VehicleIdentifiers
import j30.EmptyVehicleRequest
import my.IdentifierList
import my.ReducedAccountData
import z30.toVehicleRequest
import zl.VehicleIdentifierRequestEntity
import kotlin.Pair

/**
 * Owns the interactors for every query the screen needs, plus the Android Context, which is used
 * only to build a ContextProvider for the contract-extract-type request.
 */
class AccountFragmentPresenter(
    private val context: Context,
    private val reviewInteractor: ReviewInteractor,
    private val sessionInteractor: SessionInteractor,
    private val accountInteractor: AccountInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val mobilityInteractor: MobilityInteractor,
    private val contractInteractor: ContractInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor,
) :
    BaseVVMultiservicesPresenter<AccountIntents, AccountViewState>() {
    /**
     * Declares AccountState, not the wider AccountViewState, as this presenter's view-state class.
     */
    override fun getViewStateClass(): Class<AccountViewState.AccountState> {
        return AccountViewState.AccountState::class.java
    }

    /**
     * Null until the first load with a valid session completes. It is never reset, so a later
     * invalid-session load still passes the old state to Loaded.
     */
    private var lastState: AccountViewState.AccountState? = null

    /**
     * Each intent uses flatMap, not switchMap, so a repeated load or logout intent starts a new
     * inner stream while earlier ones keep emitting into the same merged output.
     */
    override fun bindIntents() {
        val startInitialLoadingIntent: Observable<AccountViewState> =
            intent(AccountIntents::loadIntent).flatMap { startInitialLoading() }

        val showSingleContractDetailIntent: Observable<AccountViewState> =
            intent(AccountIntents::singleContractIntent).flatMap { showSingleContract() }

        val logoutIntent: Observable<AccountViewState> =
            intent(AccountIntents::logoutClickIntent).flatMap { logout() }

        // Merges the three streams into one view-state stream, so states from different intents
        // can arrive interleaved.
        subscribeViewState(
            Observable.mergeArray(
                startInitialLoadingIntent,
                showSingleContractDetailIntent,
                logoutIntent,
            ),
            StateRenderer::render,
        )
    }

    /**
     * Called only when the session check returned false or failed. An error from getFaqsUrl is not
     * handled here and becomes an Error state in startInitialLoading's onErrorReturn.
     */
    private fun invalidUser(): Observable<AccountViewState> {
        return accountInteractor.getFaqsUrl()
            .flatMapObservable {
                Observable.just<AccountViewState>(AccountViewState.InvalidUser(it))
            }
    }

    /**
     * Emits LogoutLoading on subscription, then LogoutLoaded once the logout Completable finishes.
     * Because onErrorReturn comes after startWith, a failure after LogoutLoading ends the stream
     * with LogoutError instead of an error.
     */
    private fun logout(): Observable<AccountViewState> {
        val mLogout: Observable<AccountViewState> = sessionInteractor.startLogout()
            .andThen(Observable.just(AccountViewState.LogoutLoaded))
            .ofType(AccountViewState::class.java)
            .startWith(AccountViewState.LogoutLoading)
            .onErrorReturn { AccountViewState.LogoutError(it) }

        return mLogout
    }

    /**
     * Called from inside the zip combiner, so lastState changes only when every zipped source has
     * produced a value.
     */
    private fun setLastState(state: AccountViewState.AccountState) {
        lastState = state
    }

    /**
     * The request below sets limit to 5, so identifiers holds at most five entries while total is
     * the server count. For example, total 7 gives hasMore true, but total 5 or the fallback total
     * 0 gives false.
     */
    private fun VehicleIdentifiers.mapVehicleIdentifier(askIdentifierUrl: String): IdentifierList {
        // More identifiers than the five requested
        val hasMore = total > 5
        return IdentifierList(identifiers, hasMore, askIdentifierUrl)
    }

    /**
     * Any failure from getFirstContract, including one raised inside singleContractState, is
     * turned into a single Error state.
     */
    private fun showSingleContract(): Observable<AccountViewState> {
        return contractInteractor.getFirstContract(EmptyVehicleRequest)
            .map { Contract -> AccountViewState.ShowContract(Contract) }
            .toObservable()
            .ofType(AccountViewState::class.java)
            .singleContractState()
            .onErrorReturn { error -> AccountViewState.Error(error) }
    }

    /**
     * Loaded(lastState) is built when this method runs, before the new load finishes. On the first
     * load it therefore carries null, and later it carries the AccountState from the previous
     * successful load.
     */
    private fun startInitialLoading(): Observable<AccountViewState> {
        return reviewInteractor.fetchReviewState()
            .onErrorComplete()
            .andThen(accountInteractor.hasValidUserSession().onErrorReturnItem(false))
            .flatMapObservable { validUserSession ->
                if (validUserSession) {

                    // Every source except isCitizen() and the debts loader type has an
                    // onErrorReturnItem fallback, so only those two can fail the zip and produce
                    // Error. debtsLoaderType() is called directly while the zip is built, so an
                    // exception from it fails the flatMap in the same way.
                    Single.zip(
                        accountInteractor.getReducedAccountInformation(ReducedAccountQuery)
                            .onErrorReturnItem(
                                ReducedAccountData(
                                    "",
                                    UserType.VISITOR,
                                    false
                                )
                            ),
                        vehicleIdentifierInteractor.getVehicleIdentifiers(
                            IdentifierFilter,
                            IdentifierOption,
                            prepareRequest(VehicleIdentifierRequestEntity()).apply {
                                // Caps the request at five identifiers, matching the threshold in
                                // mapVehicleIdentifier.
                                limit = 5
                            },
                        )
                            .onErrorReturnItem(VehicleIdentifiers(emptyList(), 0)),
                        accountInteractor
                            .getAskIdentifierUrl()
                            .onErrorReturnItem(""),
                        contractInteractor.hasLocalContracts()
                            .onErrorReturnItem(false),
                        accountInteractor
                            .getFaqsUrl()
                            .onErrorReturnItem(""),
                        Single.zip(
                            mobilityInteractor
                                .getEmailList(
                                    EmailListFilter,
                                    toVehicleRequest(VVMVehicleRequestEntity()),
                                )
                                .onErrorReturnItem(AssociatedUsers()),
                            mobilityInteractor
                                .getContractExtractTypeList(
                                    ContextProvider(context),
                                    toVehicleRequest(VVMVehicleRequestEntity()),
                                )
                                .onErrorReturnItem(
                                    DigitalServices(
                                        "",
                                        null,
                                        emptyList(),
                                        false,
                                        emptyList(),
                                        UserType.VISITOR,
                                        false,
                                    ),
                                )
                                .map {
                                    // Keeps only the isCitizen flag of the returned
                                    // DigitalServices. It becomes showContractExtractType, so a
                                    // failed request falls back to whatever value the fallback
                                    // DigitalServices holds.
                                    it.isCitizen
                                },
                        ) { associatedUsers, isContractExtractTypeList ->
                            Pair(associatedUsers, isContractExtractTypeList)
                        },
                        accountInteractor.isCitizen(),
                        Single.just(remoteConfigInteractor.debtsLoaderType()),
                        { reducedAccountData,
                            vehicleIdentifiers,
                            askIdentifierUrl,
                            hasLocalContracts,
                            faqsUrl,
                            pair,
                            isCitizen,
                            debtsLoaderType,
                            ->

                            AccountViewState.AccountState(
                                accountData = reducedAccountData,
                                identifierList = vehicleIdentifiers.mapVehicleIdentifier(
                                    askIdentifierUrl,
                                ),
                                shouldShowMobilityPayments = pair.first.shouldShow(
                                    5, true,
                                ),
                                hasLocalContracts = hasLocalContracts,
                                supportUrl = faqsUrl,
                                showContractExtractType = pair.second,
                                isCitizen = isCitizen,
                                hasLegacyDebts = debtsLoaderType,
                            ).also { setLastState(it) }
                        },
                    ).toObservable()
                }
                else {
                    // Reached both when the session is truly invalid and when hasValidUserSession
                    // failed, because its error is replaced with false.
                    invalidUser()
                }
            }
            .ofType(AccountViewState::class.java)
            .startWithLoading(
                AccountViewState.Loading,
                AccountViewState.Loaded(lastState),
            )
            .onErrorReturn { AccountViewState.Error(it) }
    }
}
