/*
 * Parses a JSON string into an EnergyPriceModel that holds the particular and company prices. It
 * returns null instead of throwing when Gson produces no object or the text is malformed JSON.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.energy

import com.dorsafen.talrezo.echargingsdk.domain.resources.model.energy.EnergyPriceModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import javax.inject.Inject

class EnergyPriceMapper @Inject constructor(
    private val gson: Gson
) {

    fun map(value: String): EnergyPriceModel? = try {
        val remoteEntity = gson.fromJson(value, EnergyPriceRemoteEntity::class.java)

        remoteEntity?.let {
            EnergyPriceModel(
                particular = it.particular,
                company = it.company,
            )
        }
    } catch (e: JsonSyntaxException) {
        null
    }
}
