/*
 * Implements the e-charging repository over two back ends: remote calls go to the LBApi object,
 * while per-user flags and filter preferences are stored in the injected LocalDatabase. Suspend
 * calls to LBApi are wrapped with rxSingle, rxCompletable or rxFlowable so that callers get RxJava
 * types. Each response is converted to a domain entity by a small private mapper object or an
 * external mapper. The session calls (initialize, login, logout) turn any error into completion.
 * Database reads load every row of a table and filter by userId in memory through the private
 * Function classes at the end.
 */
package pt.raldalix.vvmultiservices.impl.e_charging

import config.DeviceConfig
import database.LocalDatabase
import entities.ActiveService
import entities.ActivityStep
import entities.ChargersInfo
import entities.ChargingHistory
import entities.ChargingPaging
import entities.EChargingMarkerSummary
import entities.PowerChargingLocation
import entities.PowerOutlet
import entities.ServiceUpdate
import extensions.toRealmList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxFlowable
import kotlinx.coroutines.rx3.rxSingle
import location.Coordinates2
import pt.raldalix.vvmultiservices.impl.e_charging.ActivityStepMapper
import mappers.ChargersInfoMapper
import pt.raldalix.vvmultiservices.impl.e_charging.HistoryMapper
import pt.raldalix.vvmultiservices.impl.e_charging.OnGoingServicesMapper
import mappers.ServiceMapper
import params.ActivateServiceRequest
import params.CustomOptions
import pt.talrezo.echarging.linkbeyond.LBApi
import pt.talrezo.echarging.linkbeyond.models.EChargingActivityStep
import pt.talrezo.echarging.linkbeyond.models.EChargingNearMePublisher
import pt.talrezo.echarging.linkbeyond.models.EChargingPaging
import pt.talrezo.echarging.ui.map.enums.ActivityStepStatusEnum
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.domain.interactors.e_charging.errors.MobiEServiceNotActivated
import pt.raldalix.domain.repositories.e_charging.models.PowerChargingLocationTypeEnum
import pt.raldalix.domain.repositories.e_charging.models.PowerOutletTypeEnum
import pt.raldalix.multiservices.database.model.FirstChargeRealm
import pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm
import repositories.EChargingRepository
import responses.ChargersInfoResponse
import responses.ServiceData

/**
 * E-Charging repository backed by the LinkBeyond API and the local Realm database.
 */
class EChargingRepositoryImpl(private val database: LocalDatabase) : EChargingRepository {

    /**
     * Writes a record marking this user's first charge as done; isFirstCharge reads the flag back
     * through FirstChargeAvailablePredicate.
     */
    override fun setFirstChargeDone(userId: String): Completable = database.saveItem(
        FirstChargeRealm(
            userId,
            true
        )
    )

    override fun checkIfExistsCustomOptions(userId: String): Single<Boolean> {
        // Loads every stored options row and checks for this userId in memory. Any query or read
        // error yields false, so a failing database looks the same as a user with no options.
        return database.getQuery(CustomOptionsEChargingRealm::class.java)
            .flatMap { database.findAll(it) }
            .map(UserHasOptionsPredicate(userId))
            .onErrorReturnItem(false)
    }

    override fun getChargersInfoByOfferId(coordinates: Coordinates2?, offerId: String): Single<ChargersInfo> {
        return rxSingle {
            // The single offer id is wrapped in a one-element list for the list-based API call,
            // and a null coordinates argument is passed on as null rather than converted.
            LBApi
                .getChargersInfoByOfferIds(
                    coordinates?.let { Coordinates(it.latitude, it.longitude) },
                    listOf(offerId)
                )
        }.map(OfferChargersInfoMapper::map)
    }


    override fun logout(): Completable {
        // Completable.create routes an exception thrown inside the block to onError, and
        // onErrorComplete turns that into normal completion, so logout never fails for the
        // subscriber.
        return Completable.create {
            LBApi.logout()
            it.onComplete()
        }.onErrorComplete()
    }

    /**
     * Used by getChargersInfoByOfferId; MarkersChargersInfoMapper performs the same conversion for
     * the publisher-based lookup.
     */
    private object OfferChargersInfoMapper {
        fun map(it: ChargersInfoResponse): ChargersInfo = ChargersInfoMapper.convertModelToEntity(it)
    }

    private object MarkersChargersInfoMapper {
        fun map(it: ChargersInfoResponse): ChargersInfo = ChargersInfoMapper.convertModelToEntity(it)
    }

    override fun updateService(stepId: String, newStatus: String): Single<ServiceUpdate> {
        // newStatus is passed through as a raw string; setServiceAsClosed uses this same LBApi
        // call with ActivityStepStatusEnum.CLOSED.value.
        return rxSingle { LBApi.updateService(stepId, newStatus) }.map(ServiceUpdateMapper::map)
    }

    private object ServiceUpdateMapper {
        fun map(it: ServiceData): ServiceUpdate = ServiceMapper.convertModelToEntity(it)
    }

    override fun deleteCustomOptions(userId: String): Completable {
        // Deletes every options row whose userId field equals the argument; the field name string
        // must match the property name on CustomOptionsEChargingRealm.
        return database.getQuery(CustomOptionsEChargingRealm::class.java)
            .flatMapCompletable { database.deleteItems(it.equalTo("userId", userId)) }
    }

    /**
     * There is no error fallback here: if no row matches, CustomOptionsMapper's first call throws
     * NoSuchElementException and the Single errors. checkIfExistsCustomOptions tests for presence
     * without raising an error.
     */
    override fun getCustomOptions(userId: String): Single<CustomOptions> =
        database.getQuery(CustomOptionsEChargingRealm::class.java)
            .flatMap { database.findAll(it) }
            .map(CustomOptionsMapper(userId))

    override fun initialize(): Completable {
        // Uses the same error-swallowing pattern as logout, so a failed initialization still
        // completes normally.
        return Completable.create {
            LBApi.initialize(
                "489",
                "5.4.8",
                DeviceConfig.getAppVersion(),
                DeviceConfig.getFullAppVersion()
            )
            it.onComplete()
        }.onErrorComplete()
    }

    override fun login(IAI: String, token: String): Completable {
        return Completable.create {
            // The credentials are forwarded unchanged, and any exception becomes completion, as in
            // initialize.
            LBApi.login(IAI, token)
            it.onComplete()
        }.onErrorComplete()
    }

    override fun activateService(activateService: ActivateServiceRequest): Single<ServiceUpdate> {
        return rxSingle {
            // A null licensePlate is sent as an empty string, while every other request field goes
            // through unchanged.
            LBApi.activateService(
                activateService.offerId,
                activateService.locationId,
                activateService.evseId,
                activateService.connectorId,
                activateService.licensePlate.orEmpty(),
                activateService.cardId
            )
        }.map(ServiceActivationMapper::map)
            .onErrorResumeNext(ServiceNotActivatedErrorMapper::map)
    }

    /**
     * Converts a successful activation; failures go to ServiceNotActivatedErrorMapper through
     * onErrorResumeNext instead.
     */
    private object ServiceActivationMapper {
        fun map(it: ServiceData): ServiceUpdate = ServiceMapper.convertModelToEntity(it)
    }

    /**
     * Turns a LinkBeyond error with status code 2004 into [MobiEServiceNotActivated].
     */
    private object ServiceNotActivatedErrorMapper {
        fun map(it: Throwable): SingleSource<out ServiceUpdate> {
            return try {
                // Both substrings may appear anywhere in the throwable's toString text, which
                // includes the class name and message. For example, text with "status_code" and
                // "2004" becomes MobiEServiceNotActivated, while text with "status_code" and "500"
                // is re-emitted unchanged.
                Single.error<ServiceUpdate>(
                    if (it.toString().contains("status_code") && it.toString().contains("2004")) {
                        MobiEServiceNotActivated()
                    } else {
                        it
                    }
                )
            } catch (e: Exception) {
                // If building the error throws, the original throwable is emitted, so the chain
                // still fails with the caller's error.
                Single.error<ServiceUpdate>(it)
            }
        }
    }

    override fun addCustomOptions(customOptions: CustomOptions): Completable =
        Single.create<CustomOptionsEChargingRealm> {
            // The isDisposed check skips building the Realm object when the subscriber has already
            // gone. Null type lists stay null rather than becoming empty RealmLists, and
            // CustomOptionsMapper turns them back into empty lists on read.
            if (!it.isDisposed) {
                it.onSuccess(
                    CustomOptionsEChargingRealm(
                        customOptions.userId,
                        customOptions.minChargingPowerIndex,
                        customOptions.maxChargingPowerIndex,
                        customOptions.powerChargingLocationTypeList?.toRealmList(),
                        customOptions.powerOutletTypeList?.toRealmList()
                    )
                )
            }
        }.flatMapCompletable { database.saveItem(it) }

    override fun getActivityUpdateEvents(): Flowable<ActivityStep> {
        return rxFlowable<EChargingActivityStep> {
            // The LBApi flow runs upstream on Dispatchers.IO via flowOn, and each step is handed
            // to the Flowable with trySend, which does not suspend. The Flowable completes when
            // the collected flow ends, and every step passes through ActivityStepMapper before
            // reaching subscribers.
            LBApi.getActivityUpdates().flowOn(Dispatchers.IO).collect { trySend(it) }
        }.map { ActivityStepMapper.convertModelToEntity(it) }
    }

    override fun getHistory(beginDate: Long?, endDate: Long?, paging: ChargingPaging): Single<List<ChargingHistory>> {
        return rxSingle {
            // Null begin or end dates are passed as null, and page and pageSize are copied into
            // the API's own paging type. Each row is converted with a new HistoryMapper, and an
            // empty page gives an empty list.
            LBApi.getHistory(
                beginDate,
                endDate,
                EChargingPaging(
                    paging.page,
                    paging.pageSize,
                )
            )
        }.map { list -> list.map { HistoryMapper().convertModelToEntity(it) } }
    }

    override fun getChargersInfoByMarkersList(
        coordinates: Coordinates2,
        markers: List<EChargingMarkerSummary.Marker>
    ): Single<ChargersInfo> {
        return rxSingle {
            // Each marker becomes a publisher/location pair, keeping the list order. Unlike the
            // offer lookup, coordinates are required here, and an empty markers list is sent as an
            // empty list.
            LBApi.getChargersInfoByPublishers(
                markers.map {
                    EChargingNearMePublisher(
                        it.publisherId,
                        it.locationId
                    )
                },
                Coordinates(coordinates.latitude, coordinates.longitude)
            )
        }.map(MarkersChargersInfoMapper::map)
    }

    /**
     * A new OnGoingServicesMapper converts each ongoing service, and the order of the API result
     * is kept.
     */
    override fun getActiveServicesFullData(): Single<List<ActiveService>> =
        rxSingle { LBApi.getOnGoingServices() }.map { list -> list.map { OnGoingServicesMapper().convertModelToEntity(it) } }

    /**
     * Fixed list of six location types built in code, not fetched, so callers always see this
     * order.
     */
    override fun getPowerChargingLocations(): Single<List<PowerChargingLocation>> = Single.just(
        listOf(
            PowerChargingLocation(PowerChargingLocationTypeEnum.ALONG_MOTORWAY),
            PowerChargingLocation(PowerChargingLocationTypeEnum.PARKING_GARAGE),
            PowerChargingLocation(PowerChargingLocationTypeEnum.PARKING_LOT),
            PowerChargingLocation(PowerChargingLocationTypeEnum.ON_DRIVEWAY),
            PowerChargingLocation(PowerChargingLocationTypeEnum.ON_STREET),
            PowerChargingLocation(PowerChargingLocationTypeEnum.UNDERGROUND_GARAGE)
        )
    )

    // Only a terminated service is moved to the closed state.
    override fun setServiceAsClosed(stepId: String, currentStatus: String): Completable {
        return when (currentStatus) {
            // The status is compared as a string. Any other status, including one that is already
            // closed, completes at once with no API call.
            ActivityStepStatusEnum.TERMINATED.value -> rxCompletable {
                LBApi.updateService(
                    stepId,
                    ActivityStepStatusEnum.CLOSED.value
                )
            }

            else -> Completable.complete()
        }
    }

    override fun isFirstCharge(userId: String): Single<Boolean> {
        // Returns true unless some row for this user has done == true. For example, with rows
        // [(u1, true)], the result is false for u1 and true for u2. A read error also yields true.
        return database.getAll(FirstChargeRealm::class.java)
            .map(FirstChargeAvailablePredicate(userId))
            .onErrorReturnItem(true)
    }

    override fun getActiveStatusList(): List<String> {
        // These four statuses are the ones reported as active, while TERMINATED and CLOSED are not
        // in the list.
        return listOf(
            ActivityStepStatusEnum.INIT.value,
            ActivityStepStatusEnum.PENDING_ACTIVE.value,
            ActivityStepStatusEnum.PENDING_TERMINATE.value,
            ActivityStepStatusEnum.ACTIVE.value
        )
    }

    /**
     * Fixed list of three outlet types built in code.
     */
    override fun getPowerOutlets(): Single<List<PowerOutlet>> = Single.just(
        listOf(
            PowerOutlet(PowerOutletTypeEnum.IEC_62196_T2_COMBO),
            PowerOutlet(PowerOutletTypeEnum.IEC_62196_T2),
            PowerOutlet(PowerOutletTypeEnum.CHADEMO)
        )
    )

    private class UserHasOptionsPredicate(private val userId: String) :
        Function<List<CustomOptionsEChargingRealm>, Boolean> {
        override fun apply(list: List<CustomOptionsEChargingRealm>): Boolean {
            // True if at least one row belongs to the user, so duplicate rows make no difference.
            return list.any { it.userId == userId }
        }
    }

    private class FirstChargeAvailablePredicate(private val userId: String) :
        Function<List<FirstChargeRealm>, Boolean> {
        override fun apply(list: List<FirstChargeRealm>): Boolean {
            // The explicit comparison with true treats a null done value as not done.
            return list.none { it.done == true && it.userId == userId }
        }
    }

    private class CustomOptionsMapper(private val userId: String) :
        Function<List<CustomOptionsEChargingRealm>, CustomOptions> {
        /**
         * first takes the earliest matching row when there are duplicates and throws
         * NoSuchElementException when there is none. A null userId becomes an empty string, and
         * null lists become empty lists.
         */
        override fun apply(list: List<CustomOptionsEChargingRealm>): CustomOptions = list.first { it.userId == userId }.let {
            CustomOptions(
                userId = it.userId.orEmpty(),
                minChargingPowerIndex = it.selectedMinChargingPowerIndex,
                maxChargingPowerIndex = it.selectedMaxChargingPowerIndex,
                powerOutletTypeList = it.selectedPowerOutletList?.toList().orEmpty(),
                powerChargingLocationTypeList = it.selectedPowerChargingLocationList?.toList().orEmpty()
            )
        }
    }
}
