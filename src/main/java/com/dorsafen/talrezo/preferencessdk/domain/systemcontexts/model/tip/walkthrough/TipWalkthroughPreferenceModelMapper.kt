/*
 * Gives the generic preference mapper the concrete reflective Type of the tip walkthrough model,
 * and forwards the injected Gson instance to the base class.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class TipWalkthroughPreferenceModelMapper @Inject constructor(
    private val gson: Gson,
) : GenericPreferenceMapper<TipWalkthroughPreferenceModel>(gson) {

    override fun getType(): Type {
        // An anonymous TypeToken subclass captures the type argument so Gson can use it at
        // runtime.
        return object : TypeToken<TipWalkthroughPreferenceModel>() {}.type
    }
}
