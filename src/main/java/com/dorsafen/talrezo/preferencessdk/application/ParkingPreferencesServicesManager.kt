/*
 * Exposes parking-service preferences as Kotlin Flows by handing each read, write and delete to a
 * shared set of injected use cases, all scoped to one system context. Whole-list calls pair the
 * list use cases with the list mapper. Single-preference calls pass a preference id plus the
 * mapper for that model type. On single reads, the two notification getters replace a missing
 * value with built-in defaults, while the walkthrough and automation getters pass null through.
 * Writes wrap the model in a Preference and map the returned wrapper back to its value, and the
 * class keeps no mutable state of its own.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.ParkingSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.ParkingSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation.ParkingAutomationPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation.ParkingAutomationPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferencesUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferencesUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferencesUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Built by injection. It holds only collaborators: one use case per operation kind and one mapper
 * per preference model.
 */
class ParkingPreferencesServicesManager @Inject constructor(
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val deletePreferencesUseCase: DeletePreferencesUseCase,
    private val getPreferencesUseCase: GetPreferencesUseCase,
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    private val deletePreferenceUseCase: DeletePreferenceUseCase,
    private val offStreetNotificationsPreferenceModelMapper: OffStreetNotificationsPreferenceModelMapper,
    private val onStreetNotificationsPreferenceModelMapper: OnStreetNotificationsPreferenceModelMapper,
    private val parkingSystemContextListPreferenceMapper: ParkingSystemContextListPreferenceMapper,
    private val parkingWalkthroughPreferenceModelMapper: ParkingWalkthroughPreferenceModelMapper,
    private val parkingAutomationPreferenceModelMapper: ParkingAutomationPreferenceModelMapper,
) {
    /**
     * Reads every parking preference in one call through the list mapper. cacheMode is forwarded
     * unchanged, so the use case decides how the cache is consulted.
     */
    fun getPreferences(cacheMode: CacheMode): Flow<ParkingSystemContextListPreferenceModel> {
        return getPreferencesUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            listMapper = parkingSystemContextListPreferenceMapper
        )
    }

    /**
     * Writes the whole list model at once. It emits what the use case returns, mapped back through
     * the same list mapper, so the emitted model may differ from the argument.
     */
    fun updatePreferences(preferences: ParkingSystemContextListPreferenceModel): Flow<ParkingSystemContextListPreferenceModel> {
        return updatePreferencesUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferences = preferences,
            listMapper = parkingSystemContextListPreferenceMapper
        )
    }

    /**
     * Removes everything under the parking context. Unlike the single deletes below, it passes no
     * preference id.
     */
    fun deletePreferences(): Flow<Unit> {
        return deletePreferencesUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
        )
    }

    fun getParkingOffStreetNotificationsPreference(cacheMode: CacheMode): Flow<OffStreetNotificationsPreferenceModel> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = OffStreetNotificationsPreferenceModel.PREFERENCE_ID,
            mapper = offStreetNotificationsPreferenceModelMapper
        ).map {
            // Falls back to defaults when nothing is stored
            it?.value ?: OffStreetNotificationsPreferenceModel(
                parkingStarted = true,
                parkingEnded = true
            )
        }
    }

    /**
     * The id is taken from the model type, not from the caller, so this write can only target the
     * off-street entry. The emitted value is the one the use case hands back, unwrapped with
     * it.value.
     */
    fun updateParkingOffStreetNotificationsPreference(preference: OffStreetNotificationsPreferenceModel): Flow<OffStreetNotificationsPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = OffStreetNotificationsPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            mapper = offStreetNotificationsPreferenceModelMapper
        ).map { it.value }
    }

    /**
     * Passes the off-street id, so only that entry is addressed. Other parking preferences use
     * different ids.
     */
    fun deleteParkingOffStreetNotificationsPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = OffStreetNotificationsPreferenceModel.PREFERENCE_ID
        )
    }

    fun getParkingOnStreetNotificationsPreference(cacheMode: CacheMode): Flow<OnStreetNotificationsPreferenceModel> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = OnStreetNotificationsPreferenceModel.PREFERENCE_ID,
            mapper = onStreetNotificationsPreferenceModelMapper
        ).map {
            // Falls back to defaults when nothing is stored
            it?.value ?: OnStreetNotificationsPreferenceModel(
                shortDurationEnding = true,
                shortDurationEndingTime = listOf(5L, 10L, 15L),
                shortDurationEnded = true,
                passEnding = true
            )
        }
    }

    /**
     * Mirrors the off-street update with the on-street id and mapper. Mixing the mapper of one
     * model with the id of another would pair the wrong conversion with the stored entry.
     */
    fun updateParkingOnStreetNotificationsPreference(preference: OnStreetNotificationsPreferenceModel): Flow<OnStreetNotificationsPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = OnStreetNotificationsPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            mapper = onStreetNotificationsPreferenceModelMapper
        ).map { it.value }
    }

    /**
     * Addresses only the on-street id within the parking context.
     */
    fun deleteParkingOnStreetNotificationsPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = OnStreetNotificationsPreferenceModel.PREFERENCE_ID
        )
    }

    /**
     * Unlike the notification reads, this applies no default. An absent entry reaches the
     * collector as null, so callers must handle a nullable model.
     */
    fun getWalkthroughPreference(cacheMode: CacheMode): Flow<ParkingWalkthroughPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = ParkingWalkthroughPreferenceModel.PREFERENCE_ID,
            mapper = parkingWalkthroughPreferenceModelMapper
        ).map { it?.value }
    }

    /**
     * Uses the same model type and mapper as getWalkthroughPreference but a separate id. The two
     * values are therefore read and written independently.
     */
    fun getInfotainmentWalkthroughPreference(cacheMode: CacheMode): Flow<ParkingWalkthroughPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = ParkingWalkthroughPreferenceModel.INFOTAINMENT_PREFERENCE_ID,
            mapper = parkingWalkthroughPreferenceModelMapper
        ).map { it?.value }
    }

    /**
     * Writes under PREFERENCE_ID. The infotainment variant below is a separate entry and is not
     * touched by this call.
     */
    fun updateWalkthroughPreference(preference: ParkingWalkthroughPreferenceModel): Flow<ParkingWalkthroughPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = ParkingWalkthroughPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            mapper = parkingWalkthroughPreferenceModelMapper
        ).map { it.value }
    }

    /**
     * Writes under INFOTAINMENT_PREFERENCE_ID. Swapping in PREFERENCE_ID would overwrite the other
     * walkthrough entry instead.
     */
    fun updateInfotainmentWalkthroughPreference(preference: ParkingWalkthroughPreferenceModel): Flow<ParkingWalkthroughPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = ParkingWalkthroughPreferenceModel.INFOTAINMENT_PREFERENCE_ID,
                value = preference
            ),
            mapper = parkingWalkthroughPreferenceModelMapper
        ).map { it.value }
    }

    /**
     * Deletes only the entry under PREFERENCE_ID. The infotainment walkthrough entry remains.
     */
    fun deleteWalkthroughPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = ParkingWalkthroughPreferenceModel.PREFERENCE_ID
        )
    }

    /**
     * Deletes only the infotainment walkthrough id. After this,
     * getInfotainmentWalkthroughPreference can emit null when nothing is stored, because that read
     * has no fallback.
     */
    fun deleteInfotainmentWalkthroughPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = ParkingWalkthroughPreferenceModel.INFOTAINMENT_PREFERENCE_ID
        )
    }

    /**
     * Nullable like the walkthrough reads. No default model is supplied when the stored value is
     * missing.
     */
    fun getAutomationPreference(cacheMode: CacheMode): Flow<ParkingAutomationPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = ParkingAutomationPreferenceModel.PREFERENCE_ID,
            mapper = parkingAutomationPreferenceModelMapper
        ).map { it?.value }
    }

    /**
     * Same wrap-and-unwrap pattern as the other updates, using the automation id and mapper.
     */
    fun updateAutomationPreference(preference: ParkingAutomationPreferenceModel): Flow<ParkingAutomationPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = ParkingAutomationPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            mapper = parkingAutomationPreferenceModelMapper
        ).map { it.value }
    }

    /**
     * Removes only the automation entry. A later getAutomationPreference then emits null if
     * nothing is stored.
     */
    fun deleteAutomationPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = ParkingAutomationPreferenceModel.PREFERENCE_ID
        )
    }

    companion object {
        /**
         * Every use-case call in the class passes this value, either directly or inside a
         * Preference. Changing it moves all reads, writes and deletes to another context at once.
         */
        private val SYSTEM_CONTEXT = SystemContext.PARKING_SERVICE
    }
}
