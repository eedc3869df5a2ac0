/*
 * Runs the app start-up sequence and reports whether an app update is required and whether a user
 * is logged in. loadInitialData first fetches remote configuration, then syncs the update state
 * and prepares maintenance. Next it runs session, tracking and URL setup concurrently. Last, it
 * refreshes locally cached reference data while it loads user data for a logged-in session. An
 * outdated-version exception anywhere in the chain becomes an InitialData that carries an update
 * prompt, and every other error fails the returned Single.
 */
package pt.raldalix.domain.interactors.boot

import io.reactivex.Completable
import io.reactivex.Single
import pt.raldalix.domain.interactors.app_update.AppUpdateInteractor
import pt.raldalix.domain.interactors.boot.errors.InvalidAppVersionException
import pt.raldalix.domain.interactors.boot.errors.LoadingResourcesException
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.repositories.AdobeRepository
import pt.raldalix.domain.repositories.AnalyticsRepository
import pt.raldalix.domain.repositories.DeprecatedMobilityRepository
import pt.raldalix.domain.repositories.DeprecatedVehicleRepository
import pt.raldalix.domain.repositories.LocalServicesRepository
import pt.raldalix.domain.repositories.LocalVehicleRepository
import pt.raldalix.domain.repositories.RemoteConfigRepository
import pt.raldalix.domain.repositories.ServicesRepository
import pt.raldalix.domain.repositories.StringRepository
import pt.raldalix.domain.repositories.UrlRepository
import pt.raldalix.domain.repositories.UtilsRepository
import pt.raldalix.domain.repositories.accident_statement.LocalAccidentStatementRepository
import pt.raldalix.domain.repositories.resources.LocalResourcesRepository
import pt.raldalix.domain.repositories.resources.ResourcesRepository
import pt.raldalix.domain.repositories.session.SessionRepository
import pt.raldalix.domain.repositories.trips_and_benefits.LocalTripsAndBenefitsRepository
import pt.raldalix.domain.repositories.trips_and_benefits.TripsAndBenefitsRepository
import pt.raldalix.domain.repositories.user.DeprecatedAccountRepository
import pt.raldalix.domain.repositories.user.DeprecatedAuthRepository
import pt.raldalix.domain.repositories.user.DeprecatedContractRepository
import pt.raldalix.domain.repositories.user.DeprecatedCustomerCareRepository
import pt.raldalix.domain.repositories.user.EChargingRepository
import pt.raldalix.domain.repositories.user.LocalCustomerCareRepository
import pt.raldalix.domain.repositories.user.LocalMobilityRepository
import pt.raldalix.domain.repositories.user.LocalConsumptionRepository
import pt.raldalix.domain.repositories.user.MaintenanceInteractor
import pt.raldalix.domain.repositories.user.NotificationRepository
import pt.raldalix.domain.repositories.user.OAuthRepository
import pt.raldalix.domain.repositories.user.RemoteConsumptionRepository
import pt.raldalix.domain.repositories.user.RemoteSessionRepository
import pt.raldalix.domain.repositories.user.InitialData
import pt.raldalix.domain.repositories.user.LocalAccountRepository
import pt.raldalix.domain.repositories.user.LocalContractRepository

/**
 * Nine dependencies are stored as private properties here for boot and reference-data work. All
 * other constructor parameters are only forwarded to the SessionInteractor superclass.
 */
class BootInteractor(
    private val maintenanceInteractor: MaintenanceInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val resourcesRepository: ResourcesRepository,
    private val localResourcesRepository: LocalResourcesRepository,
    private val stringRepository: StringRepository,
    private val servicesRepository: ServicesRepository,
    private val localServicesRepository: LocalServicesRepository,
    private val localTripsAndBenefitsRepository: LocalTripsAndBenefitsRepository,
    private val localAccidentStatementRepository: LocalAccidentStatementRepository,
    remoteConfigRepository: RemoteConfigRepository,
    analyticsRepository: AnalyticsRepository,
    adobeRepository: AdobeRepository,
    notificationRepository: NotificationRepository,
    urlRepository: UrlRepository,
    utilsRepository: UtilsRepository,
    oAuthRepository: OAuthRepository,
    deprecatedAuthRepository: DeprecatedAuthRepository,
    deprecatedVehicleRepository: DeprecatedVehicleRepository,
    localVehicleRepository: LocalVehicleRepository,
    deprecatedAccountRepository: DeprecatedAccountRepository,
    localAccountRepository: LocalAccountRepository,
    sessionRepository: RemoteSessionRepository,
    localSessionRepository: SessionRepository,
    deprecatedContractRepository: DeprecatedContractRepository,
    localContractRepository: LocalContractRepository,
    deprecatedCustomerCareRepository: DeprecatedCustomerCareRepository,
    localCustomerCareRepository: LocalCustomerCareRepository,
    deprecatedMobilityRepository: DeprecatedMobilityRepository,
    localMobilityRepository: LocalMobilityRepository,
    tripsAndBenefitsRepository: TripsAndBenefitsRepository,
    consumptionRepository: RemoteConsumptionRepository,
    localConsumptionRepository: LocalConsumptionRepository,
    eChargingRepository: EChargingRepository,
) : SessionInteractor(
    remoteConfigRepository = remoteConfigRepository,
    analyticsRepository = analyticsRepository,
    adobeRepository = adobeRepository,
    notificationRepository = notificationRepository,
    urlRepository = urlRepository,
    utilsRepository = utilsRepository,
    oAuthRepository = oAuthRepository,
    deprecatedAuthRepository = deprecatedAuthRepository,
    deprecatedVehicleRepository = deprecatedVehicleRepository,
    localVehicleRepository = localVehicleRepository,
    deprecatedAccountRepository = deprecatedAccountRepository,
    localAccountRepository = localAccountRepository,
    sessionRepository = sessionRepository,
    localSessionRepository = localSessionRepository,
    deprecatedContractRepository = deprecatedContractRepository,
    localContractRepository = localContractRepository,
    deprecatedCustomerCareRepository = deprecatedCustomerCareRepository,
    localCustomerCareRepository = localCustomerCareRepository,
    deprecatedMobilityRepository = deprecatedMobilityRepository,
    localMobilityRepository = localMobilityRepository,
    tripsAndBenefitsRepository = tripsAndBenefitsRepository,
    consumptionRepository = consumptionRepository,
    localConsumptionRepository = localConsumptionRepository,
    eChargingRepository = eChargingRepository
) {

    // The tracking flag is read once and used for both the analytics switch and the Adobe access
    // setup, so the two agree. Core setup must finish before access setup starts. An Adobe setup
    // failure completes instead of failing boot.
    private fun prepareSession(): Completable {
        val isTrackingAvailable = utilsRepository.isActive
        analyticsRepository.setEnabled(isTrackingAvailable)
        return adobeRepository.setupCore(remoteConfigRepository.adobeAppId)
            .andThen(adobeRepository.setupAccess(isTrackingAvailable))
            .onErrorComplete()
    }

    // Fetches categories with a null argument and stores them locally. A fetch or save failure
    // fails updateAll and therefore loadInitialData.
    private fun updateCategories(): Completable {
        return servicesRepository.getCategories(null)
            .flatMapCompletable { localServicesRepository.saveCategories(it) }
    }

    // Only a failure of the resource fetch is replaced by LoadingResourcesException, and save
    // errors pass through unchanged. The fetched resources are written to both local stores
    // concurrently, and either write failing fails the update.
    private fun updateCopyResources(): Completable {
        return resourcesRepository.getResources()
            .onErrorResumeNext { Single.error(LoadingResourcesException()) }
            .flatMapCompletable {
                Completable.mergeArray(
                    localResourcesRepository.save(it),
                    stringRepository.save(it)
                )
            }
    }

    // Same pattern as updateCategories: a fetch with a null argument, then a local save, where
    // either failure fails boot.
    private fun updateServiceTypes(): Completable {
        return servicesRepository.getServiceTypes(null)
            .flatMapCompletable { localServicesRepository.saveServiceTypes(it) }
    }

    // Single.defer postpones building the rest of the chain until the remote config fetch
    // completes. Because of this, prepareSession reads adobeAppId only after the fetch, not when
    // loadInitialData is called.
    fun loadInitialData(): Single<InitialData> {
        return remoteConfigRepository.fetch()
            .andThen(Single.defer {
                // The steps run strictly in order through andThen, but the three setup
                // Completables inside are merged and run concurrently, and the first error among
                // them ends the chain. The final zip waits for both the reference-data update and
                // the session check, and it builds InitialData with no update info plus the
                // logged-in flag.
                appUpdateInteractor.syncAppUpdate()
                    .andThen(maintenanceInteractor.prepare())
                    .andThen(
                        prepareSession()
                            .mergeWith(refreshSession())
                            .mergeWith(urlRepository.refresh())
                    )
                    .andThen(
                        Single.zip(
                            updateAll().toSingleDefault(Unit),
                            loadUserSessionDataWhenExistingSession()
                        ) { _: Unit, isLoggedIn: Boolean ->
                            InitialData(null, isLoggedIn)
                        }
                    )
            })
            // An outdated app version ends the boot with an update prompt instead of an error
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is InvalidAppVersionException -> Single.just(
                        InitialData(
                            InitialData.AppUpdate(true, throwable.version),
                            false
                        )
                    )
                    else -> Single.error<InitialData>(throwable)
                }
            }
    }

    // Reads all locally stored accident statements. This joins updateAll's merge, so a failure
    // here fails boot.
    private fun updateAccidentStatements() = localAccidentStatementRepository.getAll()

    // Clears the local trips-and-benefits store on every run of updateAll.
    private fun updateBenefits() = localTripsAndBenefitsRepository.clear()

    private fun updateConfigData() = localConfigRepository.update()

    // All six updates start together, and none waits for another. The merged Completable completes
    // after every one completes and fails on the first error, which then fails loadInitialData.
    private fun updateAll(): Completable {
        return Completable.mergeArray(
            updateCopyResources(),
            updateServiceTypes(),
            updateCategories(),
            updateAccidentStatements(),
            updateConfigData(),
            updateBenefits()
        )
    }

    // Uses the remote session repository. For a logged-in session, fetchUserData must complete
    // before true is emitted, and a failure there fails boot. Otherwise false is emitted without
    // fetching.
    private fun loadUserSessionDataWhenExistingSession(): Single<Boolean> {
        return sessionRepository.getSession()
            .flatMap { sessionEntity ->
                if (sessionEntity.isLoggedIn()) {
                    fetchUserData().andThen(Single.just(true))
                } else {
                    Single.just(false)
                }
            }
    }

    // Persists the walkthrough state locally, and getLocalWalkthroughState reads it back.
    fun saveWalkthroughState(): Completable = localAccountRepository.saveWalkthroughState()

    // User types that report isExisting never get the news walkthrough, and any other type gets
    // the locally stored state.
    fun checkNewsWalkthroughState(): Single<Boolean> = getUserType2().flatMap { userType ->
        when {
            userType.isExisting() -> Single.just(false)
            else -> localAccountRepository.getNewsWalkthroughState()
        }
    }

    fun getLocalWalkthroughState(): Single<Boolean> = localAccountRepository.getWalkthroughState()
}
