/*
 * Passes the injected Gson to GenericPreferenceMapper and supplies the runtime Type of
 * OnStreetNotificationsPreferenceModel.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class OnStreetNotificationsPreferenceModelMapper @Inject constructor(private val gson: Gson) :
    GenericPreferenceMapper<OnStreetNotificationsPreferenceModel>(gson) {
    /**
     * The anonymous TypeToken subclass keeps the generic type argument, which erasure would
     * otherwise lose.
     */
    override fun getType(): Type = object :
        TypeToken<OnStreetNotificationsPreferenceModel>() {}.type
}
