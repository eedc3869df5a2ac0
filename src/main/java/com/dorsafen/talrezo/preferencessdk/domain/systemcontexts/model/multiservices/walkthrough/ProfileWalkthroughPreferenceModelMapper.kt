/*
 * Supplies the generic preference mapper, which also receives the injected Gson, with the type of
 * the profile walkthrough model.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

class ProfileWalkthroughPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<ProfileWalkthroughPreferenceModel>(gson) {
    /**
     * The anonymous TypeToken subclass is the usual Gson way to obtain a reflective Type for the
     * model.
     */
    override fun getType(): Type =
        object : TypeToken<ProfileWalkthroughPreferenceModel>() {}.type
}
