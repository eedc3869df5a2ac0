/*
 * Room type converter storing a list of InformationItemModel as a JSON array string, with each
 * direction given its own TypeToken subclass for the list type.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.google.gson.Gson
import javax.inject.Inject

@ProvidedTypeConverter
class InformationItemConverter @Inject constructor(
    private val gson: Gson,
) {
    /**
     * Passing the list type explicitly makes Gson write by the declared type; null input returns
     * null, leaving the column as SQL NULL.
     */
    @TypeConverter
    fun informationItemsToJson(informationItems: List<InformationItemModel>?): String? {
        return informationItems?.let {
            gson.toJson(informationItems, InformationItemConverterInformationItemsToJsonType().type)
        }
    }

    @TypeConverter
    fun jsonToInformationItems(informationItems: String?): List<InformationItemModel>? {
        return informationItems?.let {
            gson.fromJson(informationItems, InformationItemConverterJsonToInformationItemsType().type)
        }
    }
}
