/*
 * Adapts the shared generic preference mapper to the map filter model by passing it the injected
 * Gson instance and the model's runtime type.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class ElectricMapFilterPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<ElectricMapFilterPreferenceModel>(gson) {
    /**
     * The anonymous TypeToken subclass captures the concrete type so that it survives generic
     * erasure at runtime.
     */
    override fun getType(): Type {
        return object : TypeToken<ElectricMapFilterPreferenceModel>() {}.type
    }
}
