/*
 * Exposes read, write and delete operations for preferences kept under the multiservices-app
 * system context, handing each call to a generic preference use case. Every method passes the same
 * SYSTEM_CONTEXT constant, so this class reaches only that one context. Whole-context calls use
 * the list mapper and work on the full MultiservicesSystemContextListPreferenceModel. The quick
 * access favorites, map filter and profile walkthrough calls each address one entry by that
 * model's PREFERENCE_ID, paired with that model's own mapper. Single-entry reads and updates strip
 * the returned Preference wrapper, so callers get the bare model back in a Flow.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.MultiservicesSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.MultiservicesSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough.ProfileWalkthroughPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough.ProfileWalkthroughPreferenceModelMapper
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
 * Injected collaborators are six use cases shared by every preference kind plus one mapper per
 * model. Each single-entry method pairs an id with the mapper of the same model, so adding a new
 * preference kind needs both its PREFERENCE_ID and its mapper wired in here.
 */
class MultiservicesPreferencesServicesManager @Inject constructor(
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val deletePreferencesUseCase: DeletePreferencesUseCase,
    private val getPreferencesUseCase: GetPreferencesUseCase,
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    private val deletePreferenceUseCase: DeletePreferenceUseCase,
    private val quickAccessFavoritesPreferenceModelMapper: QuickAccessFavoritesPreferenceModelMapper,
    private val multiservicesMapFilterPreferenceModelMapper: MultiservicesMapFilterPreferenceModelMapper,
    private val multiservicesSystemContextListPreferenceMapper: MultiservicesSystemContextListPreferenceMapper,
    private val profileWalkthroughPreferenceModelMapper: ProfileWalkthroughPreferenceModelMapper
) {

    /**
     * Reads the whole context in one call. cacheMode is forwarded unchanged to the use case, which
     * also receives the list mapper that shapes the result.
     */
    fun getPreferences(
        cacheMode: CacheMode
    ): Flow<MultiservicesSystemContextListPreferenceModel> {
        return getPreferencesUseCase.execute(
            cacheMode,
            SYSTEM_CONTEXT,
            multiservicesSystemContextListPreferenceMapper
        )
    }

    /**
     * Writes the full list model in one call. It emits whatever list model the use case produces
     * through the same list mapper used by getPreferences.
     */
    fun updatePreferences(
        preferences: MultiservicesSystemContextListPreferenceModel
    ): Flow<MultiservicesSystemContextListPreferenceModel> {
        return updatePreferencesUseCase.execute(
            SYSTEM_CONTEXT,
            preferences,
            multiservicesSystemContextListPreferenceMapper
        )
    }

    /**
     * Only the context is passed, with no preference id, so this delete covers the context as a
     * whole rather than one of the single entries below. The Flow carries Unit only.
     */
    fun deleteMultiservicesUserPreferences(): Flow<Unit> {
        return deletePreferencesUseCase.execute(SYSTEM_CONTEXT)
    }

    /**
     * Reading pattern shared with the map filter and walkthrough getters. The use case emits a
     * nullable Preference wrapper, and the map turns a missing wrapper into a null model, so
     * consumers must handle null.
     */
    fun getQuickAccessFavoritesPreference(
        cacheMode: CacheMode
    ): Flow<QuickAccessFavoritesPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode,
            SYSTEM_CONTEXT,
            QuickAccessFavoritesPreferenceModel.PREFERENCE_ID,
            quickAccessFavoritesPreferenceModelMapper
        ).map { preference ->
            preference?.value
        }
    }

    /**
     * Wraps the model in a Preference keyed by this context and the favorites id before sending.
     * The caller supplies only the value, so it cannot pass a mismatched id.
     */
    fun updateQuickAccessFavoritesPreference(
        preference: QuickAccessFavoritesPreferenceModel
    ): Flow<QuickAccessFavoritesPreferenceModel> {
        return updatePreferenceUseCase.execute(
            Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = QuickAccessFavoritesPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            quickAccessFavoritesPreferenceModelMapper
        ).map {
            // after update, return the preference model object
            it.value
        }
    }

    /**
     * Targets only the favorites id, unlike deleteMultiservicesUserPreferences, which passes no
     * id.
     */
    fun deleteQuickAccessFavoritesPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            SYSTEM_CONTEXT,
            QuickAccessFavoritesPreferenceModel.PREFERENCE_ID,
        )
    }

    /**
     * Same shape as the favorites getter, but keyed by the map filter id with its own mapper. Null
     * here means the emitted wrapper was null for that id.
     */
    fun getMapFilterPreference(
        cacheMode: CacheMode
    ): Flow<MultiservicesMapFilterPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode,
            SYSTEM_CONTEXT,
            MultiservicesMapFilterPreferenceModel.PREFERENCE_ID,
            multiservicesMapFilterPreferenceModelMapper
        ).map { preference ->
            preference?.value
        }
    }

    /**
     * Builds the Preference from the map filter id, so a write here and a read through
     * getMapFilterPreference address the same entry.
     */
    fun updateMapFilterPreference(
        preference: MultiservicesMapFilterPreferenceModel
    ): Flow<MultiservicesMapFilterPreferenceModel> {
        return updatePreferenceUseCase.execute(
            Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = MultiservicesMapFilterPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            multiservicesMapFilterPreferenceModelMapper
        ).map {
            // after update, return the preference model object
            it.value
        }
    }

    /**
     * Removes just the map filter entry, selected by its id within this context.
     */
    fun deleteMapFilterPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            SYSTEM_CONTEXT,
            MultiservicesMapFilterPreferenceModel.PREFERENCE_ID,
        )
    }

    /**
     * Walkthrough getter. A null wrapper reaches the caller as a null
     * ProfileWalkthroughPreferenceModel.
     */
    fun getProfileWalkthroughPreference(
        cacheMode: CacheMode
    ): Flow<ProfileWalkthroughPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode,
            SYSTEM_CONTEXT,
            ProfileWalkthroughPreferenceModel.PREFERENCE_ID,
            profileWalkthroughPreferenceModelMapper
        ).map { preference ->
            preference?.value
        }
    }

    /**
     * Keyed by the walkthrough id. Like the other updates, it emits the model taken from the
     * returned wrapper rather than the wrapper itself.
     */
    fun updateProfileWalkthroughPreference(
        preference: ProfileWalkthroughPreferenceModel
    ): Flow<ProfileWalkthroughPreferenceModel> {
        return updatePreferenceUseCase.execute(
            Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = ProfileWalkthroughPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            profileWalkthroughPreferenceModelMapper
        ).map {
            // after update, return the preference model object
            it.value
        }
    }

    /**
     * Deletes the walkthrough entry by its id within the multiservices context.
     */
    fun deleteProfileWalkthroughPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            SYSTEM_CONTEXT,
            ProfileWalkthroughPreferenceModel.PREFERENCE_ID,
        )
    }

    /**
     * Holds the one system context that every call in this class uses, so changing it would
     * redirect all reads, writes and deletes together.
     */
    companion object {
        private val SYSTEM_CONTEXT = SystemContext.MULTISERVICES_APP
    }
}
