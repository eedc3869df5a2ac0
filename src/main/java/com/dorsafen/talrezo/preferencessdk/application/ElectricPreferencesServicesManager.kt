/*
 * Reads, writes and deletes preferences that all belong to one fixed system context,
 * SystemContext.ECHARGING_SERVICE, by delegating to injected use cases. Each call passes that
 * context to a use case, along with the mapper for the preference type involved, and then reshapes
 * the resulting Flow with map. Calls work at two levels: the whole preference list through the
 * list mapper, or one preference picked by its model's PREFERENCE_ID. The favorites and
 * notifications getters substitute defaults when nothing is stored, while the map filter and
 * walkthrough getters let null through. The class holds no state beyond its injected collaborators
 * and the context constant, so calls need no particular order.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterCommonModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModelMapper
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
 * Each mapper is paired with exactly one preference ID below, so adding a preference type means
 * adding a mapper here and using it with that type's PREFERENCE_ID consistently in its get, update
 * and delete calls.
 */
class ElectricPreferencesServicesManager @Inject constructor(
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val deletePreferencesUseCase: DeletePreferencesUseCase,
    private val getPreferencesUseCase: GetPreferencesUseCase,
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    private val deletePreferenceUseCase: DeletePreferenceUseCase,

    private val electricFavoritesPreferenceModelMapper: ElectricFavoritesPreferenceModelMapper,
    private val electricNotificationsPreferenceModelMapper: ElectricNotificationsPreferenceModelMapper,
    private val electricMapFilterPreferenceModelMapper: ElectricMapFilterPreferenceModelMapper,
    private val electricSystemContextListPreferenceMapper: ElectricSystemContextListPreferenceMapper,
    private val electricWalkthroughPreferenceModelMapper: ElectricWalkthroughPreferenceModelMapper,
) {

    companion object {
        /**
         * Every operation in this class targets this single context, so deleting or overwriting
         * here never reaches preferences stored under other contexts.
         */
        private val SYSTEM_CONTEXT = SystemContext.ECHARGING_SERVICE
    }

    /**
     * Fills three missing sections with defaults, so a null section from the mapper reaches
     * callers as a usable model: favorites become an empty list, notifications become true and the
     * map filter becomes ElectricMapFilterCommonModel(false). A section that is present passes
     * through unchanged.
     */
    fun getPreferences(cacheMode: CacheMode) = getPreferencesUseCase
        .execute(cacheMode, SYSTEM_CONTEXT, electricSystemContextListPreferenceMapper)
        .map { preferences ->
            ElectricSystemContextListPreferenceModel(
                electricFavoritesPreferenceModel = preferences.electricFavoritesPreferenceModel ?:
                    ElectricFavoritesPreferenceModel(emptyList()),
                electricNotificationsPreferenceModel = preferences.electricNotificationsPreferenceModel ?:
                    ElectricNotificationsPreferenceModel(true),
                electricMapFilterPreferenceModel = preferences.electricMapFilterPreferenceModel ?:
                    ElectricMapFilterPreferenceModel(ElectricMapFilterCommonModel(false)),
            )
        }

    /**
     * The whole list model is handed to the use case together with the list mapper, which decides
     * how it is split into stored preferences. The result is returned exactly as the use case
     * produces it, with no default filling.
     */
    fun updatePreferences(
        preferences: ElectricSystemContextListPreferenceModel
    ) = updatePreferencesUseCase
        .execute(
            SYSTEM_CONTEXT,
            preferences,
            electricSystemContextListPreferenceMapper
        )

    /**
     * Removes every preference under SYSTEM_CONTEXT in one call; use the per-preference delete
     * methods below to keep the others.
     */
    fun deletePreferences() = deletePreferencesUseCase
        .execute(SYSTEM_CONTEXT)

    fun getElectricFavoritesPreference(
        cacheMode: CacheMode
    ): Flow<ElectricFavoritesPreferenceModel> = getPreferenceUseCase
        .execute(
            cacheMode, SYSTEM_CONTEXT, ElectricFavoritesPreferenceModel.PREFERENCE_ID, electricFavoritesPreferenceModelMapper
        )
        .map {
            // A null emission, or an entry whose value is null, becomes an empty favorites list,
            // so collectors never see null here.
            it?.value
                ?: ElectricFavoritesPreferenceModel(emptyList())
        }

    /**
     * Wraps the model in a Preference keyed by context and favorites ID, then unwraps the value of
     * each emitted Preference, so callers get back the model type they passed in.
     */
    fun updateElectricFavoritesPreference(
        preference: ElectricFavoritesPreferenceModel
    ): Flow<ElectricFavoritesPreferenceModel> = updatePreferenceUseCase.execute(
        Preference(
            SYSTEM_CONTEXT, ElectricFavoritesPreferenceModel.PREFERENCE_ID, preference
        ),
        electricFavoritesPreferenceModelMapper
    ).map { it.value }

    /**
     * Deletes only the favorites entry. A later getElectricFavoritesPreference call then yields
     * the empty-list default rather than null.
     */
    fun deleteElectricFavoritesPreference() = deletePreferenceUseCase
        .execute(SYSTEM_CONTEXT, ElectricFavoritesPreferenceModel.PREFERENCE_ID)


    fun getElectricNotificationsPreference(
        cacheMode: CacheMode
    ): Flow<ElectricNotificationsPreferenceModel> = getPreferenceUseCase
        .execute(
            cacheMode, SYSTEM_CONTEXT, ElectricNotificationsPreferenceModel.PREFERENCE_ID, electricNotificationsPreferenceModelMapper
        )
        .map {
            // A missing entry defaults to ElectricNotificationsPreferenceModel(true), so an absent
            // preference reads the same as a stored true.
            it?.value
                ?: ElectricNotificationsPreferenceModel(true)
        }

    /**
     * Follows the same wrap-then-unwrap shape as the favorites update, keyed by the notifications
     * ID.
     */
    fun updateElectricNotificationsPreference(
        preference: ElectricNotificationsPreferenceModel
    ): Flow<ElectricNotificationsPreferenceModel> = updatePreferenceUseCase.execute(
        Preference(
            SYSTEM_CONTEXT, ElectricNotificationsPreferenceModel.PREFERENCE_ID, preference
        ),
        electricNotificationsPreferenceModelMapper
    ).map { it.value }

    /**
     * After this delete, getElectricNotificationsPreference reports the true default.
     */
    fun deleteElectricNotificationsPreference() = deletePreferenceUseCase
        .execute(SYSTEM_CONTEXT, ElectricNotificationsPreferenceModel.PREFERENCE_ID)


    fun getElectricMapFilterPreference(
        cacheMode: CacheMode
    ): Flow<ElectricMapFilterPreferenceModel?> = getPreferenceUseCase
        .execute(
            cacheMode, SYSTEM_CONTEXT, ElectricMapFilterPreferenceModel.PREFERENCE_ID, electricMapFilterPreferenceModelMapper
        )
        .map {
            // No default is applied here, so a missing map filter reaches collectors as null,
            // whereas getPreferences would substitute a filter built from false.
            it?.value
        }

    /**
     * The map filter model is stored under its own ID; the unwrapped value of each emitted
     * Preference is returned.
     */
    fun updateElectricMapFilterPreference(
        preference: ElectricMapFilterPreferenceModel
    ): Flow<ElectricMapFilterPreferenceModel> = updatePreferenceUseCase.execute(
        Preference(
            SYSTEM_CONTEXT, ElectricMapFilterPreferenceModel.PREFERENCE_ID, preference
        ),
        electricMapFilterPreferenceModelMapper
    ).map { it.value }

    /**
     * Once deleted, getElectricMapFilterPreference emits null rather than a default.
     */
    fun deleteElectricMapFilterPreference() = deletePreferenceUseCase
        .execute(SYSTEM_CONTEXT, ElectricMapFilterPreferenceModel.PREFERENCE_ID)

    // Walkthrough preference
    fun getWalkthroughPreference(
        cacheMode: CacheMode
    ): Flow<ElectricWalkthroughPreferenceModel?> = getPreferenceUseCase
        .execute(
            cacheMode, SYSTEM_CONTEXT, ElectricWalkthroughPreferenceModel.PREFERENCE_ID, electricWalkthroughPreferenceModelMapper
        )
        .map {
            // Like the map filter getter, this emits null when no walkthrough entry is stored, so
            // callers must handle absence themselves.
            it?.value
        }

    /**
     * The walkthrough model is stored under its own ID with the walkthrough mapper, and the model
     * is unwrapped from each emitted Preference.
     */
    fun updateWalkthroughPreference(
        preference: ElectricWalkthroughPreferenceModel
    ): Flow<ElectricWalkthroughPreferenceModel> = updatePreferenceUseCase.execute(
        Preference(
            SYSTEM_CONTEXT, ElectricWalkthroughPreferenceModel.PREFERENCE_ID, preference
        ),
        electricWalkthroughPreferenceModelMapper
    ).map { it.value }

    /**
     * Removes only the walkthrough entry, after which getWalkthroughPreference emits null.
     */
    fun deleteWalkthroughPreference() = deletePreferenceUseCase
        .execute(SYSTEM_CONTEXT, ElectricWalkthroughPreferenceModel.PREFERENCE_ID)
}
