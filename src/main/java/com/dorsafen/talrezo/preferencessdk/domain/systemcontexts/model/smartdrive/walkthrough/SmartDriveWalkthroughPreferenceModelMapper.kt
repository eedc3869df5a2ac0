/*
 * Supplies the generic preference mapper with the concrete reflective Type of the walkthrough
 * model, alongside the injected Gson instance it passes to the base class.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class SmartDriveWalkthroughPreferenceModelMapper @Inject constructor(
    private val gson: Gson,
) : GenericPreferenceMapper<SmartDriveWalkthroughPreferenceModel>(gson) {

    override fun getType(): Type {
        // The anonymous TypeToken subclass keeps the type argument available at runtime for Gson.
        return object : TypeToken<SmartDriveWalkthroughPreferenceModel>() {}.type
    }
}
