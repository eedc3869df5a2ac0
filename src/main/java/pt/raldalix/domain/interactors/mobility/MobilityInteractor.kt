/*
 * Builds mobility account requests, works out the user's e-charging status and assembles
 * digital-service models for the primary or associated user. It does this by combining the
 * session, the stored service list, contract and tag lookups with vehicle data from the mobility
 * repository. Most methods return RxJava 1 Singles or Completables that zip several sources and
 * pass the result through a caller-supplied BaseMapper. getAssociatedUser calls getEChargingStatus
 * to decide which electric services are blocked. Services are mapped from the stored service list
 * and marked active when their id appears in the primary entity's service list.
 */
package pt.raldalix.domain.interactors.mobility

import rx.Completable
import rx.Single
import pt.raldalix.domain.deprecated.repositories.mobility.enums.EChargingStatus
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.conversion_plan_interactor.ConversionPlanInteractor
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import contract.ContractEntity
import deprecatedrepository.DeprecatedMobilityRepository
import vvm.SepaCountryListEntity
import vvm.VVMAccountCreateRequestEntity
import vvm.VVMAccountEntity
import vvm.VVMAccountUpdateRequestEntity
import vvm.VVMEnableDisableProductsRequestEntity
import vvm.VVMServiceEntity
import vvm.VVMPrimaryEntity
import vvm.VVMVehicleRequestEntity
import vvm.VVMVehiclesEntity
import lookups.PaymentMethodEntity
import lookups.TagLookupsResponseEntity
import lookups.VVMStatusEntity
import localvehicle.LocalVehicleRepository
import strings.StringRepository
import localsession.SessionRepository
import localmobility.LocalMobilityRepository
import mapper.BaseMapper
import contractrepository.DeprecatedContractRepository
import localcontract.ContractRepository
import digitalservice.DigitalService
import digitalservice.MobilityData
import servicemapper.DigitalServiceMapper
import accessitem.AccessItem

/**
 * Holds only injected collaborators, so every result is recomputed from the repositories and
 * interactors on each subscription.
 */
class MobilityInteractor constructor(
    private val deprecatedMobilityRepository: DeprecatedMobilityRepository,
    private val localMobilityRepository: LocalMobilityRepository,
    private val localContractRepository: ContractRepository,
    private val localSessionRepository: SessionRepository,
    private val localVehicleRepository: LocalVehicleRepository,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val accountInteractor: AccountInteractor,
    private val stringRepository: StringRepository,
    private val deprecatedContractRepository: DeprecatedContractRepository,
    private val sessionInteractor: SessionInteractor,
    private val conversionPlanInteractor: ConversionPlanInteractor,
) {

    /**
     * Collects the session, the stored service list and the vehicles for an empty request, then
     * sends a create-account request built from them. The request carries the session's email and
     * name, the current language and the service ids from getDigitalServiceIds. With
     * isAssociatedUser left at its default false, every stored service id is sent.
     */
    fun createPrimaryMobilityAccount(
        phoneNumber: String,
        countryCode: Int?,
        vvmReference: String? = null,
        vvmServiceEntityList: VVMAccountEntity? = null,
        isAssociatedUser: Boolean? = false
    ): Completable {
        // None of the three zipped sources has an error fallback, so a failure in any of them
        // fails the returned Completable before createAccount is called.
        return Single.zip(
            localSessionRepository.getSession(),
            localMobilityRepository.getMobility(),
            deprecatedMobilityRepository.getVehicles(VVMVehicleRequestEntity()),
            { deprecatedSessionEntity, deprecatedVVMServiceEntityList, deprecatedVVMVehiclesEntity ->
                VVMAccountCreateRequestEntity(
                    true,
                    vvmReference,
                    countryCode,
                    deprecatedSessionEntity.email,
                    deprecatedSessionEntity.name,
                    stringRepository.getLanguage(),
                    phoneNumber,
                    getDigitalServiceIds(
                        deprecatedVVMServiceEntityList,
                        isAssociatedUser,
                        deprecatedVVMVehiclesEntity
                    ),
                    vvmServiceEntityList
                )
            })
            .flatMapCompletable {
                // The Completable finishes when the repository's createAccount call finishes, and
                // propagates its error.
                deprecatedMobilityRepository.createAccount(it)
            }
    }

    /**
     * Returns NOT_LOGGED when the session is not valid. Otherwise it reuses the given vehicles
     * entity or fetches one, then derives one status from the account eligibility, debts, direct
     * reference and the stored electric service.
     */
    fun getEChargingStatus(deprecatedVVMVehicleRequestEntity: VVMVehiclesEntity? = null): Single<EChargingStatus> =
        sessionInteractor.isSessionValid().flatMap { validSession ->
            if (validSession) {
                // A caller that already holds the vehicles entity avoids a second fetch. The
                // onErrorReturnItem below binds only to the getVehicles call, so a failed fetch
                // becomes an empty VVMVehiclesEntity.
                val vvmVehiclesEntitySingle = deprecatedVVMVehicleRequestEntity?.let {
                    Single.just(deprecatedVVMVehicleRequestEntity)
                } ?: deprecatedMobilityRepository.getVehicles(VVMVehicleRequestEntity())
                    .onErrorReturnItem(VVMVehiclesEntity())

                // Every zipped source except canHaveDigitalAccount has a fallback value, so only
                // that call can fail the result. When primary is null, hasDebts is asked about an
                // empty reference.
                vvmVehiclesEntitySingle.flatMap { vvmVehiclesEntity ->
                    Single.zip(
                        conversionPlanInteractor.canHaveDigitalAccount(),
                        vehicleIdentifierInteractor.hasDebts(
                            vvmVehiclesEntity.primary?.reference ?: ""
                        ).onErrorReturnItem(false),
                        isDirectReference(vvmVehiclesEntity).onErrorReturnItem(false),
                        localMobilityRepository.getMobility().onErrorReturnItem(emptyList()),
                        { canHaveDigitalAccount: Boolean, hasDebts: Boolean, hasDirectReference: Boolean,
                          deprecatedVVMServiceEntityList: List<VVMServiceEntity> ->
                            val digitalServices = deprecatedVVMServiceEntityList.map { deprecatedDigitalServiceEntity ->
                                val digitalService = DigitalServiceMapper.mapToDigitalService(deprecatedDigitalServiceEntity)
                                // A service counts as active when its id matches an entry in the
                                // primary entity's service list; a null primary or a null list
                                // leaves it inactive.
                                digitalService.isActive = vvmVehiclesEntity.primary?.deprecatedDigitalServiceEntities?.find {
                                    it.id == digitalService.id
                                } != null
                                digitalService
                            }

                            // Only the first electric service in the stored list decides the
                            // status.
                            val electricQuatreDigitalService = digitalServices
                                .find(::isElectricService)

                            if (electricQuatreDigitalService != null) {
                                // The branches are checked top-down, so the first match wins. For
                                // example, with canHaveDigitalAccount true, hasDirectReference
                                // false and hasDebts true, the result is ONBOARDING_NOT_COMPLETED,
                                // not the debts status. For the electric service found above,
                                // isBlockedDigitalService reduces to the absence of a direct
                                // reference and isDigitalServiceEnabled reduces to isActive.
                                when {
                                    !canHaveDigitalAccount -> EChargingStatus.CANT_HAVE_DIGITAL_ACCOUNT
                                    isBlockedDigitalService(electricQuatreDigitalService, hasDirectReference) -> EChargingStatus.ONBOARDING_NOT_COMPLETED
                                    hasDebts -> EChargingStatus.USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE
                                    isDigitalServiceEnabled(electricQuatreDigitalService) -> EChargingStatus.ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED
                                    else -> EChargingStatus.ONBOARDING_COMPLETED_AND_SERVICE_NOT_ACTIVATED
                                }
                            } else {
                                // With no electric service in the stored list, this status is
                                // returned even when the account cannot have a digital account.
                                EChargingStatus.ONBOARDING_NOT_COMPLETED
                            }
                        }
                    )
                }
            } else {
                Single.just(EChargingStatus.NOT_LOGGED)
            }
        }

    /**
     * Delegates straight to the contract repository and adds no fallback of its own.
     */
    fun hasLocalContract(): Single<Boolean> = localContractRepository.hasContract()

    /**
     * Wrapped in a Single so it can be zipped with other sources in getEChargingStatus; a null
     * primary or flag gives false.
     */
    fun isDirectReference(vvmVehiclesEntity: VVMVehiclesEntity): Single<Boolean> {
        val isDirect = vvmVehiclesEntity.primary?.hasDirectReference ?: false
        return Single.just(isDirect)
    }

    /**
     * Fetches vehicles for the given email, the stored service list and the e-charging status,
     * then rebuilds one user entity with an updated service list. getEChargingStatus runs its own
     * vehicles fetch with an empty request, and an error in any zipped source fails the result.
     */
    fun <MODEL, MAPPER : BaseMapper<VVMPrimaryEntity, MODEL>> getAssociatedUser(
        mapper: MAPPER,
        email: String,
        isElectricDigitalService: Boolean,
    ): Single<MODEL> {
        return Single.zip(
            deprecatedMobilityRepository.getVehicles(
                VVMVehicleRequestEntity(
                    identifiers = listOf(
                        email
                    )
                )
            ),
            localMobilityRepository.getMobility(),
            getEChargingStatus(),
            { vvmVehiclesEntity: VVMVehiclesEntity, deprecatedVVMServiceEntityList: List<VVMServiceEntity>, eChargingStatus: EChargingStatus ->
                // The flag picks the primary entity; otherwise the first associated one is used
                val primary = (if (isElectricDigitalService) {
                    // When isElectricDigitalService is true the primary entity is used, and when
                    // it is false the first associated user is used.
                    vvmVehiclesEntity.primary
                } else {
                    // A null or empty associatedUsers list falls through to a default
                    // VVMPrimaryEntity, so the mapper always receives an entity.
                    vvmVehiclesEntity.associatedUsers?.firstOrNull()
                }) ?: VVMPrimaryEntity()
                // Rebuilds every stored service. Its active flag comes from the chosen entity's
                // service list, and its blocked flag comes from isBlockedService.
                val proceed = deprecatedVVMServiceEntityList.map { deprecatedVVMService ->
                    val digitalService = DigitalServiceMapper.mapToDigitalService(deprecatedVVMService)
                    digitalService.isActive = primary.deprecatedDigitalServiceEntities
                        ?.find { deprecatedConsumption -> deprecatedConsumption.id == digitalService.id } != null
                    // Only electric services can be blocked, and only while the e-charging status
                    // reports isBlocking.
                    digitalService.isBlocked = isBlockedService(deprecatedVVMService, eChargingStatus)
                    digitalService
                }.let { deprecatedDigitalServices ->
                    if (isElectricDigitalService.not()) {
                        // For the associated-user branch, electric services are removed; a service
                        // with a null type is kept.
                        deprecatedDigitalServices.filter { digitalService -> digitalService.type?.isVVElectric() != true }
                    } else deprecatedDigitalServices
                }

                // copy leaves the other fields of the chosen entity as they were; isAssociatedUser
                // is set to the same flag that picked the entity.
                val primaryEntity = primary.copy(
                    deprecatedDigitalServiceEntities = proceed,
                    isAssociatedUser = isElectricDigitalService,
                )

                mapper.convertEntityToModel(primaryEntity)
            })
    }

    /**
     * Fetches vehicles first, because the payment-method lookup and the contract lookup need its
     * primary reference and contractId. It then zips six sources into MobilityData for the mapper,
     * and a failure in any of them fails the result.
     */
    fun <MODEL, MAPPER : BaseMapper<MobilityData, MODEL>> getDigitalServices(
        mapper: MAPPER,
        deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity
    ): Single<MODEL> =
        deprecatedMobilityRepository
            .getVehicles(deprecatedVVMVehicleRequestEntity)
            .flatMap { deprecatedVVMVehiclesEntity ->
                Single.zip(
                    localMobilityRepository.getMobility(),
                    hasLocalContract(),
                    localVehicleRepository.getTagLookups(),
                    vehicleIdentifierInteractor.getPaymentMethods(
                        deprecatedVVMVehiclesEntity.primary?.reference
                    ),
                    accountInteractor.getUserType(),
                    deprecatedVVMVehiclesEntity.primary?.contractId
                        ?.let { deprecatedContractRepository.getContract(it) }
                        ?: Single.just(ContractEntity()),
                    { deprecatedVVMServiceEntityList: List<VVMServiceEntity>,
                      hasContract: Boolean,
                      deprecatedTagLookupsResponseEntity: TagLookupsResponseEntity,
                      deprecatedPaymentMethodsEntity: PaymentMethodEntity,
                      userTypeEntity: UserTypeEntity,
                      deprecatedContractEntity: ContractEntity ->
                        mapper.convertEntityToModel(
                            buildUserData(
                                deprecatedVVMVehiclesEntity,
                                deprecatedVVMServiceEntityList,
                                hasContract,
                                deprecatedTagLookupsResponseEntity,
                                deprecatedPaymentMethodsEntity.takeIf {
                                    // Payment methods reach buildUserData only when the primary
                                    // has payment enabled; otherwise an empty PaymentMethodEntity
                                    // is passed. The last argument is worked out from the
                                    // unfiltered entity and is true when any payment method is
                                    // flagged default.
                                    deprecatedVVMVehiclesEntity.primary?.isPaymentEnabled == true
                                } ?: PaymentMethodEntity(),
                                userTypeEntity,
                                deprecatedContractEntity,
                                deprecatedPaymentMethodsEntity.paymentMethods?.find { it.isDefault } != null
                            )
                        )
                    })
            }

    /**
     * Emits an empty string when the response has no primary or the primary has no reference.
     */
    fun getReference(deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity) = deprecatedMobilityRepository
        .getVehicles(deprecatedVVMVehicleRequestEntity).map {
            it.primary?.reference.orEmpty()
        }

    /**
     * Reads the stored service list and keeps the entries whose type is not electric, including
     * those with a null type, before mapping each one.
     */
    fun <MODEL, MAPPER : BaseMapper<VVMServiceEntity, MODEL>> getAssociatedUserDigitalServiceList(
        mapper: MAPPER
    ): Single<List<MODEL>> =
        localMobilityRepository.getMobility()
            .map { deprecatedDigitalServiceEntities ->
                deprecatedDigitalServiceEntities.filter { deprecatedDigitalServiceEntity ->
                    deprecatedDigitalServiceEntity.type?.isVVElectric() != true
                }.map(mapper::convertEntityToModel)
            }

    /**
     * A null statuses list in the tag lookups gives an empty list rather than an error.
     */
    fun <MODEL, MAPPER : BaseMapper<VVMStatusEntity, MODEL>> getAssociatedUserStatusList(
        mapper: MAPPER
    ): Single<List<MODEL>> =
        localVehicleRepository.getTagLookups()
            .map { deprecatedUserLookupEntity ->
                deprecatedUserLookupEntity.statuses
                    ?.map(mapper::convertEntityToModel)
                    .orEmpty()
            }

    /**
     * Passes the request straight to the repository and adds no checks of its own.
     */
    fun enableDisableProducts(deprecatedVVMEnableDisableProductsRequestEntity: VVMEnableDisableProductsRequestEntity): Completable =
        deprecatedMobilityRepository.enableDisableProducts(deprecatedVVMEnableDisableProductsRequestEntity)

    /**
     * The contract item is always added first. The vehicle item follows only when
     * createVehicleItem returns non-null, so the list has one or two entries.
     */
    private fun getAssociatedDigitalServiceEntries(
        deprecatedVVMVehicleEntity: VVMPrimaryEntity?,
        hasLocalContract: Boolean,
        tagLookupsResponseEntity: TagLookupsResponseEntity,
        paymentMethodsEntity: PaymentMethodEntity,
        deprecatedContractEntity: ContractEntity
    ): List<AccessItem> {
        val accessItems = ArrayList<AccessItem>()
        accessItems.add(AccessItemType.createContractItem(hasLocalContract, deprecatedContractEntity))
        AccessItemType.createVehicleItem(
            vehicle = deprecatedVVMVehicleEntity,
            tagLookups = tagLookupsResponseEntity,
            paymentMethods = paymentMethodsEntity.paymentMethods.orEmpty()
        )?.let { accessItems.add(it) }
        return accessItems
    }

    /**
     * Joins the primary entity, its services and the access items into one MobilityData. hasDebt
     * is stored exactly as the caller passed it.
     */
    private fun buildUserData(
        deprecatedVVMVehiclesEntity: VVMVehiclesEntity,
        deprecatedVVMServices: List<VVMServiceEntity>,
        hasLocalContract: Boolean,
        tagLookupsResponseEntity: TagLookupsResponseEntity,
        paymentMethodsEntity: PaymentMethodEntity,
        userType: UserTypeEntity,
        deprecatedContractEntity: ContractEntity,
        hasDebt: Boolean
    ): MobilityData {
        // Can be null, and each use below falls back to null, false or a freshly mapped service.
        val currentUserVehiclesEntity = deprecatedVVMVehiclesEntity.primary

        // Services the user already has are reused and marked active, the rest are mapped fresh
        val digitalServices = deprecatedVVMServices.map { deprecatedVVMService ->
            currentUserVehiclesEntity?.deprecatedDigitalServiceEntities
                ?.find { digitalService -> deprecatedVVMService.id == digitalService.id }
                ?.also { digitalService -> digitalService.isActive = true }
                ?: DigitalServiceMapper.mapToDigitalService(deprecatedVVMService)
        }

        // Defaults to false when there is no primary entity.
        val isAssociatedDirectMobilityEnabled = currentUserVehiclesEntity?.isAssociatedDirectMobilityEnabled ?: false

        val associatedDigitalServices = getAssociatedDigitalServiceEntries(
            currentUserVehiclesEntity,
            hasLocalContract,
            tagLookupsResponseEntity,
            paymentMethodsEntity,
            deprecatedContractEntity
        )

        return MobilityData(
            deprecatedVVMVehicleEntity = currentUserVehiclesEntity,
            digitalServices = digitalServices,
            isAssociatedDirectMobilityEnabled = isAssociatedDirectMobilityEnabled,
            associatedDigitalServices = associatedDigitalServices,
            userType = userType,
            hasDebt = hasDebt
        )
    }

    /**
     * A service with no type is treated as not electric.
     */
    fun isElectricService(digitalService: DigitalService): Boolean =
        digitalService.type?.isVVElectric() ?: false

    /**
     * Depends on EChargingStatus.isBlocking, so which statuses block is decided by the enum, not
     * here.
     */
    private fun isBlockedService(
        deprecatedVVMService: VVMServiceEntity,
        eChargingStatus: EChargingStatus,
    ) = deprecatedVVMService.type?.isVVElectric() == true && eChargingStatus.isBlocking()

    /**
     * True for an electric service whose direct-reference flag is false; getEChargingStatus passes
     * hasDirectReference as the second argument.
     */
    private fun isBlockedDigitalService(
        digitalService: DigitalService,
        isAssociatedUserFlagNeedsUpdate: Boolean,
    ) = isElectricService(digitalService) && isAssociatedUserFlagNeedsUpdate.not()

    /**
     * Both conditions must hold, so an active non-electric service never counts as enabled.
     */
    private fun isDigitalServiceEnabled(digitalService: DigitalService) =
        isElectricService(digitalService) && digitalService.isActive

    /**
     * Produces the service ids for a create-account request. For an associated user only
     * non-electric services are kept; for anyone else every service is kept. Services whose id is
     * null are dropped in both cases.
     */
    private fun getDigitalServiceIds(
        deprecatedVVMServiceEntityList: List<VVMServiceEntity>,
        isAssociatedUser: Boolean?,
        deprecatedVVMVehiclesEntity: VVMVehiclesEntity
    ): List<Int> {
        // A null isAssociatedUser takes the else branch, the same as false.
        return if (isAssociatedUser == true) {
            deprecatedVVMServiceEntityList.map { deprecatedVVMServiceEntity ->
                val digitalService = DigitalServiceMapper.mapToDigitalService(deprecatedVVMServiceEntity)
                digitalService.isActive = deprecatedVVMVehiclesEntity.primary?.deprecatedDigitalServiceEntities
                    ?.find { deprecatedConsumptionEntity -> deprecatedConsumptionEntity.id == digitalService.id } != null
                digitalService
            }.filter { digitalService ->
                digitalService.type?.isVVElectric() != true
            }.mapNotNull { digitalService ->
                digitalService.id
            }
        } else {
            deprecatedVVMServiceEntityList
                .mapNotNull { deprecatedVVMServiceEntity ->
                    deprecatedVVMServiceEntity.id
                }
        }
    }

    /**
     * Maps the whole vehicles response for the given request with the caller's mapper.
     */
    fun <MODEL, MAPPER : BaseMapper<VVMVehiclesEntity, MODEL>> getAssociatedUsers(
        mapper: MAPPER,
        deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity
    ): Single<MODEL> =
        deprecatedMobilityRepository
            .getVehicles(deprecatedVVMVehicleRequestEntity)
            .map { deprecatedVVMVehicleEntity ->
                mapper.convertEntityToModel(deprecatedVVMVehicleEntity)
            }

    /**
     * Maps the SEPA country list response with the caller's mapper; errors from the repository
     * propagate unchanged.
     */
    fun <MODEL, MAPPER : BaseMapper<SepaCountryListEntity, MODEL>> getVVMSepaCountryList(
        mapper: MAPPER,
    ): Single<MODEL> =
        deprecatedMobilityRepository.getSepaCountryList()
            .map { deprecatedSepaCountryListEntity ->
                mapper.convertEntityToModel(deprecatedSepaCountryListEntity)
            }

    /**
     * Sends a caller-built request directly, unlike createPrimaryMobilityAccount, which builds the
     * request from the session and stored services.
     */
    fun createMobilityAccount(deprecatedVVMAccountCreateRequestEntity: VVMAccountCreateRequestEntity): Completable =
        deprecatedMobilityRepository.createAccount(deprecatedVVMAccountCreateRequestEntity)

    /**
     * Passes the update request straight to the repository; the Completable finishes or fails with
     * that call.
     */
    fun updateMobilityAccount(deprecatedVVMAccountUpdateRequestEntity: VVMAccountUpdateRequestEntity): Completable =
        deprecatedMobilityRepository.updateAccount(deprecatedVVMAccountUpdateRequestEntity)

}
