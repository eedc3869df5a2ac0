/*
 * Adapts the shared generic preference mapper to the favorites model by passing it the injected
 * Gson instance and the model's runtime type.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class ElectricFavoritesPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<ElectricFavoritesPreferenceModel>(gson) {
    /**
     * The anonymous TypeToken subclass keeps the full type at runtime, which generic erasure would
     * otherwise remove.
     */
    override fun getType(): Type {
        return object : TypeToken<ElectricFavoritesPreferenceModel>() {}.type
    }
}
