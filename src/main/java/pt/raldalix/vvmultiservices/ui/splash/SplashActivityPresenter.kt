/*
 * Turns the splash screen's two intents into one stream of view states that is passed to
 * StateRenderer::renderState. A load request checks for a rooted device first, then boots. If the
 * service is in maintenance, the load stops there. A logged-out user gets a Loaded state with no
 * alerts. A logged-in user triggers four lookups combined with zip, whose results then feed a
 * campaign query before Loaded is built. Skipping an optional update syncs update data and then
 * runs the same load path, and known boot failures are turned into their own states.
 */
package pt.raldalix.vvmultiservices.ui.splash

import campaigns.CampaignMapper
import colibri.ColibriMapper
import initialdata.InitialData
import optionals.unwrap
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.adobe.AdobeInteractor
import pt.raldalix.domain.interactors.app_update.AppUpdateInteractor
import pt.raldalix.domain.interactors.boot.BootInteractor
import pt.raldalix.domain.interactors.boot.errors.LoadingResourcesException
import pt.raldalix.domain.interactors.boot.errors.WebServicesOfflineException
import pt.raldalix.domain.interactors.gdpr.ConsentsInteractor
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.UnauthorizedVVException
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.main.model.AppExtraAlerts
import rendering.StateRenderer
import rootcheck.RootDetector
import splashview.SplashIntent
import splashview.SplashViewState

/**
 * appUpdateInteractor is used only by the skip-update path; every other interactor serves
 * loadInitialData.
 */
class SplashActivityPresenter(
    private val bootInteractor: BootInteractor,
    private val adobeInteractor: AdobeInteractor,
    private val accountInteractor: AccountInteractor,
    private val consentsInteractor: ConsentsInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val sessionInteractor: SessionInteractor
) : BaseVVMultiservicesPresenter<SplashIntent, SplashViewState>() {

    override fun bindIntents() {
        val loadInitialDataViewState = intentOf(SplashIntent::loadInitialDataIntent).F0 {
            loadInitialData()
        }
        val skipOptionAppUpdateIntent = intentOf(SplashIntent::skipOptionAppUpdateIntent).F0 {
            skipAppUpdateThenLoad()
        }

        // Merging lets either intent feed the single render call, so each load or skip request
        // produces its own sequence of states on the same screen.
        val allTheIntents: Observable<SplashViewState> =
            Observable.merge(
                loadInitialDataViewState,
                skipOptionAppUpdateIntent
            )

        render(allTheIntents, StateRenderer::renderState)
    }

    private fun loadInitialData(): Observable<SplashViewState> {
        // The root check runs before any boot call, so a rooted device gets DeviceRooted and
        // boot() is never invoked.
        return if (RootDetector.isDeviceRooted()) {
            Observable.just(SplashViewState.DeviceRooted)
        } else {
            bootInteractor.boot()
                .flatMapObservable { bootResponse ->
                    val maintenance = bootResponse.maintenance
                    // isLoggedIn is read once here; it picks the branch below and is copied into
                    // every Loaded state.
                    val isLoggedIn = bootResponse.isLoggedIn

                    // Maintenance is checked before the walkthrough read, so no further interactor
                    // calls are made while the service is down.
                    if (maintenance.isInMaintenance) {
                        Observable.just(SplashViewState.Maintenance(maintenance.message))
                            .k(SplashViewState::class.java)
                            .z0(SplashViewState.Loading)
                    } else {
                        bootInteractor.getLocalWalkthroughState().flatMapObservable { appWalkthroughCompleted ->
                            if (isLoggedIn) {
                                // All four results are needed to build InitialData, so if any one
                                // fails the zip fails and the error reaches onErrorReturn below.
                                // The campaign query then gets its flags from InitialData. For
                                // example, a restricted user with two alerts and pending consents
                                // passes false, extraAlertsEnabled, true, true.
                                Single.zip(
                                    sessionInteractor.getUserType(),
                                    bootInteractor.checkNewsWalkthroughState(),
                                    accountInteractor.getColibriCommunicationScreens(ColibriMapper),
                                    consentsInteractor.getRequiredConsents(),
                                    { userType, extraAlertsEnabled, alerts, requiredConsents ->
                                        InitialData(userType, extraAlertsEnabled, alerts, requiredConsents)
                                    }
                                ).flatMapObservable { initialData ->
                                    adobeInteractor.getAccountTargetCampaign(
                                        CampaignMapper,
                                        !initialData.userType.isRestricted,
                                        initialData.extraAlertsEnabled,
                                        initialData.alerts.isNotEmpty(),
                                        initialData.requiredConsents.hasPendingConsents
                                    ).flatMapObservable { campaign ->
                                        val validCampaign = campaign.unwrap()
                                        // validCampaign, the result of unwrap, is stored next to
                                        // extraAlertsEnabled in AppExtraAlerts.
                                        Observable.just(
                                            SplashViewState.Loaded(
                                                isLoggedIn,
                                                appWalkthroughCompleted,
                                                initialData.alerts,
                                                initialData.requiredConsents.hasPendingConsents,
                                                AppExtraAlerts(initialData.extraAlertsEnabled, validCampaign)
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Logged-out users skip every account lookup: alerts are empty,
                                // pending consents is false, and no AppExtraAlerts argument is
                                // passed.
                                Observable.just(SplashViewState.Loaded(isLoggedIn, appWalkthroughCompleted, emptyList(), false))
                            }
                        }
                    }
                }
                .k(SplashViewState::class.java)
                .z0(SplashViewState.Loading)
                .onErrorReturn {
                    // Failures from boot, the walkthrough read, the zipped lookups or the campaign
                    // call become a view state here instead of reaching render as an error. Any
                    // exception type not listed is wrapped in Error.
                    when (it) {
                        is WebServicesOfflineException -> SplashViewState.Offline
                        is UnauthorizedVVException -> SplashViewState.Unauthorized
                        is LoadingResourcesException -> SplashViewState.ResourcesError
                        else -> SplashViewState.Error(it)
                    }
                }
        }
    }

    /**
     * loadInitialData() runs while this chain is built, so the root check happens right away,
     * before the sync. The boot work is chained after the sync through andThen.
     */
    private fun skipAppUpdateThenLoad(): Observable<SplashViewState> {
        return appUpdateInteractor.syncAppUpdate()
            .andThen(loadInitialData())
    }
}
