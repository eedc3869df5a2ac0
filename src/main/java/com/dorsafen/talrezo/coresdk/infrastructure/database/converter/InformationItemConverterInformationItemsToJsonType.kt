/*
 * Carries the generic List<InformationItemModel> type that informationItemsToJson hands to Gson
 * when writing.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.google.gson.reflect.TypeToken

internal class InformationItemConverterInformationItemsToJsonType :
    TypeToken<List<InformationItemModel>>()
