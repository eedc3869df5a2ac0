/*
 * Builds service data for the app's screens from local service-type and category storage, remote
 * service endpoints, user location, account, session, vehicle and e-charging state, and hands each
 * assembled entity to a caller-supplied Mapper that produces the caller's model. The central path
 * is getServiceTypeDetailsById. It gathers the user id, user type, stored type and vehicles, then
 * a second group of per-user flags, and passes them all to mapServiceTypeDetails, whose pure
 * helpers decide lock, availability, restrictions, description and badge per ServiceTypeEnum.
 * getFavoritesSection turns each stored favorite into a ServiceModel and, for some types, adds
 * stations, cameras, inspections or incidents. Favorite edits are keyed by the user id from
 * accountInteractor, with position calls paired to each add, remove or reorder.
 */
package pt.raldalix.domain.interactors.services

import badges.EChargingStatusBadge
import brisa.BrisaRepository
import categories.CategoryList
import contextual.ContextualDataEntity
import contextualactions.ContextualActionsResponse
import controlauto.ControlAutoRepository
import echarging.ChargingStationRequest
import echarging.EChargingLocationDetails
import echarging.EChargingStationInfo
import echarging.FavoriteEChargingEntity
import favorites.EditFavoriteEntity
import favorites.FavoriteServicesSettings
import favoriteservices.FavoriteServiceEntity
import geocoding.GeocodingRepository
import localservices.LocalServicesRepository
import locations.Location2
import mappers.Mapper
import mobility.DeprecatedMobilityRepository
import pg.a_2
import pg.o_2
import pg.v_2
import preferences.ServiceTypeAlias
import routes.RouteCalculatorRepository
import servicedetails.ServiceDetailsEntity
import servicemodels.GenericServicesResponse
import servicemodels.ServiceModel
import servicemodels.ServiceSearchItemEntity
import servicesremote.ServicesRepository
import servicetypes.ServiceColorsEntity
import servicetypes.ServiceRestrictionsEntity
import servicetypes.ServiceType
import servicetypes.ServiceTypeList
import strings.StringRepository
import trafficalerts.TrafficAlertRequest
import trafficalerts.TrafficAlertSettings
import urls.UrlRepository
import userlocation.UserLocationRepository
import userpreferences.UserPreferencesRepository
import utils.UtilsRepository
import vehicles.LocalVehicleRepository
import vvm.VVMVehicleRequestEntity
import vvm.VVMVehiclesEntity
import pt.raldalix.domain.deprecated.repositories.mobility.enums.EChargingStatus
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.geocoding.error.InvalidQueryException
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.interactors.services.errors.NoCategoriesFoundException
import pt.raldalix.domain.interactors.services.errors.NoServiceFoundException
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.interactors.user.errors.NoLoyaltyUserException
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import kotlin.Pair
import kotlin.Triple
import kotlin.collections.h_2

/**
 * Holds no mutable state of its own, only private injected repositories and interactors, so every
 * result depends on their current data. Public methods that take a MAPPER build an entity here and
 * leave its conversion to the caller's Mapper.
 */
class ServicesInteractor(
    private val servicesRepository: ServicesRepository,
    private val userLocationRepository: UserLocationRepository,
    private val localServicesRepository: LocalServicesRepository,
    private val geocodingRepository: GeocodingRepository,
    private val stringRepository: StringRepository,
    private val controlAutoRepository: ControlAutoRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val routeCalculatorRepository: RouteCalculatorRepository,
    private val brisaRepository: BrisaRepository,
    private val deprecatedMobilityRepository: DeprecatedMobilityRepository,
    private val localVehicleRepository: LocalVehicleRepository,
    private val sessionInteractor: SessionInteractor,
    private val urlRepository: UrlRepository,
    private val accountInteractor: AccountInteractor,
    private val mobilityInteractor: MobilityInteractor,
    private val utilsRepository: UtilsRepository,
    private val eChargingInteractor: EChargingInteractor
) {
    /**
     * Assembles a per-user ServiceType for one id. The first lambda packs user id, user type,
     * stored type and vehicles into Triple(Pair(userId, userType), serviceType, vehicles). The k
     * lambda then builds nine more values from those and passes everything to
     * mapServiceTypeDetails. The final u lambda ignores its argument and returns
     * v_2.h(NoServiceFoundException()).
     */
    private fun getServiceTypeDetailsById(
        serviceId: Int,
        deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity
    ): v_2<ServiceType> {
        return v_2.G(
            accountInteractor.getUserId(),
            accountInteractor.getUserType(),
            localServicesRepository.getServiceTypeById(serviceId),
            isVisitor().k { visitor ->
                if (visitor) {
                    // Visitors get an empty VVMVehiclesEntity built here, so getVehicles is not
                    // called for them, and every later vehicle check in this method works on that
                    // empty entity.
                    v_2.r(VVMVehiclesEntity())
                } else {
                    // Non-visitors have their vehicles requested with the caller's
                    // deprecatedVVMVehicleRequestEntity, which is the only use of that parameter
                    // in this method.
                    deprecatedMobilityRepository.getVehicles(deprecatedVVMVehicleRequestEntity)
                }
            }
        ) { userId, userType, serviceType, vehicles ->
            Triple(Pair(userId, userType), serviceType, vehicles)
        }
            .k { (user, serviceType, vehicles) ->
                val (userId, userType) = user
                // externalUrl decides below whether an authenticated URL is requested at all.
                val serviceUrl = serviceType.externalUrl
                // The lambda's parameters follow the argument order here one for one, so a new
                // source must be inserted at the same position in both the argument list and the
                // lambda.
                v_2.B(
                    localServicesRepository.isFavoriteService(serviceId, userId),
                    hasVVMVehicles(vehicles),
                    hasVehicles(),
                    hasLoyaltyIsReactivatePair(),
                    accountInteractor.getServiceLoginMessage(),
                    if (serviceUrl.isNullOrEmpty()) {
                        // A null or empty externalUrl skips getAuthenticatedUrl, and a null one is
                        // replaced by an empty string so the lambda always receives a non-null
                        // String.
                        v_2.r(serviceUrl ?: "")
                    } else {
                        // Only a non-empty URL reaches getAuthenticatedUrl.
                        accountInteractor.getAuthenticatedUrl(serviceUrl)
                    },
                    if (isEChargingService(serviceType)) {
                        // The e-charging status is requested only when isEChargingService finds
                        // the E_CHARGING enum for this type.
                        mobilityInteractor.getEChargingStatus(vehicles)
                    } else {
                        // Other types get NOT_LOGGED. getServiceTypeBadge returns null for every
                        // non-E_CHARGING type, so this value never becomes a badge.
                        v_2.r(EChargingStatus.NOT_LOGGED)
                    },
                    mobilityInteractor.hasEChargingCard(vehicles),
                    accountInteractor.hasVVMAccount()
                ) { isFavorite, hasVVMVehicles, hasVehicles, loyaltyPair, loginMessage, url, eChargingStatus,
                    hasEChargingCard, hasVVMAccount ->
                    mapServiceTypeDetails(
                        serviceType, isFavorite, userType, hasVVMVehicles, hasVehicles, loyaltyPair, loginMessage,
                        url, hasEChargingCard, eChargingStatus, hasVVMAccount, hasVehicles
                    )
                }
                    .s { details -> details }
            }
            .u { v_2.h<ServiceType>(NoServiceFoundException()) }
    }

    private fun hasVVMVehicles(vehicles: VVMVehiclesEntity): v_2<Boolean> =
        deprecatedMobilityRepository.hasVVMVehicles(vehicles)

    /**
     * The lambda given to e is a Pair of true and null. The u lambda maps its error argument to
     * false plus whether that error is a NoLoyaltyUserException. For example, a
     * NoLoyaltyUserException gives (false, true) and any other error gives (false, false).
     */
    private fun hasLoyaltyIsReactivatePair(): v_2<Pair<Boolean, Boolean?>> {
        return sessionInteractor.isLoyaltyUser()
            .e(v_2.r(Pair<Boolean, Boolean?>(true, null)))
            .u { error ->
                v_2.r(Pair<Boolean, Boolean?>(false, error is NoLoyaltyUserException))
            }
    }

    /**
     * For each favorite station, fetches its EChargingStationInfo and the user's saved position
     * for it, and copies that position into the info. The infos are appended to a fresh ArrayList
     * passed to s0, and the favorite is then copied once with that list as eChargingStations.
     */
    private fun addEChargingInfo(
        favoriteService: ServiceModel,
        stations: List<FavoriteEChargingEntity>,
        userId: String
    ): o_2<ServiceModel> {
        return o_2.b0(stations)
            .O { station ->
                o_2.N0(
                    eChargingInteractor.getStationInfo(station.latitude, station.longitude, station.stationId)
                        .z(),
                    getEChargingPosition(
                        ChargingStationRequest(false, station.stationId, station.latitude, station.longitude),
                        userId
                    )
                ) { stationInfo, position ->
                    stationInfo.copy(position = position)
                }
            }
            .s0<MutableList<EChargingStationInfo>>(ArrayList()) { stationsInfo, stationInfo ->
                stationsInfo.apply { add(stationInfo) }
            }
            .n { stationsInfo ->
                o_2.b0(listOf(favoriteService.copy(eChargingStations = stationsInfo)))
            }
    }

    /**
     * Copies the favorite with the incidents from brisaRepository. Only the incidents field
     * changes, and emptyList() is the value passed to w.
     */
    private fun addIncidentsList(favoriteService: ServiceModel): o_2<ServiceModel> {
        return brisaRepository.getIncidents()
            .w(emptyList())
            .z()
            .f0 { incidents ->
                favoriteService.copy(incidents = incidents)
            }
    }

    /**
     * Reads the stored traffic-camera preferences first, because addTrafficCamerasInfo writes that
     * ServiceTypeAlias into the favorite together with the camera position.
     */
    private fun addTrafficCameras(favoriteService: ServiceModel): o_2<ServiceModel> {
        return userPreferencesRepository.getTrafficCameraPreferences()
            .n {
                addTrafficCamerasInfo(favoriteService, it)
            }
    }

    /**
     * Looks up the TRAFFIC_CAMERA service type only for its id, reads the saved camera position
     * for that id, and copies both the alias and the position into the favorite.
     */
    private fun addTrafficCamerasInfo(favoriteService: ServiceModel, serviceTypeAlias: ServiceTypeAlias): o_2<ServiceModel> {
        return getServiceTypeStatus(ServiceTypeEnum.TRAFFIC_CAMERA.type)
            .z()
            .O { cameraServiceType ->
                getFavoriteCameraPosition(cameraServiceType.id)
                    .f0 { position ->
                        favoriteService.copy(trafficCameras = serviceTypeAlias, trafficCameraPosition = position)
                    }
            }
    }

    /**
     * Builds the base ServiceModel for a favorite from its optional service type and category.
     * Missing text fields become empty strings and missing category colours become "#000000". A
     * null serviceType turns the id into the string "null", because Kotlin's toString on a null
     * receiver returns that.
     */
    private fun buildSessionEntity(favoriteService: FavoriteServiceEntity): ServiceModel {
        val serviceType = favoriteService.serviceType
        val category = favoriteService.category
        // Arguments are positional, so a new ServiceModel field must be inserted at its matching
        // place. The position comes from the favorite entity, and the last two arguments come from
        // categoryName and the category id.
        return ServiceModel(
            serviceType?.id.toString(),
            serviceType?.name ?: "",
            serviceType?.icon?.url ?: "",
            "#ffffff",
            category?.textColor ?: "#000000",
            category?.backgroundColor ?: "#000000",
            45,
            serviceType?.type ?: "",
            null,
            favoriteService.position,
            serviceType?.categoryName,
            category?.id
        )
    }

    /**
     * Maps each stored service type to its id in repository order; for example, types with ids 3
     * and 7 give [3, 7]. emptyList() is the value passed to w.
     */
    fun getDefaultMapFilters(): v_2<List<Int>> {
        return v_2.I(
            localServicesRepository.getServiceTypes(),
            localServicesRepository.getCategories()
        ) { serviceTypes, _ -> serviceTypes.map { it.id } }
            .w(emptyList())
    }

    /**
     * Copies the current user location into the details entity before mapping. The mapper receives
     * a new entity with userLocation set, and copy leaves the caller's instance as it was.
     */
    fun <MODEL, MAPPER : Mapper<ServiceDetailsEntity, MODEL>> getDistanceToLocation(mapper: MAPPER, serviceDetailsEntity: ServiceDetailsEntity): v_2<MODEL> {
        return userLocationRepository.getUserLocation()
            .s { userLocation ->
                serviceDetailsEntity.copy(userLocation = userLocation)
            }
            .s { mapper.convertEntityToModel(it) }
    }

    /**
     * Pairs all stored service types with all stored categories. The mapper overload of the same
     * name reuses this list.
     */
    fun getServicesList(): v_2<ServiceTypeList> {
        return v_2.I(
            localServicesRepository.getServiceTypes(),
            localServicesRepository.getCategories()
        ) { serviceTypes, categories ->
            ServiceTypeList(serviceTypes, categories)
        }
    }

    /**
     * Builds EChargingLocationDetails from the fully per-user ServiceType (lock, badge, URL and so
     * on) plus all categories, and stores the given serviceId alongside them.
     */
    fun <MODEL, MAPPER : Mapper<EChargingLocationDetails, MODEL>> getEChargingLocationDetails(mapper: MAPPER, serviceId: Int, deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity): v_2<MODEL> {
        return v_2.I(
            getServiceTypeDetailsById(serviceId, deprecatedVVMVehicleRequestEntity),
            localServicesRepository.getCategories()
        ) { serviceType, categories -> EChargingLocationDetails(serviceId, serviceType, categories) }
            .s { details -> details }
            .s {
                mapper.convertEntityToModel(it)
            }
    }

    /**
     * Loads only the types of one category together with that category's entry. The u lambda
     * ignores its argument and returns NoServiceFoundException.
     */
    fun <MODEL, MAPPER : Mapper<ServiceTypeList, MODEL>> getServicesListByCategory(mapper: MAPPER, categoryId: Int): v_2<MODEL> {
        return v_2.I(
            localServicesRepository.getServiceTypesByCategory(categoryId),
            localServicesRepository.getCategoryById(categoryId)
        ) { serviceTypes, categories ->
            ServiceTypeList(serviceTypes, categories)
        }
            .s {
                mapper.convertEntityToModel(it)
            }
            .u {
                v_2.h<MODEL>(NoServiceFoundException())
            }
    }

    fun <MODEL, MAPPER : Mapper<ServiceTypeList, MODEL>> getServicesList(mapper: MAPPER): v_2<MODEL> {
        return getServicesList()
            .s {
                mapper.convertEntityToModel(it)
            }
            .u {
                v_2.h<MODEL>(NoServiceFoundException())
            }
    }

    /**
     * Builds a ServiceDetailsEntity from the per-user service type, the remote location and all
     * categories. serviceTypeId serves both as the id for the type details and as the type filter
     * for the location lookup.
     */
    fun <MODEL, MAPPER : Mapper<ServiceDetailsEntity, MODEL>> getLocationDetails(mapper: MAPPER, locationId: Int, serviceTypeId: Int, deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity): v_2<MODEL> {
        return v_2.H(
            getServiceTypeDetailsById(serviceTypeId, deprecatedVVMVehicleRequestEntity),
            getLocationDetails(locationId, serviceTypeId),
            localServicesRepository.getCategories()
        ) { serviceType, location, categories ->
            ServiceDetailsEntity(serviceType, location, categories)
        }
            .s { details -> details }
            .s {
                mapper.convertEntityToModel(it)
            }
    }

    /**
     * Compares the stored user type with VISITOR, and true is the value passed to w.
     * getServiceTypeDetailsById uses this result to decide whether to request vehicles.
     */
    fun isVisitor(): v_2<Boolean> = accountInteractor.getUserType()
        .s { it == UserTypeEntity.VISITOR }
        .w(true)

    /**
     * Validates the query and searches remote locations with the value the validator yields. The u
     * lambda returns stored location history for an InvalidQueryException and wraps any other
     * argument in v_2.h. Whichever list results is then mapped with withDistanceFrom the current
     * user location.
     */
    fun getLocations(query: String): v_2<List<Location2>> {
        return utilsRepository.validateQuery(query)
            .k {
                servicesRepository.searchLocations(it)
            }
            .u {
                // For example, a query rejected with InvalidQueryException shows history, while
                // any other exception is rewrapped as it was.
                if (it is InvalidQueryException) {
                    localServicesRepository.getLocationHistory()
                        .s { locations -> locations }
                } else {
                    v_2.h<List<Location2>>(it)
                }
            }
            .k { locations ->
                userLocationRepository.getUserLocation()
                    .s { userLocation -> locations.map { location -> location.withDistanceFrom(userLocation) } }
            }
    }

    /**
     * Gathers contextual services for the route or nearby case, the address for the given
     * coordinates, the user's location and a title into a ContextualActionsResponse. The title
     * string is read from stringRepository during this call, by isOnRoute, not inside a lambda.
     */
    fun <MODEL, MAPPER : Mapper<ContextualActionsResponse, MODEL>> getServiceContextual(mapper: MAPPER, contextualData: ContextualDataEntity): v_2<MODEL> {
        return v_2.G(
            servicesRepository.getContextualServices(contextualData.isOnRoute),
            geocodingRepository.getAddress(contextualData.coordinates.latitude, contextualData.coordinates.longitude),
            userLocationRepository.getUserLocation(),
            v_2.r(if (contextualData.isOnRoute) stringRepository.getRouteTitle() else stringRepository.getNearbyTitle())
        ) { services, address, userLocation, title ->
            ContextualActionsResponse(services, address, userLocation, title)
        }
            .s { response -> response }
            .s {
                mapper.convertEntityToModel(it)
            }
            .u { v_2.h<MODEL>(NoServiceFoundException()) }
    }

    /**
     * Stores the chosen ids and the first-time marker. setMapFilterFirstTime() is called while
     * this chain is built, because Kotlin evaluates the argument to c before c itself runs.
     */
    fun saveMapFilters(serviceTypeIds: List<Int>): a_2 {
        return localServicesRepository.saveMapFilters(serviceTypeIds)
            .c(localServicesRepository.setMapFilterFirstTime())
    }

    /**
     * The returned model is converted from the input service itself, not from anything the
     * repository returns. convertEntityToModel runs while this method builds its result, as the
     * argument to e.
     */
    fun <MODEL, MAPPER : Mapper<ServiceSearchItemEntity, MODEL>> saveServiceTypeToHistoric(mapper: MAPPER, service: ServiceSearchItemEntity): v_2<MODEL> {
        return v_2.r(service)
            .l {
                localServicesRepository.saveServiceTypeToHistoric(service)
            }
            .e(v_2.r(mapper.convertEntityToModel(service)))
    }

    /**
     * Checks the favorite-camera widget alert for the current user id, and true is the value
     * passed to w. The e-charging variant below has the same shape.
     */
    fun checkIfFavoriteCameraWidgetAlertNeeded(): v_2<Boolean> = accountInteractor.getUserId()
        .k {
            localServicesRepository.checkIfFavoriteCameraWidgetAlertNeeded(it)
        }
        .w(true)

    fun checkIfFavoriteEChargingWidgetAlertNeeded(): v_2<Boolean> = accountInteractor.getUserId()
        .k {
            localServicesRepository.checkIfFavoriteEChargingWidgetAlertNeeded(it)
        }
        .w(true)

    fun <MODEL, MAPPER : Mapper<ServiceType, MODEL>> getServiceTypeByType(mapper: MAPPER, serviceType: String): v_2<MODEL> {
        return localServicesRepository.getServiceTypeByType(serviceType)
            .s { mapper.convertEntityToModel(it) }
            .u { v_2.h<MODEL>(NoServiceFoundException()) }
    }

    /**
     * Public overload that maps the same per-user ServiceType. Its NoServiceFoundException comes
     * from the u lambda in the private overload.
     */
    fun <MODEL, MAPPER : Mapper<ServiceType, MODEL>> getServiceTypeDetailsById(mapper: MAPPER, serviceId: Int, deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity): v_2<MODEL> {
        return getServiceTypeDetailsById(serviceId, deprecatedVVMVehicleRequestEntity)
            .s { mapper.convertEntityToModel(it) }
    }

    /**
     * Uses the caller's userType as given rather than reading it from the account. hasVehicles
     * comes from the local vehicle store.
     */
    fun <MODEL, MAPPER : Mapper<GenericServicesResponse, MODEL>> getAdditionalServicesList(mapper: MAPPER, userType: UserTypeEntity): v_2<MODEL> {
        return v_2.I(
            hasVehicles(),
            servicesRepository.getAdditionalServices()
        ) { hasVehicles, additionalServices ->
            GenericServicesResponse(hasVehicles, additionalServices, userType)
        }
            .s { mapper.convertEntityToModel(it) }
            .u { v_2.h<MODEL>(NoServiceFoundException()) }
    }

    /**
     * The only method here that produces NoCategoriesFoundException.
     */
    fun <MODEL, MAPPER : Mapper<CategoryList, MODEL>> getCategoriesList(mapper: MAPPER): v_2<MODEL> {
        return localServicesRepository.getCategories()
            .s { mapper.convertEntityToModel(it) }
            .u { v_2.h<MODEL>(NoCategoriesFoundException()) }
    }

    /**
     * A null restrictToVisitor or useLastLocation counts as false at each use. A valid query runs
     * the local searchServices with the original query string, unlike getLocations, which uses the
     * validator's value. The u lambda returns stored service history, filtered by the same two
     * flags, for an InvalidQueryException and wraps any other argument in v_2.h.
     */
    fun <MODEL, MAPPER : Mapper<List<ServiceSearchItemEntity>, MODEL>> getServicesFromQuery(mapper: MAPPER, query: String, restrictToVisitor: Boolean? = false, useLastLocation: Boolean? = false): v_2<MODEL> {
        return utilsRepository.validateQuery(query)
            .k {
                v_2.I(
                    localServicesRepository.searchServices(query, restrictToVisitor ?: false, useLastLocation ?: false),
                    localServicesRepository.getCategories()
                ) { servicesList, _ ->
                    servicesList
                }
            }
            .u {
                if (it is InvalidQueryException) {
                    localServicesRepository.getServicesHistory(restrictToVisitor ?: false, useLastLocation ?: false)
                        .s { servicesList -> servicesList }
                } else {
                    v_2.h<List<ServiceSearchItemEntity>>(it)
                }
            }
            .s { mapper.convertEntityToModel(it) }
    }

    /**
     * For the current user id, loads types, favorites and categories and keeps only the favorites.
     * Each favorite entity becomes a base model via buildSessionEntity and is then enriched by
     * type. The results are appended with addToList into one fresh ArrayList and wrapped in a
     * GenericServicesResponse for the mapper.
     */
    fun <MODEL, MAPPER : Mapper<GenericServicesResponse, MODEL>> getFavoritesSection(mapper: MAPPER): v_2<MODEL> {
        return accountInteractor.getUserId()
            .k { userId ->
                v_2.H(
                    localServicesRepository.getServiceTypes(),
                    localServicesRepository.getFavoriteServices(userId),
                    localServicesRepository.getCategories()
                ) { _, favoriteServices, _ -> favoriteServices }
                    .o { favoriteServices -> favoriteServices }
                    .O { favoriteServiceEntity ->
                        val favoriteService = buildSessionEntity(favoriteServiceEntity)
                        // The type is read from the entity rather than the built model, since the
                        // model holds an empty string where the entity's type is null.
                        val type = favoriteServiceEntity.serviceType?.type
                        // Order matters: the non-custom test comes first, so only custom types
                        // reach the specific branches. TOLL_CALCULATOR, STREET_PARKING,
                        // VV_TRANSPORTS and ADVANTAGE_VV are custom but match no branch, so they
                        // fall to else and stay as single unenriched models.
                        when {
                            !isCustomServiceType(type) -> o_2.b0(listOf(favoriteService))
                            // E_CHARGING favorites get the user's saved stations with their info
                            // and positions.
                            type == ServiceTypeEnum.E_CHARGING.type -> addEChargingList(favoriteService)
                            // TRAFFIC_CAMERA favorites get the camera preferences and the saved
                            // camera position.
                            type == ServiceTypeEnum.TRAFFIC_CAMERA.type -> addTrafficCameras(favoriteService)
                            // CONTROLAUTO favorites get the full inspections list.
                            type == ServiceTypeEnum.CONTROLAUTO.type -> addInspections(favoriteService)
                            // TRAFFIC_ALERT favorites get the incidents list.
                            type == ServiceTypeEnum.TRAFFIC_ALERT.type -> addIncidentsList(favoriteService)
                            else -> o_2.b0(listOf(favoriteService))
                        }
                    }
                    .s0<MutableList<ServiceModel>>(ArrayList()) { favorites, favoriteService ->
                        addToList(favorites, favoriteService)
                    }
                    .s { favorites -> mapper.convertEntityToModel(GenericServicesResponse(favorites)) }
            }
    }

    /**
     * Unlike isFavoriteService, this reads ids without any user id.
     */
    fun getFavoriteServiceIds(): v_2<List<Int>> = localServicesRepository.getFavoriteServiceIds()

    fun isFavoriteService(serviceId: Int): v_2<Boolean> {
        return accountInteractor.getUserId().k { userId ->
            localServicesRepository.isFavoriteService(serviceId, userId)
        }
    }

    fun setTrafficAlertSettings(request: TrafficAlertRequest): a_2 = servicesRepository.setTrafficAlertSettings(request)

    fun getFavoriteStatusOrFalse(): v_2<Boolean> {
        return localServicesRepository.getFavoriteStatus()
            .w(false)
    }

    /**
     * Pairs shiftFavoritePositions with the add, both for the user id from accountInteractor.
     * removeServiceFromFavorites pairs the other way round, with the removal first and
     * updateFavoritePositions second.
     */
    fun addServiceToFavorites(service: EditFavoriteEntity): a_2 = accountInteractor.getUserId().l { userId ->
        localServicesRepository
            .shiftFavoritePositions()
            .c(
                localServicesRepository.addServiceToFavorites(service, userId)
            )
    }

    fun removeServiceFromFavorites(service: EditFavoriteEntity): a_2 {
        return accountInteractor.getUserId().l { userId ->
            localServicesRepository.removeServiceFromFavorites(service, userId)
                .c(
                    localServicesRepository.updateFavoritePositions()
                )
        }
    }

    /**
     * Uses the DEFAULT type's colours when the given type is not stored. serviceTypeExists picks
     * which type string goes to getServiceTypeByType, so an unknown type loads DEFAULT instead.
     */
    fun <MODEL, MAPPER : Mapper<ServiceColorsEntity, MODEL>> getServiceColors(mapper: MAPPER, serviceType: String): v_2<MODEL> {
        return localServicesRepository.serviceTypeExists(serviceType)
            .k { serviceExists ->
                v_2.I(
                    localServicesRepository.getServiceTypeByType(if (serviceExists) serviceType else ServiceTypeEnum.DEFAULT.type),
                    localServicesRepository.getCategories()
                ) { serviceTypeDetails, categories ->
                    ServiceColorsEntity(serviceTypeDetails, categories)
                }.s { mapper.convertEntityToModel(it) }
            }
    }

    /**
     * Saves the location without a user id, unlike the service-favorite methods.
     */
    fun addLocationToFavorites(locationEntity: Location2): a_2 = localServicesRepository.saveLocation(locationEntity)

    fun setFavoriteCameraWidgetAlertStatus(): a_2 {
        return accountInteractor.getUserId().l {
            localServicesRepository.setFavoriteCameraWidgetAlertStatus(it)
        }
    }

    /**
     * Returns the stored ServiceType without the per-user mapping. addTrafficCamerasInfo uses it
     * only for the camera type id.
     */
    fun getServiceTypeStatus(serviceType: String): v_2<ServiceType> =
        localServicesRepository.getServiceTypeByType(serviceType)

    /**
     * Returns only the type string, and orEmpty turns a null type into an empty string.
     */
    fun getServiceTypeById(id: Int): v_2<String> {
        return localServicesRepository.getServiceTypeById(id)
            .s { it.type.orEmpty() }
    }

    fun setFavoriteEChargingWidgetAlertStatus(): a_2 =
        accountInteractor.getUserId().l {
            localServicesRepository.setFavoriteEChargingWidgetAlertStatus(it)
        }

    /**
     * Rewrites the user's favorites. removeAllServiceFromFavorites is the receiver of c, and the
     * argument is built from entries whose isFavorite is true, each passed to
     * updateFavoriteService for the same user. A null services list counts as empty. For example,
     * entries A, B and C with only A and C marked give updateFavoriteService calls for A and C.
     */
    fun updateFavoriteServicesOrder(serviceList: FavoriteServicesSettings): a_2 {
        return accountInteractor.getUserId().l { userId ->
            removeAllServiceFromFavorites().c(
                o_2.b0(
                    h_2.t0((serviceList.services ?: emptyList()).filter { it.isFavorite })
                )
                    .T { favoriteService ->
                        localServicesRepository.updateFavoriteService(favoriteService, userId)
                    }
            )
        }
    }

    fun <MODEL, MAPPER : Mapper<TrafficAlertSettings, MODEL>> getTrafficAlertSettings(mapper: MAPPER): v_2<MODEL> {
        return servicesRepository.getTrafficAlertSettings()
            .s { mapper.convertEntityToModel(it) }
    }

    /**
     * Converts inside the lambda given to H, so here the mapper runs in the same step as the three
     * lookups rather than afterwards.
     */
    fun <MODEL, MAPPER : Mapper<FavoriteServicesSettings, MODEL>> getFavoriteServicesSettingsInfo(mapper: MAPPER): v_2<MODEL> {
        return accountInteractor.getUserId()
            .k { userId ->
                v_2.H(
                    localServicesRepository.getServiceTypes(),
                    localServicesRepository.getFavoriteServicesSettings(userId),
                    localServicesRepository.getCategories()
                ) { serviceTypes, favoriteServices, categories ->
                    mapper.convertEntityToModel(FavoriteServicesSettings(serviceTypes, favoriteServices, categories))
                }
            }
    }

    /**
     * Fetches the user id again and uses it both for the station list and for each station's saved
     * position.
     */
    private fun addEChargingList(favoriteService: ServiceModel): o_2<ServiceModel> {
        return accountInteractor.getUserId()
            .n { userId ->
                localServicesRepository.getFavoriteEChargingStations(userId)
                    .n { stations -> addEChargingInfo(favoriteService, stations, userId) }
            }
    }

    /**
     * Copies the whole ControlAuto inspections list into the favorite.
     */
    private fun addInspections(favoriteService: ServiceModel): o_2<ServiceModel> {
        return controlAutoRepository.getInspections()
            .z()
            .f0 { inspections ->
                favoriteService.copy(inspections = inspections)
            }
    }

    /**
     * Reads this user's saved position for one station, using the request built in
     * addEChargingInfo.
     */
    private fun getEChargingPosition(request: ChargingStationRequest, userId: String): o_2<Int> {
        return localServicesRepository.getEChargingPosition(request, userId)
            .z()
            .O { position -> o_2.b0(listOf(position)) }
    }

    /**
     * The camera position is looked up by service type id alone, with no user id.
     */
    private fun getFavoriteCameraPosition(serviceTypeId: Int): o_2<Int> {
        return localServicesRepository.getFavoriteCameraPosition(serviceTypeId)
            .z()
            .O { position -> o_2.b0(listOf(position)) }
    }

    /**
     * Keeps only the location from the remote details response.
     */
    private fun getLocationDetails(locationId: Int, serviceTypeId: Int): v_2<Location2> {
        return servicesRepository.getLocationDetails(locationId, serviceTypeId)
            .s { details -> details.location }
    }

    private fun hasVehicles(): v_2<Boolean> = localVehicleRepository.hasVehicles()

    /**
     * Uses the same fromType mapping as mapServiceTypeDetails, so this check agrees with the
     * E_CHARGING branches of the helpers below.
     */
    private fun isEChargingService(serviceType: ServiceType): Boolean =
        ServiceTypeEnum.fromType(serviceType.type ?: "") == ServiceTypeEnum.E_CHARGING

    /**
     * Fetches the user id on its own, separately from the id updateFavoriteServicesOrder already
     * holds.
     */
    private fun removeAllServiceFromFavorites(): a_2 {
        return accountInteractor.getUserId().l { userId ->
            localServicesRepository.removeAllFavorites(userId)
        }
    }

    /**
     * Appends in place and returns the same instance, so the collecting step in
     * getFavoritesSection keeps one accumulator list.
     */
    private fun addToList(favorites: MutableList<ServiceModel>, favoriteService: ServiceModel): MutableList<ServiceModel> {
        favorites.add(favoriteService)
        return favorites
    }

    // Applies the user's access, lock and restriction state to a service type.
    private fun mapServiceTypeDetails(
        serviceType: ServiceType,
        isFavorite: Boolean,
        userType: UserTypeEntity,
        hasVVMVehicles: Boolean,
        hasVehicles: Boolean,
        loyaltyPair: Pair<Boolean, Boolean?>,
        loginMessage: String,
        serviceUrl: String,
        hasEChargingCard: Boolean,
        eChargingStatus: EChargingStatus,
        hasVVMAccount: Boolean,
        hasRegisteredVehicles: Boolean
    ): ServiceType {
        // A null type is mapped as an empty string. getServiceRestrictions and isStoreService call
        // fromType again on the raw type string instead of taking this value.
        val serviceTypeEnum = ServiceTypeEnum.fromType(serviceType.type ?: "")
        // Guests are never enabled, whatever isEnabled says; for example, isEnabled true with
        // isGuest true gives false.
        val isEnabledForUser = serviceType.isEnabled && !userType.isGuest
        // Only visitor-only types are marked visible for guests, and only when the user is a
        // guest.
        val isVisibleForGuest = serviceType.isVisitorOnly && userType.isGuest
        // For example, TOLL with vehicles, a non-VISITOR user and a null exception gives !(true &&
        // true && true) = false, so it is unlocked. Any false condition locks it.
        val locked = isServiceLocked(
            userType, hasVVMVehicles, hasVehicles, serviceTypeEnum,
            resolveNoLoyaltyException(loyaltyPair.first, loyaltyPair.second, hasVehicles, serviceTypeEnum),
            hasEChargingCard, hasRegisteredVehicles
        )
        // When the type is locked, it can be added to favorites only if its showsWhenLocked flag
        // is set. Guests can never add favorites.
        val eligible = isEligible(serviceTypeEnum, serviceType.isFavoriteEnabled, userType, locked)
        // Every type except E_CHARGING has details enabled.
        val detailsEnabled = isDetailsEnabled(serviceTypeEnum)
        // E_CHARGING hides the lock even when locked. It is the only type that can carry an
        // eChargingStatusBadge.
        val lockVisible = isLockVisible(locked, serviceTypeEnum)
        // Both the type rule and, when locked, showsWhenLocked must hold. For example,
        // STREET_PARKING for a VISITOR with VVM vehicles is locked, so it is available only if
        // showsWhenLocked is set.
        val available = isServiceAvailable(
            userType, hasVVMVehicles, serviceTypeEnum, serviceType.isEnabled, hasVehicles, hasEChargingCard
        ) && (!locked || serviceTypeEnum.showsWhenLocked)
        // Offers need a non-VISITOR user with vehicles and a type that has offers.
        val offerEnabled = isOfferEnabled(userType, hasVehicles, serviceType.hasOffers)
        // Restrictions come from the raw type string and are null when none apply.
        val restrictions = getServiceRestrictions(userType, serviceType.type ?: "", hasVVMVehicles, hasRegisteredVehicles)
        val noLoyaltyException = resolveNoLoyaltyException(loyaltyPair.first, loyaltyPair.second, hasVehicles, serviceTypeEnum)
        // The description may become loginMessage or a URL-repository value; see
        // getServiceDescription.
        val description = getServiceDescription(
            serviceType.description, serviceTypeEnum, userType, loginMessage, hasVehicles,
            resolveNoLoyaltyException(loyaltyPair.first, loyaltyPair.second, hasVehicles, serviceTypeEnum)
        )
        val storeService = isStoreService(serviceType.type ?: "")
        // E-charging access needs a non-VISITOR user, a card and the E_CHARGING type.
        val eChargingAccess = hasEChargingAccess(userType, hasEChargingCard, serviceTypeEnum)
        // Copies only the per-user fields and keeps the rest of the stored type. The subtitle is
        // taken from shortDescription.
        return serviceType.copy(
            isFavorite = isFavorite,
            canAddToFavorites = eligible,
            isDetailsEnabled = detailsEnabled,
            isVisibleForGuest = isVisibleForGuest,
            description = description,
            isEnabledForUser = isEnabledForUser,
            serviceUrl = serviceUrl,
            subtitle = serviceType.shortDescription,
            isLocked = locked,
            isLockVisible = lockVisible,
            isAvailable = available,
            isOfferEnabled = offerEnabled,
            restrictions = restrictions,
            noLoyaltyException = noLoyaltyException,
            isStore = storeService,
            hasEChargingAccess = eChargingAccess,
            eChargingStatusBadge = getServiceTypeBadge(serviceTypeEnum, eChargingStatus),
            hasVVMAccount = hasVVMAccount
        )
    }

    /**
     * For the seven listed types, a non-VISITOR user without vehicles sees loginMessage instead of
     * the description. AUTO_REPAIR adds a case where a user with vehicles may see the URL for the
     * exception's urlKey. For example, GALP for a non-VISITOR without vehicles shows loginMessage,
     * while a VISITOR sees the stored description.
     */
    private fun getServiceDescription(
        description: String?,
        serviceTypeEnum: ServiceTypeEnum,
        userType: UserTypeEntity,
        loginMessage: String,
        hasVehicles: Boolean,
        noLoyaltyException: NoLoyaltyUserException?
    ): String {
        return when (serviceTypeEnum) {
            ServiceTypeEnum.FARMADRIVE, ServiceTypeEnum.MC_DRIVE, ServiceTypeEnum.TRAVELLER, ServiceTypeEnum.GALP,
            ServiceTypeEnum.PARKING_LOT, ServiceTypeEnum.FERRY, ServiceTypeEnum.TOLL ->
                if (userType != UserTypeEntity.VISITOR && !hasVehicles) {
                    loginMessage
                } else {
                    // A null description becomes an empty string in every branch.
                    description ?: ""
                }
            ServiceTypeEnum.AUTO_REPAIR ->
                if (userType != UserTypeEntity.VISITOR) {
                    if (hasVehicles) {
                        // A null exception keeps the stored description, while a non-null one
                        // would make the text the URL for its urlKey.
                        noLoyaltyException?.let { urlRepository.getUrl(it.urlKey) } ?: description ?: ""
                    } else {
                        loginMessage
                    }
                } else {
                    description ?: ""
                }
            else -> description ?: ""
        }
    }

    /**
     * Builds up to three independent flags and returns null when all are false. For example, a
     * VISITOR on E_CHARGING gets null, because E_CHARGING is not in the visitor list and the VVM
     * check needs a non-VISITOR.
     */
    private fun getServiceRestrictions(
        userType: UserTypeEntity,
        type: String,
        hasVVMVehicles: Boolean,
        hasRegisteredVehicles: Boolean
    ): ServiceRestrictionsEntity? {
        val serviceTypeEnum = ServiceTypeEnum.fromType(type)
        // Applies only to VISITOR users on these twelve types.
        val isVisitorRestricted = userType == UserTypeEntity.VISITOR && when (serviceTypeEnum) {
            ServiceTypeEnum.STREET_PARKING, ServiceTypeEnum.TOLL, ServiceTypeEnum.PARKING_LOT, ServiceTypeEnum.GALP,
            ServiceTypeEnum.TRAVELLER, ServiceTypeEnum.MC_DRIVE, ServiceTypeEnum.FARMADRIVE,
            ServiceTypeEnum.AUTO_REPAIR, ServiceTypeEnum.FERRY, ServiceTypeEnum.VV_TRANSPORTS,
            ServiceTypeEnum.TRAFFIC_ALERT, ServiceTypeEnum.ADVANTAGE_VV -> true
            else -> false
        }
        // Applies only to non-VISITOR users without VVM vehicles, on three types.
        val isVVMVehicleRestricted = userType != UserTypeEntity.VISITOR && !hasVVMVehicles && when (serviceTypeEnum) {
            ServiceTypeEnum.VV_TRANSPORTS, ServiceTypeEnum.STREET_PARKING, ServiceTypeEnum.E_CHARGING -> true
            else -> false
        }
        // Applies only to non-VISITOR users without registered vehicles, on ADVANTAGE_VV and
        // AUTO_REPAIR.
        val isVehicleRestricted = userType != UserTypeEntity.VISITOR && !hasRegisteredVehicles &&
            (serviceTypeEnum == ServiceTypeEnum.ADVANTAGE_VV || serviceTypeEnum == ServiceTypeEnum.AUTO_REPAIR)
        return if (!isVVMVehicleRestricted && !isVisitorRestricted && !isVehicleRestricted) {
            null
        } else {
            // Argument order is visitor, VVM, vehicle. For example, a non-VISITOR with no vehicles
            // of either kind on STREET_PARKING gets only the VVM flag, since STREET_PARKING is
            // outside the vehicle list.
            ServiceRestrictionsEntity(isVisitorRestricted, isVVMVehicleRestricted, isVehicleRestricted)
        }
    }

    /**
     * Unlisted types are never locked. The first group needs vehicles, a non-VISITOR user and a
     * null exception. VV_TRANSPORTS and STREET_PARKING need VVM vehicles instead of vehicles,
     * TRAFFIC_ALERT locks only visitors, and E_CHARGING needs VVM vehicles, a non-VISITOR user and
     * a card.
     */
    private fun isServiceLocked(
        userType: UserTypeEntity,
        hasVVMVehicles: Boolean,
        hasVehicles: Boolean,
        serviceTypeEnum: ServiceTypeEnum,
        noLoyaltyException: NoLoyaltyUserException?,
        hasEChargingCard: Boolean,
        hasRegisteredVehicles: Boolean
    ): Boolean {
        return when (serviceTypeEnum) {
            ServiceTypeEnum.FARMADRIVE, ServiceTypeEnum.MC_DRIVE, ServiceTypeEnum.TRAVELLER, ServiceTypeEnum.GALP,
            ServiceTypeEnum.PARKING_LOT, ServiceTypeEnum.FERRY, ServiceTypeEnum.TOLL ->
                !(hasVehicles && userType != UserTypeEntity.VISITOR && noLoyaltyException == null)
            // These two depend only on registered vehicles, whatever the user type. The visitor
            // restriction for them is reported separately by getServiceRestrictions.
            ServiceTypeEnum.AUTO_REPAIR, ServiceTypeEnum.ADVANTAGE_VV -> !hasRegisteredVehicles
            ServiceTypeEnum.VV_TRANSPORTS, ServiceTypeEnum.STREET_PARKING ->
                !(hasVVMVehicles && userType != UserTypeEntity.VISITOR && noLoyaltyException == null)
            ServiceTypeEnum.TRAFFIC_ALERT -> userType == UserTypeEntity.VISITOR
            // For example, a non-VISITOR with VVM vehicles but no card gives !(true && true &&
            // false) = true, so it is locked.
            ServiceTypeEnum.E_CHARGING ->
                !(hasVVMVehicles && userType != UserTypeEntity.VISITOR && hasEChargingCard)
            else -> false
        }
    }

    /**
     * CONTROLAUTO is always available, even when disabled. Every other type needs isEnabled plus
     * its own condition, and here AUTO_REPAIR checks hasVehicles rather than
     * hasRegisteredVehicles.
     */
    private fun isServiceAvailable(
        userType: UserTypeEntity,
        hasVVMVehicles: Boolean,
        serviceTypeEnum: ServiceTypeEnum,
        isEnabled: Boolean,
        hasVehicles: Boolean,
        hasEChargingCard: Boolean
    ): Boolean {
        return when (serviceTypeEnum) {
            ServiceTypeEnum.AUTO_REPAIR -> isEnabled && hasVehicles
            ServiceTypeEnum.VV_TRANSPORTS, ServiceTypeEnum.STREET_PARKING -> isEnabled && hasVVMVehicles
            ServiceTypeEnum.TRAFFIC_ALERT, ServiceTypeEnum.ADVANTAGE_VV -> isEnabled && userType != UserTypeEntity.VISITOR
            ServiceTypeEnum.E_CHARGING -> isEnabled && hasVVMVehicles && hasEChargingCard
            ServiceTypeEnum.CONTROLAUTO -> true
            else -> isEnabled
        }
    }

    /**
     * Compares raw type strings rather than fromType results, so only exact enum type values
     * match.
     */
    private fun isCustomServiceType(type: String?): Boolean {
        return type == ServiceTypeEnum.CONTROLAUTO.type || type == ServiceTypeEnum.TRAFFIC_CAMERA.type ||
            type == ServiceTypeEnum.TRAFFIC_ALERT.type || type == ServiceTypeEnum.TOLL_CALCULATOR.type ||
            type == ServiceTypeEnum.STREET_PARKING.type || type == ServiceTypeEnum.VV_TRANSPORTS.type ||
            type == ServiceTypeEnum.E_CHARGING.type || type == ServiceTypeEnum.ADVANTAGE_VV.type
    }

    private fun hasEChargingAccess(userType: UserTypeEntity, hasEChargingCard: Boolean, serviceTypeEnum: ServiceTypeEnum): Boolean =
        userType != UserTypeEntity.VISITOR && hasEChargingCard && serviceTypeEnum == ServiceTypeEnum.E_CHARGING

    private fun isOfferEnabled(userType: UserTypeEntity, hasVehicles: Boolean, hasOffers: Boolean): Boolean =
        userType != UserTypeEntity.VISITOR && hasVehicles && hasOffers

    private fun isLockVisible(isLocked: Boolean, serviceTypeEnum: ServiceTypeEnum): Boolean =
        isLocked && serviceTypeEnum != ServiceTypeEnum.E_CHARGING

    private fun isDetailsEnabled(serviceTypeEnum: ServiceTypeEnum): Boolean =
        serviceTypeEnum != ServiceTypeEnum.E_CHARGING

    /**
     * A badge is created only for E_CHARGING with a status whose isValid is false. Valid statuses
     * and all other types give null.
     */
    private fun getServiceTypeBadge(serviceTypeEnum: ServiceTypeEnum, status: EChargingStatus): EChargingStatusBadge? =
        if (serviceTypeEnum == ServiceTypeEnum.E_CHARGING && !status.isValid) {
            EChargingStatusBadge(status)
        } else {
            null
        }

    private fun isStoreService(type: String): Boolean = ServiceTypeEnum.fromType(type) == ServiceTypeEnum.STORE

    private fun isEligible(serviceTypeEnum: ServiceTypeEnum, isFavoriteEnabled: Boolean, userType: UserTypeEntity, isLocked: Boolean): Boolean =
        isFavoriteEnabled && !userType.isGuest && (if (isLocked) serviceTypeEnum.showsWhenLocked else true)

    // Always null: no loyalty restriction is applied.
    private fun resolveNoLoyaltyException(hasLoyalty: Boolean?, isReactivate: Boolean?, hasVehicles: Boolean, serviceTypeEnum: ServiceTypeEnum): NoLoyaltyUserException? = null
}
