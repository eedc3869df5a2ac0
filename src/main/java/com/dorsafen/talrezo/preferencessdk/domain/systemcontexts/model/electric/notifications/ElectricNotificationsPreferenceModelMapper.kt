/*
 * Adapts the shared generic preference mapper to the notifications model by passing it the
 * injected Gson instance and the model's runtime type.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class ElectricNotificationsPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<ElectricNotificationsPreferenceModel>(gson) {
    /**
     * An anonymous TypeToken subclass is used because a plain class reference cannot carry the
     * generic type through erasure.
     */
    override fun getType(): Type {
        return object : TypeToken<ElectricNotificationsPreferenceModel>() {}.type
    }
}
