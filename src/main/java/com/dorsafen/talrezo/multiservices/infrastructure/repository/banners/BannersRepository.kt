/*
 * Builds the landing-page banner list by combining five sources: collection banners, parking
 * active transactions, electric-charging active services, an active scooter and accelerators. Each
 * new mix of their latest values is passed to the mapper. Collection banners come from a local
 * database copy that is refreshed from the remote provider when it is missing or older than a
 * configured expiry. The scooter and electric sources pick their profiles from the given digital
 * services and fall back to a flow of null or an empty list when no matching service exists. The
 * parking, electric, scooter and collection-banner sources are guarded so that a failure becomes
 * an empty value instead of an error.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.banners

import com.dorsafen.talrezo.multiservices.infrastructure.di.ConvergenceAndroidLocationProvider
import android.content.Context
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestSingleData
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.CollectionBannerModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.domain.banners.repository.IBannersRepository
import com.dorsafen.talrezo.multiservices.domain.echarging.model.ElectricActiveServiceModel
import com.dorsafen.talrezo.multiservices.infrastructure.cooltrasdk.CooltraSdkDataProvider
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDatabaseProvider
import com.dorsafen.talrezo.multiservices.infrastructure.echargingsdk.EchargingSdkDataProvider
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners.BannersMapper
import com.dorsafen.talrezo.multiservices.infrastructure.parkingsdk.ParkingSdkDataProvider
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.accelerator.AcceleratorProvider
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.banners.BannersRemoteProvider
import com.dorsafen.talrezo.multiservices.infrastructure.resourcessdk.ResourcesSdkDataProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class BannersRepository @Inject constructor(
    @ApplicationContext
    private val context: Context?,
    @ConvergenceAndroidLocationProvider private val androidLocationProvider: AndroidLocationProvider,
    private val bannersProvider: BannersRemoteProvider,
    internal val bannersDatabaseProvider: BannersDatabaseProvider,
    private val parkingSdkDataProvider: ParkingSdkDataProvider,
    private val eChargingSdkDataProvider: EchargingSdkDataProvider,
    private val cooltraSdkDataProvider: CooltraSdkDataProvider,
    private val acceleratorProvider: AcceleratorProvider,
    private val resourcesSdkDataProvider: ResourcesSdkDataProvider,
    internal val bannersMapper: BannersMapper
) : IBannersRepository {

    override fun getAll(
        cacheMode: CacheMode,
        hasLocationPermissionGranted: Boolean,
        receiverClass: Class<*>,
        digitalServices: List<DigitalServiceModel>
    ): Flow<List<LandingPageBannerEntity>> {
        // combine emits only after every source has emitted at least once, and again whenever any
        // source emits. The numbered comments match the order of the lambda parameters.
        // Accelerator banners are mapped only when permission was granted, a context exists and
        // location is enabled.
        return combine(
            /* 0 */ getCollectionBanners(cacheMode),
            /* 1 */ parkingSdkDataProvider.getActiveTransactions(
                cacheMode = cacheMode,
                receiverClass = receiverClass
            ).catch {
                // A failing parking stream turns into an empty list, so the combined flow goes on
                // instead of ending in an error.
                emit(emptyList())
            },
            /* 2 */ getElectricActiveServices(cacheMode, digitalServices),
            /* 3 */ getActiveScooter(cacheMode, digitalServices),
            /* 4 */ acceleratorProvider.getAccelerators(
                shouldMapAcceleratorBanners = {
                    hasLocationPermissionGranted && context != null &&
                        androidLocationProvider.isLocationEnabled(context)
                },
                digitalServices = digitalServices
            ).onStart { emit(emptyList()) },
        ) { bannerList, parkingTransactions, electricActiveServices, scooter, accelerators ->
            bannersMapper.mapToBannerList(
                collectionBanners = bannerList,
                activeServices = electricActiveServices,
                activeScooter = scooter,
                transactions = parkingTransactions,
                accelerators = accelerators.filterNotNull()
            )
        }
    }

    /**
     * loadCache returns one mapped database snapshot, getCached keeps emitting a mapped value for
     * each database emission, and serverSync decides whether to fetch remote banners. A null
     * database result stays null rather than being mapped.
     */
    private fun getCollectionBanners(
        cacheMode: CacheMode,
    ): Flow<CollectionBannerModel?> = requestSingleData<CollectionBannerModel?>(
        cacheMode = cacheMode,
        loadCache = {
            bannersDatabaseProvider.getAll()
                .map { bannerList -> bannerList?.let { bannersMapper.mapToCollectionBanners(it) } }
                .firstOrNull()
        },
        getCached = {
            bannersDatabaseProvider.getAll().collect { bannerList ->
                emit(bannerList?.let { bannersMapper.mapToCollectionBanners(it) })
            }
        },
        serverSync = {
            val ttl = resourcesSdkDataProvider.getCacheExpiryTime()[BANNERS_EXPIRY_KEY]
            val first = bannersDatabaseProvider.getAll().firstOrNull()
            val now = Calendar.getInstance().timeInMillis

            // Refresh from remote only when no expiry is configured, nothing is cached or the cache is stale
            if (ttl == null || first == null || now - first.date > ttl) {
                // For example, with a ttl of 3600000 ms, a cached date of 10:00 and now at 11:30,
                // the age is 5400000 ms, which is more than the ttl, so the remote call is made.
                // Only the first response is taken, and it is written to the database before that.
                bannersProvider.getCollectionBanners()
                    .catch {
                        Timber.e(it)
                        // On a remote failure the error is logged and null is emitted to the
                        // requestSingleData collector, so the banner source does not end with the
                        // exception.
                        this@requestSingleData.emit(null)
                    }
                    .onEach { response ->
                        bannersDatabaseProvider.insertAll(bannersMapper.mapToCollectionBannerList(response))
                    }
                    .firstOrNull()
            }
        },
    )

    /**
     * Uses the first available profile of the COOLTRA service. If there is no such service or no
     * profile, the result is a flow with a single null.
     */
    private fun getActiveScooter(
        cacheMode: CacheMode,
        digitalServices: List<DigitalServiceModel>,
    ): Flow<ActiveScooterModel?> {
        // The return inside let leaves the function early, so flowOf(null) is reached only when no
        // profile was found.
        digitalServices.findProfilesAssociatedWith(DigitalServiceType.COOLTRA)?.availableProfiles?.firstOrNull()
            ?.let { selectedProfile ->
                return cooltraSdkDataProvider.getActiveScooter(selectedProfile.profileId, cacheMode)
                    .catch { emit(null) }
            }

        return flowOf(null)
    }

    /**
     * Only the first service whose type id is ELECTRIC is used. If its available profiles are
     * null, an empty id list is passed to the SDK.
     */
    private fun getElectricActiveServices(
        cacheMode: CacheMode,
        digitalServices: List<DigitalServiceModel>,
    ): Flow<List<ElectricActiveServiceModel>> {
        val electricService = digitalServices.firstOrNull { it.serviceTypeId == DigitalServiceType.ELECTRIC.id }
        electricService?.let {
            val profileIds = electricService.availableProfiles?.map { it.profileId }.orEmpty()
            return eChargingSdkDataProvider.getActiveServices(profileIds, cacheMode = cacheMode)
                .map { transactions ->
                    transactions.map { activeService ->
                        val availableProfiles = it.availableProfiles.orEmpty()

                        ElectricActiveServiceModel(
                            service = activeService,
                            profile = availableProfiles.firstOrNull {
                                // The profile is null when no available profile has the id of the
                                // active service.
                                it.profileId == activeService.profileId
                            },
                        )
                    }
                }
                .catch { emit(emptyList()) }
        }

        return flowOf(emptyList())
    }

    companion object {
        /**
         * Key looked up in the cache expiry map to get the banner ttl in the same unit as the
         * millisecond timestamps it is compared with.
         */
        private const val BANNERS_EXPIRY_KEY = "banners"
    }
}
