/*
 * Lets the shared generic preference mapper read and write the walkthrough preference through the
 * injected Gson, by giving it the concrete target type for JSON conversion.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class ElectricWalkthroughPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<ElectricWalkthroughPreferenceModel>(gson) {
    override fun getType(): Type {
        // The anonymous TypeToken subclass keeps the generic type argument at runtime, so Gson
        // knows to build an ElectricWalkthroughPreferenceModel.
        return object : TypeToken<ElectricWalkthroughPreferenceModel>() {}.type
    }
}
