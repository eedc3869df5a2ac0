/*
 * Gathers the e-charging features behind one injected class. Each public method passes its
 * arguments unchanged to a single use case and returns that use case's flow. The class keeps no
 * mutable state and adds no ordering between calls, so caching, timing and errors come from the
 * use cases. Both logout and clearAllData reach clearUserData, so they run the same clear use
 * case.
 */
package com.dorsafen.talrezo.echargingsdk.application.manager

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActiveChargingServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActivityUpdatesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.TerminateCachedChargingServiceUseCase
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.ClearLinkSdkAllDataUseCase
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetHistoryUseCase
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECNearPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.usecase.GetNearbyChargingStationsUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricFavoritesPreferencesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricPreferencesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.UpdateElectricFavoritesPreferencesUseCase
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Every dependency is a use case supplied by injection, and each one is used by exactly one method
 * below.
 */
class EChargingManager @Inject constructor(
    private val getActiveChargingServiceUseCase: GetActiveChargingServicesUseCase,
    private val getActivityUpdatesUseCase: GetActivityUpdatesUseCase,
    private val getElectricPreferencesUseCase: GetElectricPreferencesUseCase,
    private val getElectricFavoritesPreferencesUseCase: GetElectricFavoritesPreferencesUseCase,
    private val getNearbyChargingStationsUseCase: GetNearbyChargingStationsUseCase,
    private val getHistoryUseCase: GetHistoryUseCase,
    private val terminateCachedChargingServiceUseCase: TerminateCachedChargingServiceUseCase,
    private val updateElectricFavoritesPreferencesUseCase: UpdateElectricFavoritesPreferencesUseCase,
    private val clearLinkSdkAllDataUseCase: ClearLinkSdkAllDataUseCase,
) {

    /**
     * Routes through the private clearUserData instead of calling the use case directly, so logout
     * and clearAllData share one clearing path.
     */
    fun logout(): Flow<Unit> = clearUserData()

    /**
     * The profile list and cacheMode pass through as given; how an empty list or each cache mode
     * is handled is decided by the use case, not here.
     */
    fun getActiveServices(
        profileIdList: List<String>,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>> =
        getActiveChargingServiceUseCase
            .execute(
                profileIdList = profileIdList,
                cacheMode = cacheMode
            )

    /**
     * Returns the use case's stream of activity steps with no filtering or mapping applied here.
     */
    fun getActivityUpdates(): Flow<LBActivityStep> =
        getActivityUpdatesUseCase.execute()

    fun getPreferences(): Flow<ElectricSystemContextListPreferenceModel> =
        getElectricPreferencesUseCase.execute()

    fun getFavorites(): Flow<ElectricFavoritesPreferenceModel> =
        getElectricFavoritesPreferencesUseCase.execute()

    /**
     * With no arguments the use case receives an empty profile list and null for both dates;
     * fromDate and toDate are not checked against each other before being passed on.
     */
    fun getTransactionsHistory(
        profileIdList: List<String> = emptyList(),
        fromDate: Long? = null,
        toDate: Long? = null,
    ): Flow<PageEntity<List<TransactionModel>>> =
        getHistoryUseCase.execute(
            profileIdList = profileIdList,
            fromDate = fromDate,
            toDate = toDate,
        )

    /**
     * Defaults send UNIT_KILOMETERS and isFull = false; radiusDistance is passed beside
     * distanceUnit with no conversion, so a radius of 5 means 5 of whichever unit is given.
     */
    fun getNearbyStations(
        latitude: Double,
        longitude: Double,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit = LBDistanceUnit.UNIT_KILOMETERS,
        isFull: Boolean = false,
    ): Flow<ECNearPinCard> =
        getNearbyChargingStationsUseCase.execute(
            latitude = latitude,
            longitude = longitude,
            radiusDistance = radiusDistance,
            distanceUnit = distanceUnit,
            isFull = isFull,
        )

    /**
     * The whole list goes to the use case in one call, and the flow emits the favorites model that
     * the use case returns.
     */
    fun updateFavorite(
        electricFavoriteModelList: List<ElectricFavoriteModel>
    ): Flow<ElectricFavoritesPreferenceModel> =
        updateElectricFavoritesPreferencesUseCase.execute(electricFavoriteModelList)

    /**
     * Returns the use case's Int result untouched; its meaning is set by the use case.
     */
    fun setServiceTerminated(activityStepId: String): Flow<Int> =
        terminateCachedChargingServiceUseCase.execute(activityStepId = activityStepId)

    /**
     * The only place where the clear use case is invoked; both public clearing methods end up
     * here.
     */
    private fun clearUserData(): Flow<Unit> =
        clearLinkSdkAllDataUseCase.execute()

    /**
     * Calls logout, so it runs exactly the same clearing path and returns the same flow type.
     */
    fun clearAllData(): Flow<Unit> =
        logout()
}
