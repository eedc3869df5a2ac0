/*
 * Converts between PreferenceEntity, whose value is a JSON string, and Preference<T>, whose value
 * is a typed object, using Gson. Subclasses supply only getType, which fromJson needs because T is
 * erased at runtime. systemContext and preferenceId are copied unchanged in both directions.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.google.gson.Gson
import java.lang.reflect.Type

abstract class GenericPreferenceMapper<T : Any>(
    private val gson: Gson
) : IPreferenceMapper<T> {
    private fun mapValueFromModel(value: String): T {
        // Malformed JSON makes Gson throw, and the exception reaches the caller of mapFromModel.
        return gson.fromJson(value, getType())
    }

    private fun mapValueToModel(value: T): String {
        return gson.toJson(value)
    }

    override fun mapFromModel(preference: PreferenceEntity): Preference<T> {
        return Preference(
            systemContext = preference.systemContext,
            preferenceId = preference.preferenceId,
            value = mapValueFromModel(preference.value)
        )
    }

    override fun mapToModel(preference: Preference<T>): PreferenceEntity {
        return PreferenceEntity(
            systemContext = preference.systemContext,
            preferenceId = preference.preferenceId,
            value = mapValueToModel(preference.value)
        )
    }

    /**
     * Must return the full runtime type of T, including any generic arguments.
     */
    abstract fun getType(): Type
}
