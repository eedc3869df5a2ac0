/*
 * Holds the generic List<ServiceAdhesionEntity> type, letting Gson parse a JSON array into that
 * element class.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ServiceAdhesionEntity
import com.google.gson.reflect.TypeToken

internal class ServiceAdhesionEntityListType: TypeToken<List<ServiceAdhesionEntity>>()
