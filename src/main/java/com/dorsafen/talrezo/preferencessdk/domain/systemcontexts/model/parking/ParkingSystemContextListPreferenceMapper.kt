/*
 * Converts between a flat list of stored preference entities and one parking model that groups the
 * off-street and on-street notification settings. Reading picks each setting out of the list by
 * its preference id and passes it to that setting's own mapper. Writing wraps each present setting
 * in a Preference tagged with the parking system context and collects the entities the mappers
 * return. Each setting is optional in both directions.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceListMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModelMapper

import javax.inject.Inject

class ParkingSystemContextListPreferenceMapper @Inject constructor(
    private val offStreetNotificationsPreferenceModelMapper: OffStreetNotificationsPreferenceModelMapper,
    private val onStreetNotificationsPreferenceModelMapper: OnStreetNotificationsPreferenceModelMapper
): IPreferenceListMapper<ParkingSystemContextListPreferenceModel> {

    /**
     * Only the first entity with a matching id is used, so any later duplicates are ignored. A
     * missing entity leaves that field null, so an empty list gives a model with both fields null.
     */
    override fun mapFromModel(preferences: List<PreferenceEntity>): ParkingSystemContextListPreferenceModel {
        return ParkingSystemContextListPreferenceModel(
            offStreetNotificationsPreferenceModel = preferences.firstOrNull {
                it.preferenceId == PreferenceId.OFF_STREET_NOTIFICATIONS
            }?.let(offStreetNotificationsPreferenceModelMapper::mapFromModel)?.value,
            onStreetNotificationsPreferenceModel = preferences.firstOrNull {
                it.preferenceId == PreferenceId.ON_STREET_NOTIFICATIONS
            }?.let(onStreetNotificationsPreferenceModelMapper::mapFromModel)?.value
        )
    }

    /**
     * Absent settings add nothing, and any null mapper result is skipped by the safe call before
     * add. The list can therefore hold zero, one or two entities, with off-street first when both
     * are present.
     */
    override fun mapToModel(preference: ParkingSystemContextListPreferenceModel): List<PreferenceEntity> {
        return mutableListOf<PreferenceEntity>().apply {
            preference.offStreetNotificationsPreferenceModel?.let {
                offStreetNotificationsPreferenceModelMapper.mapToModel(Preference(
                    systemContext = SystemContext.PARKING_SERVICE,
                    preferenceId = OffStreetNotificationsPreferenceModel.PREFERENCE_ID,
                    value = it
                ))?.also(::add)
            }
            preference.onStreetNotificationsPreferenceModel?.let {
                onStreetNotificationsPreferenceModelMapper.mapToModel(Preference(
                    systemContext = SystemContext.PARKING_SERVICE,
                    preferenceId = OnStreetNotificationsPreferenceModel.PREFERENCE_ID,
                    value = it
                ))?.also(::add)
            }
        }
    }
}
