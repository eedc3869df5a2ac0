/*
 * Converts between the traffic list model and a flat list of stored preference entities by handing
 * each entry to its own injected mapper. Reading picks the favorites and notifications entities
 * out of the list by preference id. Writing wraps each non-null model in a Preference tagged with
 * the traffic service context. The two directions are not exact inverses: a missing entity, or a
 * mapper that returns null, becomes a null field on read and an absent entry on write.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceListMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModelMapper
import javax.inject.Inject

class TrafficSystemContextListPreferenceMapper @Inject constructor(
    private val trafficFavoritesPreferenceModelMapper: TrafficFavoritesPreferenceModelMapper,
    private val trafficNotificationsPreferenceModelMapper: TrafficNotificationsPreferenceModelMapper,
) : IPreferenceListMapper<TrafficSystemContextListPreferenceModel> {

    override fun mapFromModel(
        preferences: List<PreferenceEntity>
    ): TrafficSystemContextListPreferenceModel {
        // find takes the first match only, so if favorites entities are duplicated the later ones
        // are ignored. A missing entity, or a null mapper result or value, leaves this field null.
        val trafficFavoritesPreferenceModel = preferences
            .find { it.preferenceId == PreferenceId.TRAFFIC_FAVORITE }
            ?.let(trafficFavoritesPreferenceModelMapper::mapFromModel)
            ?.value
        // This lookup is independent of the favorites one. For example, a list holding only a
        // TRAFFIC_NOTIFICATIONS entity yields null favorites and mapped notifications.
        val trafficNotificationsPreferenceModel = preferences
            .find { it.preferenceId == PreferenceId.TRAFFIC_NOTIFICATIONS }
            ?.let(trafficNotificationsPreferenceModelMapper::mapFromModel)
            ?.value

        // An empty input list produces a model with both fields null.
        return TrafficSystemContextListPreferenceModel(
            trafficFavoritesPreferenceModel = trafficFavoritesPreferenceModel,
            notificationsPreferenceModel = trafficNotificationsPreferenceModel
        )
    }

    override fun mapToModel(
        preference: TrafficSystemContextListPreferenceModel
    ): List<PreferenceEntity> {
        // A null model adds nothing, and a null mapper result is skipped, so the
        // returned list can be empty.
        val result = mutableListOf<PreferenceEntity>()

        // Favorites are added before notifications, so when both are set and both map successfully
        // the list is [favorites, notifications].
        preference.trafficFavoritesPreferenceModel?.let { trafficFavorites ->
            trafficFavoritesPreferenceModelMapper.mapToModel(
                Preference(
                    systemContext = SystemContext.TRAFFIC_SERVICE,
                    preferenceId = TrafficFavoritesPreferenceModel.PREFERENCE_ID,
                    value = trafficFavorites
                )
            )?.let(result::add)
        }

        // Uses the same traffic service context as favorites; only the preference id and the
        // mapper differ.
        preference.notificationsPreferenceModel?.let { trafficNotifications ->
            trafficNotificationsPreferenceModelMapper.mapToModel(
                Preference(
                    systemContext = SystemContext.TRAFFIC_SERVICE,
                    preferenceId = TrafficNotificationsPreferenceModel.PREFERENCE_ID,
                    value = trafficNotifications
                )
            )?.let(result::add)
        }

        // The mutable list is returned as a read-only List, and no copy is made.
        return result
    }
}
