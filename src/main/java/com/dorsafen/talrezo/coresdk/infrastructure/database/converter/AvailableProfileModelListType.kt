/*
 * Gives Gson the full List<AvailableProfileModel> type, which a plain class literal loses to
 * erasure at runtime.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.google.gson.reflect.TypeToken

internal class AvailableProfileModelListType : TypeToken<List<AvailableProfileModel>>()
