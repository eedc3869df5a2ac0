/*
 * Gives GenericPreferenceMapper, along with the injected Gson instance, the concrete
 * VehicleAssociationPreferenceModel type that it maps.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class SmartDriveVehicleAssociationPreferenceModelMapper @Inject constructor(
    private val gson: Gson
) : GenericPreferenceMapper<VehicleAssociationPreferenceModel>(gson) {

    /**
     * The anonymous TypeToken subclass is the usual Gson way to get a reflective Type for the
     * model.
     */
    override fun getType(): Type = object : TypeToken<VehicleAssociationPreferenceModel>() {}.type
}
