/*
 * Plugs the traffic favorites payload into the generic preference mapper, passing it the injected
 * Gson instance and the concrete model type.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

class TrafficFavoritesPreferenceModelMapper @Inject constructor(
    private val gson: Gson
) : GenericPreferenceMapper<TrafficFavoritesPreferenceModel>(gson) {

    /**
     * The anonymous TypeToken subclass captures the model class as a reflective Type that Gson can
     * use.
     */
    override fun getType(): Type =
        object : TypeToken<TrafficFavoritesPreferenceModel>() {}.type
}
