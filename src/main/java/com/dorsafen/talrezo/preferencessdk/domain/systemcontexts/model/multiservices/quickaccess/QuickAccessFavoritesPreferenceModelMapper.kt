/*
 * Supplies the generic preference mapper, which also receives the injected Gson, with the type of
 * the quick-access favorites model.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.GenericPreferenceMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

class QuickAccessFavoritesPreferenceModelMapper @Inject constructor(
    private val gson: Gson
): GenericPreferenceMapper<QuickAccessFavoritesPreferenceModel>(gson) {
    /**
     * The anonymous TypeToken subclass is the usual Gson way to obtain a reflective Type for the
     * model.
     */
    override fun getType(): Type =
        object : TypeToken<QuickAccessFavoritesPreferenceModel>() {}.type
}
