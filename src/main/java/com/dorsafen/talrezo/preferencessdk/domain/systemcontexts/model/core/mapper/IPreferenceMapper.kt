/*
 * Contract for converting one stored PreferenceEntity to a typed Preference<T> and back. T must be
 * non-null, so mapped values cannot be null.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity

interface IPreferenceMapper<T: Any> {
    fun mapFromModel(preference: PreferenceEntity): Preference<T>
    fun mapToModel(preference: Preference<T>): PreferenceEntity
}
