/*
 * Builds the ordered list of landing-page banners from remote or cached banner data plus live
 * parking transactions, e-charging services and the active scooter. mapToCollectionBannerList
 * hands each remote section to its own mapper. mapToBannersRoomLocalEntity and
 * mapToCollectionBanners convert that model to and from its local database form. mapToBannerList
 * walks the priority list, appending each type's banners, inserting live-service and accelerator
 * banners, and adding a time-of-day fallback where content is missing.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.multiservices.domain.banners.model.BannerType
import com.dorsafen.talrezo.multiservices.domain.banners.model.BannersEntities
import com.dorsafen.talrezo.multiservices.domain.banners.model.CollectionBannerModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.ElectricAcceleratorItemModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.IAcceleratorModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.getElectricAccelerator
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.getParkingAccelerator
import com.dorsafen.talrezo.multiservices.domain.echarging.model.ElectricActiveServiceModel
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersRoomLocalEntity
import com.dorsafen.talrezo.multiservices.infrastructure.extension.getTimeOfDay
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.CollectionBannerRemoteEntity
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes

class BannersMapper @Inject constructor(
    private val priorityMapper: PriorityMapper,
    private val balanceMapper: BalanceMapper,
    private val preventionMapper: PreventionMapper,
    private val marketingMapper: MarketingMapper
) {

    companion object {
        /**
         * Five minutes in milliseconds (300000), compared with the time left until a parking
         * transaction ends.
         */
        private val FIVE_MINUTES_TIME = 5.minutes.inWholeMilliseconds
        /**
         * Grouping key for transactions that end within five minutes; its negation selects all the
         * others.
         */
        private const val LESS_THAN_FIVE_MINUTES_KEY = true
    }

    /**
     * Each detail section is mapped only when present. A missing section becomes null in
     * BannersEntities, and a missing bannersDetail makes all three null.
     */
    fun mapToCollectionBannerList(remoteEntity: CollectionBannerRemoteEntity): CollectionBannerModel {
        return CollectionBannerModel(
            priority = priorityMapper.mapToPriorityModel(remoteEntity.priority),
            bannersEntities = BannersEntities(
                remoteEntity.bannersDetail?.balance?.let {
                    balanceMapper.mapToBalanceBannerEntity(it)
                },
                remoteEntity.bannersDetail?.prevention?.let {
                    preventionMapper.mapToListOfPreventionBannerEntities(it)
                },
                remoteEntity.bannersDetail?.marketing?.let {
                    marketingMapper.mapToListOfMarketingBannerEntities(it)
                }
            )
        )
    }

    private fun mapTransactionsToBannersEntity(
        transaction: ParkingTransactionModel
    ): LandingPageBannerEntity {
        return LandingPageBannerEntity.ParkingBanner(
            transaction = transaction
        )
    }

    private fun mapActiveServiceToBannersEntity(
        activeService: ElectricActiveServiceModel
    ): LandingPageBannerEntity {
        // Arguments are positional: the service, its profile, then the service start date, which
        // may be null.
        return LandingPageBannerEntity.EChargingBanner(
            activeService.service,
            activeService.profile,
            activeService.service.startDate
        )
    }

    private fun mapActiveScooterToBannersEntity(
        activeScooter: ActiveScooterModel
    ): LandingPageBannerEntity {
        return LandingPageBannerEntity.CooltraBanner(
            activeScooter = activeScooter,
        )
    }

    /**
     * The result follows the order of the priority list. A type repeated in that list adds its
     * banners again, and unhandled types add nothing.
     */
    fun mapToBannerList(
        collectionBanners: CollectionBannerModel?,
        activeServices: List<ElectricActiveServiceModel>?,
        activeScooter: ActiveScooterModel?,
        transactions: List<ParkingTransactionModel>?,
        accelerators: List<IAcceleratorModel>
    ): List<LandingPageBannerEntity> {
        // One fallback instance is created per call and reused wherever content is missing, so it
        // can appear more than once.
        val fallbackBanner = LandingPageBannerEntity.FallbackBanner(
            timeOfDay = Date().getTimeOfDay()
        )

        // Null stays null, and a list whose transactions have all expired becomes empty. Both
        // cases count as having no active parking.
        val activeTransactions = transactions
            ?.filter { !it.expired }
        // Only ACTIVE services are kept, earliest start first. A null start date sorts as 0, ahead
        // of every dated service.
        val activeServicesSorted = activeServices
            ?.filter { it.service.status == ActivityStatusEnum.ACTIVE }
            ?.sortedBy { it.service.startDate ?: 0L }

        val banners = mutableListOf<LandingPageBannerEntity>()

        if (collectionBanners != null) {
            if (!collectionBanners.priority.isNullOrEmpty()) {
                collectionBanners.priority?.forEach { type ->
                    when (type.type) {
                        // apply returns the non-null balance, so the run branch fires only when no
                        // balance banner exists, and it adds the fallback in its place.
                        BannerType.BALANCE ->
                            collectionBanners.bannersEntities?.balance?.apply {
                                banners.add(this)
                            } ?: run {
                                banners.add(fallbackBanner)
                            }

                        // A missing prevention or marketing list adds nothing and gets no
                        // fallback.
                        BannerType.PREVENTION ->
                            collectionBanners.bannersEntities?.prevention?.apply {
                                banners.addAll(this)
                            }

                        BannerType.MARKETING ->
                            collectionBanners.bannersEntities?.marketing?.apply {
                                banners.addAll(this)
                            }

                        // Live-service banners are placed wherever SERVICE sits in the priority
                        // list.
                        BannerType.SERVICE ->
                            banners.addAll(
                                buildServicesBanners(
                                    activeScooter,
                                    activeServicesSorted,
                                    activeTransactions
                                )
                            )

                        // Parking suggestions appear only when there is no unexpired transaction.
                        // Electric suggestions are checked against the unfiltered services list,
                        // so any supplied service, active or not, suppresses them.
                        BannerType.ACCELERATOR -> tryAddAccelerators(
                            banners,
                            type.serviceTypeId,
                            accelerators,
                            shouldAddParking = activeTransactions.isNullOrEmpty(),
                            shouldAddElectric = activeServices.isNullOrEmpty()
                        )
                        else -> Unit
                    }
                }
            } else {
                // A collection with no priorities shows only the fallback and no live-service
                // banners, unlike the null-collection branch below.
                banners.add(fallbackBanner)
            }
        } else {
            // Without collection data, live services come first and the fallback always ends the
            // list.
            banners.addAll(
                buildServicesBanners(
                    activeScooter,
                    activeServicesSorted,
                    activeTransactions
                )
            )
            banners.add(fallbackBanner)
        }

        return banners.toList()
    }

    /**
     * Appends at most one accelerator banner. Banners stay unchanged for a null or unmatched
     * serviceTypeId, a suppressed service, or a missing accelerator.
     */
    private fun tryAddAccelerators(
        banners: MutableList<LandingPageBannerEntity>,
        serviceTypeId: Int?,
        accelerators: List<IAcceleratorModel>,
        shouldAddParking: Boolean,
        shouldAddElectric: Boolean
    ) {
        when (serviceTypeId) {
            DigitalServiceType.PARKING.id -> {
                if (!shouldAddParking) {
                    return
                }

                val parkingAccelerator = accelerators.getParkingAccelerator() ?: return

                // The single parking accelerator becomes a one-item list of (coordinates,
                // district, street name) triples.
                banners.add(
                    getParkingAcceleratorBanner(
                        listOf(
                            Triple(
                                first = parkingAccelerator.coordinates,
                                second = parkingAccelerator.district,
                                third = parkingAccelerator.streetName
                            )
                        )
                    )
                )
            }

            DigitalServiceType.ELECTRIC.id -> {
                if (!shouldAddElectric) {
                    return
                }

                val electricAccelerator = accelerators.getElectricAccelerator() ?: return

                // Electric suggestions are passed through as the accelerator's own item list.
                banners.add(
                    getElectricAcceleratorBanner(
                        electricAccelerator.items
                    )
                )
            }

            else -> Unit
        }
    }

    private fun getParkingAcceleratorBanner(
        suggestionItems: List<Triple<CoordinatesModel, String, String>>,
    ): LandingPageBannerEntity {
        return LandingPageBannerEntity.ParkingAcceleratorBanner(
            serviceType = DigitalServiceType.PARKING,
            suggestionItems = suggestionItems
        )
    }

    private fun getElectricAcceleratorBanner(
        suggestionItems: List<ElectricAcceleratorItemModel>,
    ): LandingPageBannerEntity {
        return LandingPageBannerEntity.ElectricAcceleratorBanner(
            serviceType = DigitalServiceType.ELECTRIC,
            suggestionItems = suggestionItems
        )
    }

    /**
     * Orders live activity as: parking ending within five minutes, then the scooter if ACTIVE,
     * then electric services in their given order, then all other parking. For example, with now
     * at t, a transaction ending at t+3 min (180000 < 300000) goes first, and one ending at t+10
     * min (600000) goes last.
     */
    private fun buildServicesBanners(
        activeScooter: ActiveScooterModel?,
        activeServices: List<ElectricActiveServiceModel>?,
        transactions: List<ParkingTransactionModel>?
    ): List<LandingPageBannerEntity> {
        val banners = mutableListOf<LandingPageBannerEntity>()
        // A transaction already past its end date gives a negative difference and lands in the
        // first group. A null endDate yields false and lands in the last group.
        val bannersTimeDivided = transactions
            ?.groupBy {
                (it.endDate?.time?.minus(Date().time)?.let { time ->
                    time < FIVE_MINUTES_TIME
                } ?: false)
            }

        bannersTimeDivided?.get(LESS_THAN_FIVE_MINUTES_KEY)?.forEach {
            banners.add(mapTransactionsToBannersEntity(it))
        }

        // Any other status, or a null scooter, adds no scooter banner.
        if (activeScooter?.status == ActiveScooterStatus.ACTIVE) {
            banners.add(mapActiveScooterToBannersEntity(activeScooter))
        }

        activeServices?.forEach {
            banners.add(mapActiveServiceToBannersEntity(it))
        }

        bannersTimeDivided?.get(!LESS_THAN_FIVE_MINUTES_KEY)?.forEach {
            banners.add(mapTransactionsToBannersEntity(it))
        }

        return banners
    }

    /**
     * Stamps the current time as the date and turns a null priority into an empty list. Each
     * section keeps only entries of its expected banner subtype and drops the rest.
     */
    fun mapToBannersRoomLocalEntity(collectionBanners: CollectionBannerModel): BannersRoomLocalEntity {
        return BannersRoomLocalEntity(
            date = Calendar.getInstance().timeInMillis,
            priority = collectionBanners.priority ?: emptyList(),
            balance = collectionBanners.bannersEntities?.balance?.let { it as? LandingPageBannerEntity.BalancesBanner },
            prevention = collectionBanners.bannersEntities?.prevention?.mapNotNull { it as? LandingPageBannerEntity.PreventionBanner }
                ?: emptyList(),
            marketing = collectionBanners.bannersEntities?.marketing?.mapNotNull { it as? LandingPageBannerEntity.MarketingBanner }
                ?: emptyList()
        )
    }

    /**
     * Reverses mapToBannersRoomLocalEntity without carrying the date over. A priority stored as
     * empty stays empty, which mapToBannerList treats like null by showing only the fallback.
     */
    fun mapToCollectionBanners(bannersRoomLocalEntity: BannersRoomLocalEntity): CollectionBannerModel {
        return CollectionBannerModel(
            priority = bannersRoomLocalEntity.priority,
            bannersEntities = BannersEntities(
                balance = bannersRoomLocalEntity.balance,
                prevention = bannersRoomLocalEntity.prevention,
                marketing = bannersRoomLocalEntity.marketing
            )
        )
    }
}
