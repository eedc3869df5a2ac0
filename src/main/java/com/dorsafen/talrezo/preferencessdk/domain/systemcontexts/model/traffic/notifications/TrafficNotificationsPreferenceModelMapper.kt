/*
 * Plugs the traffic notifications payload into the generic preference mapper, passing it the
 * injected Gson instance and the concrete model type.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

class TrafficNotificationsPreferenceModelMapper @Inject constructor(
    private val gson: Gson
) : GenericPreferenceMapper<TrafficNotificationsPreferenceModel>(gson) {

    /**
     * The anonymous TypeToken subclass captures the notifications model class as a reflective Type
     * for Gson.
     */
    override fun getType(): Type =
        object : TypeToken<TrafficNotificationsPreferenceModel>() {}.type
}
