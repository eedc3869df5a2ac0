/*
 * Drives the landing page screen by turning each user intent into a stream of view states, which
 * the base presenter passes to the view's render method. The load intent first checks the session.
 * For a signed-in user it gathers eight independent sources into one DataReceived state that holds
 * an ordered list of sections. Otherwise it builds a reduced state for a user without a valid
 * session. The other intents each run one remote action and report it as a loading state followed
 * by a success or error state. The categories holder is shared state written during both loads,
 * and the banner update reads the current view state and expects it to be DataReceived.
 */
package pt.raldalix.vvmultiservices.ui.landing_page.fragments

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function8

import java.util.Optional

import consumptionmappers.ConsumptionChartMapper

import dates.getCurrentDate
import dates.portugalZoneId
import dates.startOfDay
import dates.toLocalDateTime
import dates.toMillis

import extractmappers.ExtractsMapper
import extracts.ExtractsResult

import favoritemappers.FavoriteServiceMapper
import favorites.FavoriteUpdate
import favoritesections.FavoritesSectionMapper

import filters.wrapFilter

import holders.ExtractsHolder

import inspectionmappers.VehicleInspectionMapper
import inspections.VehicleInspection

import mappers.BannerMapper
import mappers.CategoriesHolder
import mappers.CategoriesMapper
import mappers.ConsumptionMapper
import mappers.ServicesListMapper
import mappers.ServicesMapper

import messages.MessagesFilter

import optionals.orNull

import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.adobe.AdobeInteractor
import pt.raldalix.domain.interactors.banners.BannersInteractor
import pt.raldalix.domain.interactors.consumptions.ConsumptionInteractor
import pt.raldalix.domain.interactors.customer_care.CustomerCareInteractor
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.extracts.ExtractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.interactors.traffic_cameras.TrafficCamerasInteractor
import pt.raldalix.domain.interactors.vehicle.VehiclesInteractor
import pt.raldalix.vvmultiservices.extensions.consumeError
import pt.raldalix.vvmultiservices.extensions.consumeSingleError
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption.models.ConsumptionChart
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models.ExtractFilterData
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCameras
import pt.raldalix.vvmultiservices.ui.services.models.ConsumptionData
import pt.raldalix.vvmultiservices.utils.VVUtils

import sections.BannerSection
import sections.CategoriesList
import sections.FavoritesSection
import sections.Section
import sections.ServiceList

import remoteconfig.RemoteConfigInteractor

import trafficmappers.TrafficCamerasServiceMapper

import landing.LandingPageFragmentIntent
import landing.LandingPageFragmentViewState

import pt.talrezo.echarging.linkbeyond.models.EChargingOnGoingServices

class LandingPageFragmentPresenter(
    private val accountInteractor: AccountInteractor,
    private val customerCareInteractor: CustomerCareInteractor,
    private val servicesInteractor: ServicesInteractor,
    private val sessionInteractor: SessionInteractor,
    private val eChargingInteractor: EChargingInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val trafficCamerasInteractor: TrafficCamerasInteractor,
    private val mobilityInteractor: MobilityInteractor,
    private val extractInteractor: ExtractInteractor,
    private val consumptionInteractor: ConsumptionInteractor,
    private val bannersInteractor: BannersInteractor,
    private val adobeInteractor: AdobeInteractor
) : BaseVVMultiservicesPresenter<LandingPageFragmentIntent, LandingPageFragmentViewState>() {

    /**
     * Each intent stream uses switchMap, so a new intent of the same kind cancels the work still
     * running for the previous one. Different intents run side by side because their streams are
     * merged.
     */
    override fun bindIntents() {
        subscribeViewState(
            Observable.mergeArray(
                intent(LandingPageFragmentIntent::loadIntent)
                    .switchMap { startInitialLoading() },
                intent(LandingPageFragmentIntent::deleteVehicleInspectionIntent)
                    .switchMap { deleteVehicleInspection(it) },
                intent(LandingPageFragmentIntent::removeTrafficCameraIntent)
                    .switchMap { removeTrafficCamera(it) },
                intent(LandingPageFragmentIntent::reorderTrafficCamerasIntent)
                    .switchMap { reorderTrafficCameras(it) },
                intent(LandingPageFragmentIntent::editServiceFavoriteIntent)
                    .switchMap { editFavorite(it) },
                intent(LandingPageFragmentIntent::checkEChargingValidUserIntent)
                    .switchMap { checkEChargingValidUser(it) },
                intent(LandingPageFragmentIntent::updateBannerIntent)
                    .switchMap { updateBanner() }
            ),
            LandingPageFragmentIntent::render
        )
    }

    /**
     * Reports DataReceived to the base presenter as the data state class. DataReceived is the
     * state built by the initial load and copied by updateBanner.
     */
    override fun getDataStateClass() = LandingPageFragmentViewState.DataReceived::class.java

    /**
     * Filled with categories during both the signed-in and the invalid-user loads, and asked to
     * map the service list in the invalid-user case.
     */
    private val categoriesHolder = CategoriesHolder()
    /**
     * Passed to the e-charging interactor when the active services are fetched.
     */
    private val extractsHolder = ExtractsHolder()
    private val servicesMapper = ServicesMapper()
    private val consumptionMapper = ConsumptionMapper()

    /**
     * Filter used for the extracts query during loading. It can be read from outside but only
     * replaced inside this presenter.
     */
    var extractFilterData = ExtractFilterData()
        private set

    private fun startInitialLoading(): Observable<LandingPageFragmentViewState> {
        // onErrorReturnItem(false) turns any error that reaches it into false, so a failed session
        // check leads to the invalid-user path rather than a failure state.
        val validSession = sessionInteractor.sessionToken
            .consumeSingleError()
            .onErrorReturnItem(false)

        // True runs the full load for a signed-in user and false builds the reduced invalidUser
        // state. The cast below lets both branches share one stream type.
        val loadDataWhenValidSession = validSession.flatMapObservable { validUserSession ->
            return@flatMapObservable if (validUserSession) {
                val commercialInfoEmail = accountInteractor.commercialInfoEmail
                val pendingMessages =
                    customerCareInteractor.getMessagesCounter(wrapFilter(MessagesFilter(), true))
                // From the start of the current month until now
                val consumptionChart = consumptionInteractor.getConsumptionsChart(
                    ConsumptionChartMapper,
                    getCurrentDate().toLocalDateTime(portugalZoneId).startOfDay()
                        .withDayOfMonth(1)
                        .toMillis(),
                    getCurrentDate().toLocalDateTime(portugalZoneId)
                        .toMillis()
                )
                // The consumption chart above is computed in the Portugal zone. Taking the start
                // of day and then day 1 gives midnight on the first of the month, so at 14:30 on
                // day 15 the range runs from the 1st at 00:00 to day 15 at 14:30. The extracts use
                // the filter value current at load time.
                val extracts = fetchExtracts(extractFilterData)
                val favorites = servicesInteractor.getFavoritesSection(FavoritesSectionMapper)
                val activeServices =
                    eChargingInteractor.getActiveServicesWithLocationUpdated(extractsHolder)
                val categories = servicesInteractor.getCategoriesList(CategoriesMapper)
                // Only the banner has an error fallback: a failed banner request becomes an empty
                // Optional, while a failure in any other source fails the whole zip.
                val banner = bannersInteractor.getBanner(BannerMapper)
                    .onErrorReturnItem(Optional.empty())

                // zip waits for all eight sources to emit once, then combines them. The lambda
                // parameters must stay in the same order as the sources listed above, and the
                // value from commercialInfoEmail is the one placed in the state's first field.
                Single.zip(
                    commercialInfoEmail, pendingMessages, consumptionChart, extracts, favorites,
                    activeServices, categories, banner,

                    Function8 { userFirstName: String,
                                numberOfUnreadMessages: Int,
                                consumption: List<ConsumptionChart>,
                                extractResult: ExtractsResult,
                                favorites: FavoritesSection,
                                activeServices: List<EChargingOnGoingServices>,
                                eChargingCategory: CategoriesList,
                                banner: Optional<BannerSection> ->

                        categoriesHolder.setCategories(eChargingCategory)

                        // The section list keeps insertion order: the banner when present, active
                        // e-charging services only when that list is not empty, the consumption
                        // summary, then the first favorites section. For example, no banner and no
                        // active services gives just consumption and favorites.
                        val sections = mutableListOf<Section>()
                        banner.ifPresent { sections.add(it) }
                        if (activeServices.isNotEmpty()) {
                            sections.add(servicesMapper.mapActiveServices(activeServices))
                        }
                        sections.add(
                            consumptionMapper.mapConsumption(
                                buildConsumptionData(
                                    consumption,
                                    extractResult
                                )
                            )
                        )
                        // first() throws when the favorites section list is empty, which fails the
                        // whole load.
                        sections.add(
                            favorites.sections.first()
                        )

                        // The remote config is read at the moment the combined result is built.
                        LandingPageFragmentViewState.DataReceived(
                            userFirstName,
                            numberOfUnreadMessages,
                            FavoritesSection(sections),
                            remoteConfigInteractor.getLandingPageConfig()
                        )
                    }
                ).toObservable()
            } else {
                invalidUser()
            }
        }
            .cast(LandingPageFragmentViewState::class.java)
        // Prepends the Loading state and hands the Failure state to the base helper. Any error
        // that still escapes becomes a StartInitialLoadingError state, so the stream ends with a
        // state instead of an error.
        return startWithLoading(
            loadDataWhenValidSession,
            LandingPageFragmentViewState.Loading,
            LandingPageFragmentViewState.Failure
        )
            .consumeError()
            .onErrorResumeNext { error: Throwable ->
                Observable.just(
                    LandingPageFragmentViewState.StartInitialLoadingError(
                        error
                    )
                )
            }
    }

    //queries ----------------
    private fun fetchExtracts(filterData: ExtractFilterData): Single<ExtractsResult> {
        // Passes the filter's dates and its service, vehicle and type filters straight through to
        // the interactor.
        return extractInteractor.getExtracts(
            ExtractsMapper(),
            filterData.startDate, filterData.endDate, filterData.serviceFilter,
            filterData.vehicleFilter, filterData.typeFilter
        )
    }

    /**
     * Builds the state for a user without a valid session from the FAQ URL, the full services list
     * and the categories. Any one of these failing fails the zip and so the load.
     */
    private fun invalidUser(): Observable<LandingPageFragmentViewState> {
        return Single.zip(
            accountInteractor.faqsUrl,
            servicesInteractor.getServicesList(ServicesListMapper),
            servicesInteractor.getCategoriesList(CategoriesMapper),
            Function3 { url: String, serviceList: ServiceList, categories: CategoriesList ->
                categoriesHolder.setCategories(categories)
                // Both holder calls run before mapServices, so the holder has the new categories
                // and the invalid-user flag when it maps the list.
                categoriesHolder.setInvalidUser(true)
                LandingPageFragmentViewState.InvalidUserLoaded(
                    url,
                    categoriesHolder.mapServices(serviceList)
                )
            }
        ).toObservable()
            .cast(LandingPageFragmentViewState::class.java)
    }

    /**
     * Emits RemoveTrafficCameraLoading first, then Success, or Error if the removal fails.
     * onErrorReturn sits after startWith, so the loading state is still seen before the error.
     */
    private fun removeTrafficCamera(cameraId: String): Observable<LandingPageFragmentViewState> {
        return trafficCamerasInteractor.removeTrafficCamera(cameraId)
            .map { LandingPageFragmentViewState.RemoveTrafficCameraSuccess }
            .toObservable()
            .cast(LandingPageFragmentViewState::class.java)
            .startWith(LandingPageFragmentViewState.RemoveTrafficCameraLoading)
            .onErrorReturn { LandingPageFragmentViewState.RemoveTrafficCameraError(it) }
    }

    /**
     * Saves the reordered cameras by writing them back as one favorite service. Success is emitted
     * only after the Completable finishes.
     */
    private fun reorderTrafficCameras(cameras: TrafficCameras): Observable<LandingPageFragmentViewState> {
        return trafficCamerasInteractor.addFavoriteService(
            TrafficCamerasServiceMapper.toNonEncryptedService(cameras)
        )
            .andThen(Observable.just(LandingPageFragmentViewState.ReorderTrafficCamerasSuccess))
            .cast(LandingPageFragmentViewState::class.java)
            .startWith(LandingPageFragmentViewState.ReorderTrafficCamerasLoading)
            .onErrorReturn { LandingPageFragmentViewState.ReorderTrafficCamerasError(it) }
    }

    /**
     * Summarises the consumption chart and the extracts as text for the consumption section. Empty
     * inputs keep the defaults below.
     */
    private fun buildConsumptionData(
        chart: List<ConsumptionChart>,
        extracts: ExtractsResult
    ): ConsumptionData {
        // Defaults are consumption "0.00", empty extract texts and no "show all". They stay when
        // the chart list or the extract items are null or empty.
        var consumption = "0.00"
        var lastExtract = ""
        var numberOfExtracts = ""
        var showAllExtract = false

        // consumption
        chart.firstOrNull()?.let {
            // Only the first chart is used. Its item values are added and the total turned to
            // text, so values 2 and 3 give the text of 5 in the values' number type.
            consumption = it.items.map { it.value }.sum().toString()
        }

        // extract
        if (!extracts.items.isNullOrEmpty()) {
            // Holds the sum of each item's amount, not the number of items: amounts 10 and 5 give
            // the text of 15.
            numberOfExtracts = extracts.items.map { it.amount }.sum().toString()
            // The first item's date is shown as the last extract, so the result depends on the
            // order in which the items arrive.
            lastExtract = VVUtils.formatDate(extracts.items.first().date)
            // Two or more items turn on the "show all" option; a single item leaves it off.
            showAllExtract = extracts.items.size > 1
        }

        return ConsumptionData(
            consumption,
            numberOfExtracts, lastExtract, showAllExtract
        )
    }

    /**
     * Adds or removes one favorite service depending on the update's flag, then reports which of
     * the two was done.
     */
    private fun editFavorite(favorite: FavoriteUpdate): Observable<LandingPageFragmentViewState> {
        var addToFavorites: Completable
        // Compared with true, so a null flag counts as a removal.
        if (favorite.addToFavorites == true) {
            addToFavorites =
                servicesInteractor.addServiceToFavorites(FavoriteServiceMapper.toNonEncryptedService(favorite))
        } else {
            addToFavorites =
                servicesInteractor.removeServiceFromFavorites(FavoriteServiceMapper.toNonEncryptedService(favorite))
        }
        // FavoriteUpdated is emitted only after the add or remove completes, using the same flag
        // test as above. EditFavoriteLoading comes first, and any failure becomes
        // EditFavoriteError.
        return addToFavorites.andThen(
            Observable.just(
                LandingPageFragmentViewState.FavoriteUpdated(
                    favorite.addToFavorites == true
                )
            )
        )
            .cast(LandingPageFragmentViewState::class.java)
            .startWith(LandingPageFragmentViewState.EditFavoriteLoading)
            .onErrorReturn { LandingPageFragmentViewState.EditFavoriteError(it) }
    }

    /**
     * Asks whether the mobility service is enabled and returns that status together with the given
     * e-charging info, preceded by a loading state.
     */
    private fun checkEChargingValidUser(info: EChargingGenericInfo): Observable<LandingPageFragmentViewState> {
        return mobilityInteractor.isServiceEnabled()
            .map { eChargingStatus ->
                LandingPageFragmentViewState.EChargingValidUser(
                    info, eChargingStatus
                )
            }
            .toObservable()
            .cast(LandingPageFragmentViewState::class.java)
            .startWith(LandingPageFragmentViewState.EChargingValidUserLoading)
            .onErrorReturn { LandingPageFragmentViewState.EChargingValidUserError(it) }

    }

    /**
     * Maps the inspection to a delete request. Success is emitted after the delete completes, and
     * errors become DeleteVehicleInspectionError.
     */
    private fun deleteVehicleInspection(inspection: VehicleInspection): Observable<LandingPageFragmentViewState> {
        return vehiclesInteractor.deleteInspection(VehicleInspectionMapper.toRequest(inspection))
            .andThen(Observable.just(LandingPageFragmentViewState.DeleteVehicleInspectionSuccess))
            .cast(LandingPageFragmentViewState::class.java)
            .startWith(LandingPageFragmentViewState.DeleteVehicleInspectionLoading)
            .onErrorReturn { LandingPageFragmentViewState.DeleteVehicleInspectionError(it) }
    }

    /**
     * Replaces the banner info in the current DataReceived state with the account target banner,
     * marked as coming from the account. No loading state is emitted, and any error, including a
     * failed cast below, ends the stream without emitting anything.
     */
    private fun updateBanner(): Observable<LandingPageFragmentViewState> {
        return adobeInteractor.getAccountTargetBanner()
            .map {
                // The cast throws when the current view state is not DataReceived. An empty banner
                // result is passed on as null through orNull.
                with(currentViewState() as LandingPageFragmentViewState.DataReceived) {
                    copy(
                        bannerInfo = bannerInfo.copy(
                            fromAccount = true,
                            it.orNull()
                        )
                    )
                }
            }
            .toObservable()
            .cast(LandingPageFragmentViewState::class.java)
            .onErrorResumeNext(Observable.empty<LandingPageFragmentViewState>())
    }
}
