/*
 * Converts between a flat list of stored preference entities and one model that holds the three
 * electric-charging preferences: favorites, notifications and map filter. In each direction, one
 * entry at a time goes to the matching injected per-preference mapper, and the results are
 * combined. The three sub-mappers do all value-level conversion, while this class only selects,
 * wraps and collects. Reading picks entries by preference id, and writing tags every produced
 * entry with the ECHARGING_SERVICE system context.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceListMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModelMapper
import javax.inject.Inject

class ElectricSystemContextListPreferenceMapper @Inject constructor(
    private val electricFavoritesPreferenceModelMapper: ElectricFavoritesPreferenceModelMapper,
    private val electricNotificationsPreferenceModelMapper: ElectricNotificationsPreferenceModelMapper,
    private val electricMapFilterPreferenceModelMapper: ElectricMapFilterPreferenceModelMapper,
) : IPreferenceListMapper<ElectricSystemContextListPreferenceModel> {
    /**
     * Builds the model from whatever entries are present, so an empty list, or one with no
     * matching ids, yields a model whose three fields are all null.
     */
    override fun mapFromModel(preferences: List<PreferenceEntity>): ElectricSystemContextListPreferenceModel {
        // find returns only the first entry with this id, so a later duplicate is ignored; when no
        // entry matches, the sub-mapper is never called and the result stays null.
        val electricFavoritesPreference = preferences
            .find { it.preferenceId == PreferenceId.ECHARGING_SERVICE_FAVORITE }
            ?.let { electricFavoritesPreferenceModelMapper.mapFromModel(it) }

        val electricNotificationsPreference = preferences
            .find { it.preferenceId == PreferenceId.ECHARGING_NOTIFICATIONS }
            ?.let { electricNotificationsPreferenceModelMapper.mapFromModel(it) }

        val electricMapFilterPreference = preferences
            .find { it.preferenceId == PreferenceId.ECHARGING_MAP_FILTER }
            ?.let { electricMapFilterPreferenceModelMapper.mapFromModel(it) }

        // The ?.value calls carry null through when an entry was missing, so each field is set
        // independently of the other two.
        return ElectricSystemContextListPreferenceModel(
            electricFavoritesPreferenceModel = electricFavoritesPreference?.value,
            electricNotificationsPreferenceModel = electricNotificationsPreference?.value,
            electricMapFilterPreferenceModel = electricMapFilterPreference?.value
        )
    }

    /**
     * Produces at most three entries, always in the order favorites, notifications, map filter; a
     * null field adds nothing, so a model with all fields null gives an empty list.
     */
    override fun mapToModel(preference: ElectricSystemContextListPreferenceModel): List<PreferenceEntity> {
        val preferenceEntityList = mutableListOf<PreferenceEntity>()

        preference.electricFavoritesPreferenceModel?.let {
            // The value is wrapped in a Preference carrying the service context and the model's
            // own PREFERENCE_ID before conversion, because the sub-mapper takes that wrapper
            // rather than the bare model.
            val electricFavoritesPreferenceEntity = electricFavoritesPreferenceModelMapper.mapToModel(
                Preference(
                    systemContext = SystemContext.ECHARGING_SERVICE,
                    preferenceId = ElectricFavoritesPreferenceModel.PREFERENCE_ID,
                    value = it
                )
            )
            // A null result from the sub-mapper is dropped rather than added, so the returned list
            // holds no null entries.
            electricFavoritesPreferenceEntity?.let { preferenceEntityList.add(it) }
        }

        preference.electricNotificationsPreferenceModel?.let {
            val electricNotificationsPreferenceEntity = electricNotificationsPreferenceModelMapper.mapToModel(
                Preference(
                    systemContext = SystemContext.ECHARGING_SERVICE,
                    preferenceId = ElectricNotificationsPreferenceModel.PREFERENCE_ID,
                    value = it
                )
            )
            electricNotificationsPreferenceEntity?.let { preferenceEntityList.add(it) }
        }

        preference.electricMapFilterPreferenceModel?.let {
            val electricMapFilterPreferenceEntity = electricMapFilterPreferenceModelMapper.mapToModel(
                Preference(
                    systemContext = SystemContext.ECHARGING_SERVICE,
                    preferenceId = ElectricMapFilterPreferenceModel.PREFERENCE_ID,
                    value = it
                )
            )
            electricMapFilterPreferenceEntity?.let { preferenceEntityList.add(it) }
        }

        return preferenceEntityList
    }
}
