/*
 * Passes the injected Gson to GenericPreferenceMapper and supplies the runtime Type of
 * ParkingWalkthroughPreferenceModel.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class ParkingWalkthroughPreferenceModelMapper @Inject constructor(private val gson: Gson) :
    GenericPreferenceMapper<ParkingWalkthroughPreferenceModel>(gson) {
    /**
     * The anonymous TypeToken subclass keeps the type argument, which erasure would otherwise
     * remove.
     */
    override fun getType(): Type = object :
        TypeToken<ParkingWalkthroughPreferenceModel>() {}.type
}
