/*
 * Binds GenericPreferenceMapper to CooltraWalkthroughPreferenceModel, so the inherited methods
 * turn a PreferenceEntity's JSON string into that model and back.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class CooltraWalkthroughPreferenceModelMapper @Inject constructor(
    private val gson: Gson
) : GenericPreferenceMapper<CooltraWalkthroughPreferenceModel>(gson) {
    override fun getType(): Type {
        // The anonymous TypeToken subclass keeps the generic type at runtime for Gson.
        return object : TypeToken<CooltraWalkthroughPreferenceModel>() {}.type
    }
}
