/*
 * Room type converter that stores a list of ProfileSummaryEntity as one JSON text value and parses
 * it back into the list.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ProfileSummaryEntity
import com.google.gson.Gson
import javax.inject.Inject

@ProvidedTypeConverter
class ProfileSummaryTypeConverter @Inject constructor(
    private val gson: Gson,
) {
    @TypeConverter
    fun convertToJson(reference: List<ProfileSummaryEntity>?): String? {
        return reference?.let {
            gson.toJson(it)
        }
    }

    /**
     * Uses ProfileSummaryEntityListType so elements come back as ProfileSummaryEntity; null text
     * stays null.
     */
    @TypeConverter
    fun jsonToEntity(reference: String?): List<ProfileSummaryEntity>? {
        return reference?.let {
            gson.fromJson(it, ProfileSummaryEntityListType().type)
        }
    }
}
