/*
 * Contract for turning a list of PreferenceEntity rows into one combined value of type T, and
 * splitting it back into rows.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity

interface IPreferenceListMapper<T> {
    fun mapFromModel(preferences: List<PreferenceEntity>): T
    fun mapToModel(preference: T): List<PreferenceEntity>
}
