/*
 * Carries the generic List<InformationItemModel> type that jsonToInformationItems gives Gson when
 * parsing.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.google.gson.reflect.TypeToken

internal class InformationItemConverterJsonToInformationItemsType :
    TypeToken<List<InformationItemModel>>()
