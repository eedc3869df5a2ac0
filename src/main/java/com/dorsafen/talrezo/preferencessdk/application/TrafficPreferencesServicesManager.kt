/*
 * Exposes the traffic preferences kept under one system context as Flows: the whole preference
 * list, plus the favorites and notifications entries one at a time. Each call forwards to a
 * generic use case with the shared traffic system context, the entry's PREFERENCE_ID when it
 * targets one entry, and a mapper that converts between stored and model form. Reads replace
 * missing entries with defaults (an empty services list, traffic alerts on), so collectors never
 * receive null there. Updates emit what the use case returns and apply no defaults.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.TrafficSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.TrafficSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModelMapper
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
 * Holds only the injected use cases and mappers, with no mutable state of its own, so calls can be
 * made in any order.
 */
class TrafficPreferencesServicesManager @Inject constructor(
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val deletePreferencesUseCase: DeletePreferencesUseCase,
    private val getPreferencesUseCase: GetPreferencesUseCase,
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    private val deletePreferenceUseCase: DeletePreferenceUseCase,
    private val trafficSystemContextListPreferenceMapper: TrafficSystemContextListPreferenceMapper,
    private val trafficFavoritesPreferenceModelMapper: TrafficFavoritesPreferenceModelMapper,
    private val trafficNotificationsPreferenceModelMapper: TrafficNotificationsPreferenceModelMapper,
) {

    /**
     * The list mapper lets the use case build the combined model, and each emission is then
     * default-filled field by field. For example, if favorites are stored but notifications are
     * not, the emitted model keeps the stored favorites and gets trafficAlerts = true.
     */
    fun getPreferences(cacheMode: CacheMode): Flow<TrafficSystemContextListPreferenceModel> = getPreferencesUseCase
        .execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            listMapper = trafficSystemContextListPreferenceMapper
        )
        .map { trafficSystemContextListPreferenceModel ->
            TrafficSystemContextListPreferenceModel(
                trafficFavoritesPreferenceModel = trafficSystemContextListPreferenceModel
                    .trafficFavoritesPreferenceModel
                    ?: TrafficFavoritesPreferenceModel(
                        services = listOf()
                    ),
                notificationsPreferenceModel = trafficSystemContextListPreferenceModel
                    .notificationsPreferenceModel
                    ?: TrafficNotificationsPreferenceModel(
                        trafficAlerts = true
                    )
            )
        }

    /**
     * The model is passed through as given and the emitted result is not default-filled, so unlike
     * getPreferences it may carry missing entries.
     */
    fun updatePreferences(
        preferences: TrafficSystemContextListPreferenceModel,
    ): Flow<TrafficSystemContextListPreferenceModel> = updatePreferencesUseCase
        .execute(
            systemContext = SYSTEM_CONTEXT,
            preferences = preferences,
            listMapper = trafficSystemContextListPreferenceMapper
        )

    /**
     * Targets every preference of the traffic context at once. Any entry a later read finds
     * missing comes back as its default.
     */
    fun deletePreferences(
    ): Flow<Unit> = deletePreferencesUseCase
        .execute(
            systemContext = SYSTEM_CONTEXT
        )

    /**
     * The use case may emit a null wrapper, and the wrapper's value is read with a safe call.
     * Either null case yields an empty services list, which must stay in step with the default in
     * getPreferences.
     */
    fun getTrafficFavoritesPreference(
        cacheMode: CacheMode
    ): Flow<TrafficFavoritesPreferenceModel> = getPreferenceUseCase
        .execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = TrafficFavoritesPreferenceModel.PREFERENCE_ID,
            mapper = trafficFavoritesPreferenceModelMapper,
        )
        .map { trafficFavoritesPreferenceModel ->
            trafficFavoritesPreferenceModel?.value
                ?: TrafficFavoritesPreferenceModel(
                    services = listOf()
                )
        }

    /**
     * The model is wrapped in a Preference keyed by the traffic context and the favorites id. The
     * emitted model is the value from the Preference the use case returns, not the argument passed
     * in.
     */
    fun updateTrafficFavoritesPreference(
        preference: TrafficFavoritesPreferenceModel
    ): Flow<TrafficFavoritesPreferenceModel> = updatePreferenceUseCase
        .execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = TrafficFavoritesPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            mapper = trafficFavoritesPreferenceModelMapper
        )
        .map { trafficFavoritesPreferenceModel ->
            trafficFavoritesPreferenceModel.value
        }

    /**
     * Removes only the favorites entry and leaves notifications stored. A later read of favorites
     * then emits an empty services list if the use case reports the entry as absent.
     */
    fun deleteTrafficFavoritesPreference(
    ): Flow<Unit> = deletePreferenceUseCase
        .execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = TrafficFavoritesPreferenceModel.PREFERENCE_ID
        )

    /**
     * A missing entry means alerts are on (trafficAlerts = true), which matches the default in
     * getPreferences.
     */
    fun getTrafficNotificationsPreference(
        cacheMode: CacheMode
    ): Flow<TrafficNotificationsPreferenceModel> = getPreferenceUseCase
        .execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = TrafficNotificationsPreferenceModel.PREFERENCE_ID,
            mapper = trafficNotificationsPreferenceModelMapper,
        )
        .map { trafficNotificationsPreferenceModel ->
            trafficNotificationsPreferenceModel?.value
                ?: TrafficNotificationsPreferenceModel(
                    trafficAlerts = true
                )
        }

    /**
     * Mirrors updateTrafficFavoritesPreference, with the notifications id and mapper in place of
     * the favorites ones.
     */
    fun updateTrafficNotificationsPreference(
        preference: TrafficNotificationsPreferenceModel
    ): Flow<TrafficNotificationsPreferenceModel> = updatePreferenceUseCase
        .execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = TrafficNotificationsPreferenceModel.PREFERENCE_ID,
                value = preference
            ),
            mapper = trafficNotificationsPreferenceModelMapper
        )
        .map { trafficNotificationsPreferenceModel ->
            trafficNotificationsPreferenceModel.value
        }

    /**
     * Removes only the notifications entry. If the use case then reports it as absent, reads fall
     * back to alerts on.
     */
    fun deleteTrafficNotificationsPreference(
    ): Flow<Unit> = deletePreferenceUseCase
        .execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = TrafficNotificationsPreferenceModel.PREFERENCE_ID
        )


    companion object {

        // All nine public methods pass this value, so changing it moves every read, update and
        // delete to another context together.
        private val SYSTEM_CONTEXT = SystemContext.TRAFFIC_SERVICE
    }
}
