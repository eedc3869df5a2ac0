/*
 * Converts between a flat list of stored preference entities and one model that groups the
 * multiservices app's quick-access favorites and map-filter preferences. Reading picks each
 * preference out of the list by its id and hands it to that preference's own mapper. Writing runs
 * the same two mappers the other way and gathers their entities into a new list. The two injected
 * mappers do all the per-preference conversion, so this class only routes entities by id and
 * handles absent values.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceListMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModelMapper
import javax.inject.Inject

class MultiservicesSystemContextListPreferenceMapper @Inject constructor(
    private val quickAccessFavoritesPreferenceModelMapper: QuickAccessFavoritesPreferenceModelMapper,
    private val multiservicesMapFilterPreferenceModelMapper: MultiservicesMapFilterPreferenceModelMapper
): IPreferenceListMapper<MultiservicesSystemContextListPreferenceModel> {
    /**
     * For each id, only the first matching entity is used and later duplicates are ignored. A
     * field stays null when no entity has its id or when its mapper yields no value. Entities with
     * any other id are skipped, so an empty list gives a model with both fields null.
     */
    override fun mapFromModel(preferences: List<PreferenceEntity>): MultiservicesSystemContextListPreferenceModel {
        return MultiservicesSystemContextListPreferenceModel(
            quickAccessPreferenceModel = preferences.firstOrNull { preferenceEntity ->
                preferenceEntity.preferenceId == PreferenceId.QUICK_ACCESS_FAVORITE
            }?.let { entity -> quickAccessFavoritesPreferenceModelMapper.mapFromModel(entity)?.value },
            mapFilterPreferenceModel = preferences.firstOrNull { preferenceEntity ->
                preferenceEntity.preferenceId == PreferenceId.MULTISERVICES_MAP_FILTER
            }?.let { entity -> multiservicesMapFilterPreferenceModelMapper.mapFromModel(entity)?.value }
        )
    }

    /**
     * Returns between zero and two entities, with quick access always placed before the map
     * filter. Both are written under SystemContext.MULTISERVICES_APP and the id declared on each
     * model type.
     */
    override fun mapToModel(preference: MultiservicesSystemContextListPreferenceModel): List<PreferenceEntity> {
        val preferenceEntities = mutableListOf<PreferenceEntity>()
        // A null quick-access model skips the mapper call, so no entity is written for it.
        val quickAccessPreferenceEntity = preference.quickAccessPreferenceModel?.let {
            quickAccessFavoritesPreferenceModelMapper.mapToModel(
                preference = Preference(
                    systemContext = SystemContext.MULTISERVICES_APP,
                    preferenceId = QuickAccessFavoritesPreferenceModel.PREFERENCE_ID,
                    value = it
                )
            )
        }

        // Only non-null results are added, so the returned list never holds nulls.
        quickAccessPreferenceEntity?.let {
            preferenceEntities.add(it)
        }

        // Same pattern as quick access. A null map-filter model leaves its entity out.
        val mapFilterPreferenceEntity = preference.mapFilterPreferenceModel?.let {
            multiservicesMapFilterPreferenceModelMapper.mapToModel(
                preference = Preference(
                    systemContext = SystemContext.MULTISERVICES_APP,
                    preferenceId = MultiservicesMapFilterPreferenceModel.PREFERENCE_ID,
                    value = it
                )
            )
        }

        // Adding this after quick access keeps the output order fixed, for example [quickAccess,
        // mapFilter] when both are set.
        mapFilterPreferenceEntity?.let {
            preferenceEntities.add(it)
        }

        return preferenceEntities
    }
}
