/*
 * Gives callers typed read, update and delete access to two preferences, walkthrough and
 * notifications, as flows. Each method passes the shared SYSTEM_CONTEXT, the model's PREFERENCE_ID
 * and, where values are converted, its mapper to a generic use case. It then unwraps the emitted
 * Preference into its value. The class holds no state of its own, so calls need no particular
 * order.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CooltraPreferencesServicesManager @Inject constructor(
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    private val deletePreferenceUseCase: DeletePreferenceUseCase,
    private val cooltraWalkthroughPreferenceModelMapper: CooltraWalkthroughPreferenceModelMapper,
    private val cooltraNotificationsPreferenceModelMapper: CooltraNotificationsPreferenceModelMapper
) {

    fun getWalkthroughPreference(cacheMode: CacheMode): Flow<CooltraWalkthroughPreferenceModel?> =
        getPreferenceUseCase.execute(
            cacheMode,
            SYSTEM_CONTEXT,
            CooltraWalkthroughPreferenceModel.PREFERENCE_ID,
            cooltraWalkthroughPreferenceModelMapper
        ).map {
            // A missing preference emits null rather than failing.
            it?.value
        }

    /**
     * The flow emits the value the update use case returns after mapping, not the argument itself,
     * so callers see whatever form the stored preference takes.
     */
    fun updateWalkthroughPreference(
        preference: CooltraWalkthroughPreferenceModel
    ): Flow<CooltraWalkthroughPreferenceModel> =
        updatePreferenceUseCase.execute(
            Preference(SYSTEM_CONTEXT, CooltraWalkthroughPreferenceModel.PREFERENCE_ID, preference),
            cooltraWalkthroughPreferenceModelMapper
        ).map {
            it.value
        }

    /**
     * Emits whatever Unit signals the delete use case produces; the preference id alone selects
     * what is removed within the context.
     */
    fun deleteWalkthroughPreference(): Flow<Unit> =
        deletePreferenceUseCase.execute(
            SYSTEM_CONTEXT,
            CooltraWalkthroughPreferenceModel.PREFERENCE_ID
        )

    /**
     * Unlike the walkthrough read, this never emits null, so callers need no null check.
     */
    fun getNotificationsPreference(cacheMode: CacheMode): Flow<CooltraNotificationsPreferenceModel> =
        getPreferenceUseCase.execute(
            cacheMode,
            SYSTEM_CONTEXT,
            CooltraNotificationsPreferenceModel.PREFERENCE_ID,
            cooltraNotificationsPreferenceModelMapper
        ).map {
            // If the use case emits null or a preference with a null value, the flow emits a model
            // built with true. For example, after a delete, a read that finds nothing stored
            // yields CooltraNotificationsPreferenceModel(true).
            it?.value ?: CooltraNotificationsPreferenceModel(
                true
            )
        }

    fun updateNotificationsPreference(
        preference: CooltraNotificationsPreferenceModel
    ): Flow<CooltraNotificationsPreferenceModel> =
        updatePreferenceUseCase.execute(
            Preference(SYSTEM_CONTEXT, CooltraNotificationsPreferenceModel.PREFERENCE_ID, preference),
            cooltraNotificationsPreferenceModelMapper
        ).map {
            it.value
        }

    fun deleteNotificationsPreference(): Flow<Unit> =
        deletePreferenceUseCase.execute(
            SYSTEM_CONTEXT,
            CooltraNotificationsPreferenceModel.PREFERENCE_ID
        )

    companion object {
        // All six calls share this one context, so the two preferences are told apart only by
        // their PREFERENCE_ID values; changing it moves both at once.
        private val SYSTEM_CONTEXT = SystemContext.COOLTRA_SERVICE
    }
}
