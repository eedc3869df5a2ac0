/*
 * Binds the generic preference mapper to the off-street notifications model and passes the
 * injected Gson instance up to the base class.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class OffStreetNotificationsPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<OffStreetNotificationsPreferenceModel>(gson) {
    /**
     * The TypeToken subclass gives the base mapper this model's reflective Type.
     */
    override fun getType(): Type = object : TypeToken<OffStreetNotificationsPreferenceModel>() {}.type
}
