/*
 * Coordinates electric-charging features by combining the remote charging repository, per-user
 * local storage, the legacy mobility repository and the account, contract, vehicle and mobility
 * interactors. Many public methods take a Mapper and end with entityToModel, so the caller picks
 * the output model while the domain entities stay here. Flows that touch local storage start from
 * getUserId, which reads the session so that favorites, filters, tutorial state and saved stations
 * are stored per user id. The class keeps no state of its own; everything it reads or writes lives
 * in the injected repositories.
 */
package pt.raldalix.domain.interactors.e_charging

import charging.ActiveServiceEntity
import charging.AddressEntity
import charging.AvailableFiltersEntity
import charging.ChargersInfoEntity
import charging.ChargingStationRequest
import charging.PagingEntity
import charging.ServiceActivityEntity
import charging.ServiceEntity
import charging.ServiceHistoryEntity
import charging.ServiceUpdateEntity
import chargingrepository.EChargingRepository
import chargingrequests.ActivateServiceEntity
import chargingrequests.EChargingFiltersEntity
import favorites.EditFavoriteEntity
import localservices.LocalServicesRepository
import location.GeoPoint
import mappers.Mapper
import mobility.DeprecatedMobilityRepository
import pg.a_2
import pg.g_2
import pg.v_2
import remoteconfig.RemoteConfigRepository
import session.SessionRepository
import vehicles.IbanRequestEntity
import vehicles.VVElectricLookupsEntity
import vehicles.VVMElectricInfoEntity
import vehicles.VVMVehicleRequestEntity
import vehicles.VVMVehiclesEntity
import pt.raldalix.domain.deprecated.repositories.account.model.InitialInfoServiceActivationEntity
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor

/**
 * All dependencies are read-only constructor properties; eChargingRepository is internal rather
 * than private, so other code in the same module can reach it directly.
 */
class EChargingInteractor(
    private val localSessionRepository: SessionRepository,

    internal val eChargingRepository: EChargingRepository,
    private val localServicesRepository: LocalServicesRepository,

    private val deprecatedMobilityRepository: DeprecatedMobilityRepository,

    private val accountInteractor: AccountInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val contractInteractor: ContractInteractor,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val mobilityInteractor: MobilityInteractor
) {

    /**
     * Sends newStatus for stepId, then requests service details using the step id carried back in
     * the update, or an empty string when the update has no chargingStep. The value handed to the
     * mapper is the update entity from the first call, not the details.
     */
    fun <MODEL, MAPPER : Mapper<ServiceUpdateEntity, MODEL>> updateService(
        mapper: MAPPER,
        stepId: String,
        newStatus: String
    ): v_2<MODEL> {
        return eChargingRepository
            .updateServiceStatus(stepId, newStatus)
            .k { serviceUpdate ->
                eChargingRepository.getServiceDetails(null, serviceUpdate.chargingStep?.stepId.orEmpty())
                    .s {
                        mapper.entityToModel(serviceUpdate)
                    }
            }
    }

    fun <MODEL, MAPPER : Mapper<ServiceUpdateEntity, MODEL>> activateService(
        mapper: MAPPER,
        activateService: ActivateServiceEntity
    ): v_2<MODEL> {
        return eChargingRepository.activateService(activateService)
            .s { mapper.entityToModel(it) }
    }

    /**
     * Combines the local service for serviceType with the user id, then saves the station request
     * for that user, adds the service to favorites and finally yields editStatus.markers. The !!
     * on serviceId and serviceGroupId throws inside the combining lambda when the stored service
     * lacks either id.
     */
    fun addECharging(
        editStatus: ChargingStationRequest,
        serviceType: String
    ): v_2<List<ChargingStationRequest.EChargingMarkerRef>> {
        return v_2.I(
            localServicesRepository.getService(serviceType),
            getUserId(),
            { service, userId ->
                localServicesRepository.addECharging(editStatus, userId)
                    .c(
                        addServiceToFavorites(
                            EditFavoriteEntity(
                                true,
                                service.serviceId!!,
                                service.serviceGroupId!!,
                                serviceType
                            )
                        )
                    )
                    .e(v_2.r(editStatus.markers))
            }
        ).k {
            // The lambda returns its argument unchanged.
            it
        }
    }

    /**
     * Offers come from local storage for the given markers and user, chargers info comes from the
     * remote repository at GeoPoint(latitude, longitude), and the offers are copied into the
     * chargers info entity.
     */
    fun getChargersInfo(
        latitude: Double,
        longitude: Double,
        markersList: List<ChargingStationRequest.EChargingMarkerRef>
    ): v_2<ChargersInfoEntity> {
        return getUserId()
            .k { userId ->
                v_2.I(
                    localServicesRepository.getOffers(markersList, userId),
                    eChargingRepository.getChargersInfo(GeoPoint(latitude, longitude), markersList)
                ) { offers, chargersInfo ->
                    chargersInfo.copy(offers = offers)
                }
            }
            .w(ChargersInfoEntity())
    }

    /**
     * The VVM vehicles are read with a default request and used only to find the current vehicles,
     * while the caller's request is used only for the IBAN lookup. Seven sources feed one
     * InitialInfoServiceActivationEntity, where numberOfVehiclesRegistered is the count of current
     * vehicles, e.g. three vehicles give 3.
     */
    fun <RESULT, MAPPER : Mapper<InitialInfoServiceActivationEntity, RESULT>> getInitialInfoNeededForServiceActivation(
        mapper: MAPPER,
        deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity
    ): v_2<RESULT> {
        return this.deprecatedMobilityRepository.getVVMVehicles(VVMVehicleRequestEntity()).w(VVMVehiclesEntity())
            .k { vvmVehiclesEntity ->
                v_2.D(
                    deprecatedMobilityRepository.getIbans(deprecatedVVMVehicleRequestEntity),
                    accountInteractor.getDocumentType(),
                    mobilityInteractor.getCurrentVehicles(vvmVehiclesEntity),
                    vehicleIdentifierInteractor.getVehicleLookups(),
                    vehicleIdentifierInteractor.getVehicleIdentifiersRequest(),
                    contractInteractor.getAccounts(),
                    contractInteractor.getCustomer()
                ) { ibans, documentType, currentVehicles, vehicleLookups, vehicleIdentifiersRequest, accounts, customer ->
                    InitialInfoServiceActivationEntity(
                        ibans = ibans,
                        documentType = documentType,
                        numberOfVehiclesRegistered = currentVehicles.count(),
                        vehicleLookups = vehicleLookups,
                        vehicleIdentifiersRequest = vehicleIdentifiersRequest,
                        accounts = accounts,
                        customer = customer
                    )
                }
                    .s { mapper.entityToModel(it) }
            }
    }

    /**
     * InvalidIbanException is the only error this method creates itself; the repository validation
     * result decides between a_2.i() and that exception.
     */
    fun isIbanValid(deprecatedIbanRequestEntity: IbanRequestEntity): a_2 {
        return deprecatedMobilityRepository.validateIban(deprecatedIbanRequestEntity)
            .l { a_2.i() }
            .p { a_2.I(InvalidIbanException()) }
    }

    /**
     * A favorite is added only when hasEditedFavorites yields exactly false; true or null leads to
     * a_2.i(), so a user who has already edited favorites keeps their own list.
     */
    private fun addServiceToFavorites(editFavorite: EditFavoriteEntity): a_2 {
        return getUserId().l { userId ->
            localServicesRepository.hasEditedFavorites(userId).l { valueEntity ->
                if (valueEntity != false) a_2.i() else localServicesRepository.addFavorite(
                    editFavorite,
                    userId
                )
            }
        }
    }

    fun setOnGoingServicesTutorialState(): a_2 {
        return getUserId().l { localServicesRepository.setOnGoingServicesTutorialState(it) }
    }

    /**
     * Filters equal to the defaults are cleared rather than saved, so no stored copy of the
     * default selection is kept for the user.
     */
    fun updateEChargingFilters(filters: EChargingFiltersEntity): a_2 {
        return getUserId().l { userId ->
            if (filters.isDefaultFilters())
                localServicesRepository.clearEChargingFilters(userId)
            else
                localServicesRepository.saveEChargingFilters(filters, userId)
        }
    }

    fun checkIfOnGoingServicesTutorialRequired(): v_2<Boolean> {
        return getUserId().k { localServicesRepository.isOnGoingServicesTutorialRequired(it) }
    }

    /**
     * The active services are fetched only when getEChargingStatus reports the service as enabled;
     * otherwise an empty list is used. The mapped empty list is built each time and passed to w
     * alongside the mapped result.
     */
    fun <MODEL, MAPPER : Mapper<List<ActiveServiceEntity?>, MODEL>> getActiveServicesWithLocationUpdated(
        mapper: MAPPER
    ): v_2<MODEL> {

        return mobilityInteractor.getEChargingStatus()
            .k {
                val activeServices = if (it.isServiceEnabled()) {
                    eChargingRepository.getActiveServices()
                        .k { services ->
                            v_2.r(services)
                        }
                } else {
                    v_2.r(emptyList<ActiveServiceEntity?>())
                }
                activeServices.s { mapper.entityToModel(it) }
                    .w(mapper.entityToModel(emptyList()))
            }
    }

    /**
     * Each activity event from the repository is converted with the supplied mapper.
     */
    fun <MODEL, MAPPER : Mapper<ServiceActivityEntity, MODEL>> getActivityUpdateEvents(mapper: MAPPER): g_2<MODEL> {
        return eChargingRepository.getActivityUpdateEvents()
            .g { mapper.entityToModel(it) }
    }

    /**
     * The vehicle list is requested but its value is discarded (the lambda parameter is _), and
     * offers and chargers info are merged as in getChargersInfo before mapping.
     */
    fun <MODEL, MAPPER : Mapper<ChargersInfoEntity, MODEL>> getChargersInfoByOffersList(
        mapper: MAPPER,
        latitude: Double,
        longitude: Double,
        markersList: List<ChargingStationRequest.EChargingMarkerRef>
    ): v_2<MODEL> {
        return getUserId().k { userId ->
            deprecatedMobilityRepository.getVVMVehicles(VVMVehicleRequestEntity())
                .w(VVMVehiclesEntity())
                .k { _ ->
                    v_2.I(
                        localServicesRepository.getOffers(markersList, userId),
                        eChargingRepository.getChargersInfo(GeoPoint(latitude, longitude), markersList)
                    ) { offers, chargersInfo ->
                        chargersInfo.copy(offers = offers)
                    }.s { mapper.entityToModel(it) }
                }
        }
    }

    /**
     * Whether filters are saved is asked of eChargingRepository, but saved filters are read from
     * localServicesRepository; a null answer counts as not saved, so the full available filter set
     * is returned.
     */
    fun <MODEL, MAPPER : Mapper<AvailableFiltersEntity, MODEL>> getEChargingAvailableFilters(mapper: MAPPER): v_2<MODEL> {
        return getUserId().k { userId ->
            eChargingRepository.hasSavedFilters(userId)
                .k { valueEntity ->
                    if (valueEntity != true)
                        eChargingRepository.getAvailableFilters()
                            .s { mapper.entityToModel(it) }
                    else localServicesRepository.getEChargingFilters(userId)
                        .s { mapper.entityToModel(it) }
                }
        }
    }

    /**
     * startDate and endDate may be null and are passed to the repository as given, together with
     * paging.
     */
    fun <MODEL, MAPPER : Mapper<List<ServiceHistoryEntity>, MODEL>> getEChargingHistory(
        mapper: MAPPER,
        startDate: Long?,
        endDate: Long?,
        paging: PagingEntity
    ): v_2<MODEL> {
        return eChargingRepository.getEChargingHistory(startDate, endDate, paging)
            .s { mapper.entityToModel(it) }
    }

    /**
     * Same decision as getEChargingAvailableFilters, except that with no saved filters the
     * repository's default filters are returned instead of the available ones.
     */
    fun <MODEL, MAPPER : Mapper<AvailableFiltersEntity, MODEL>> getEChargingUserFilters(mapper: MAPPER): v_2<MODEL> {
        return getUserId().k { userId ->
            eChargingRepository.hasSavedFilters(userId)
                .k { valueEntity ->
                    return@k if (valueEntity != true) eChargingRepository.getDefaultFilters()
                        .s { mapper.entityToModel(it) } else localServicesRepository.getEChargingFilters(userId)
                        .s { mapper.entityToModel(it) }
                }
        }
    }

    /**
     * Lookups come from the legacy mobility repository through getVehicleLookupSource.
     */
    fun <RESULT, MAPPER : Mapper<VVElectricLookupsEntity, RESULT>> getVVElectricLookups(mapper: MAPPER): v_2<RESULT> {
        return getVehicleLookupSource()
            .s { mapper.entityToModel(it) }
    }

    /**
     * Uses the primary vehicle of the account's VVM vehicles.
     */
    fun getVVMElectricInfo(): v_2<VVMElectricInfoEntity> {
        val vvVehicleRequestEntity = VVMVehicleRequestEntity()
        return deprecatedMobilityRepository.getVVMVehicles(vvVehicleRequestEntity)
                .k { vvmVehiclesEntity ->
                    val primaryVehicle = vvmVehiclesEntity.primaryVehicle
                    // When primaryVehicle or its vehicleId is null, toString() on the null value
                    // gives the text "null", and that text is what is passed.
                    deprecatedMobilityRepository.getVVMElectricInfo(primaryVehicle?.vehicleId.toString())
                }
    }

    /**
     * Mirrors addECharging without touching favorites: removes the station request for the user,
     * then yields the request's markers.
     */
    fun removeECharging(editStatus: ChargingStationRequest): v_2<List<ChargingStationRequest.EChargingMarkerRef>> {
        return getUserId().k { userId ->
            localServicesRepository.removeECharging(editStatus, userId)
                .e(v_2.r(editStatus.markers))
        }
    }

    /**
     * The new order is stored by replacement: the user's saved stations are deleted with
     * deleteECharging and the full list is written with saveECharging, combined through c.
     */
    fun reorderECharging(list: List<ChargingStationRequest>): a_2 {
        return getUserId().l { userId ->
            localServicesRepository.deleteECharging(userId)
                .c(localServicesRepository.saveECharging(list, userId))
        }
    }

    private fun getVehicleLookupSource() = deprecatedMobilityRepository.getVVElectricLookups()

    // Falls back to an empty user id when the session cannot be read
    private fun getUserId(): v_2<String> = localSessionRepository.getSession()
        .k { v_2.r(it.userId) }
        .u { v_2.r("") }

    // Default filters: no list selection, radius 0 and power level 8
    private fun EChargingFiltersEntity.isDefaultFilters(): Boolean {
        // All four conditions must hold; a null list and an empty list both count as no selection,
        // while e.g. a radius of 5 with everything else default makes the filters non-default, so
        // they are saved.
        return this.chargerTypes.isNullOrEmpty() &&
                this.operators.isNullOrEmpty() &&
                this.radius == 0 &&
                this.powerLevel == 8
    }

    /**
     * Missing parts become empty text but keep their separators: street "Rua A", no postal code
     * and city "Lisboa" give "Rua A, , Lisboa", and a null address gives ", , ".
     */
    private fun formatAddress(address: AddressEntity?): String {
        return "${address?.street ?: ""}, ${address?.postalCode ?: ""}, ${address?.city ?: ""}"
    }

    /**
     * Only the first service's address is used, city before street: "Lisboa - Rua A"; a null or
     * empty list gives " - ".
     */
    private fun formatServiceTitle(list: List<ServiceEntity>?): String {
        val address: AddressEntity? = list?.firstOrNull()?.location?.address
        return "${address?.city ?: ""} - ${address?.street ?: ""}"
    }
}
