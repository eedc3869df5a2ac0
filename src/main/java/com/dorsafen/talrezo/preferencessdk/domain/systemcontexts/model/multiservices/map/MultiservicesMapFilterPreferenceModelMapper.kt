/*
 * Converts stored preference JSON to and from MultiservicesMapFilterPreferenceModel through
 * GenericPreferenceMapper, which gets the injected Gson and asks this subclass for the target
 * type.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

class MultiservicesMapFilterPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<MultiservicesMapFilterPreferenceModel>(gson) {

    /**
     * Returns the reflected type that the base mapper works with, captured at runtime by the
     * anonymous TypeToken subclass.
     */
    override fun getType(): Type =
        object: TypeToken<MultiservicesMapFilterPreferenceModel>() {}.type
}
