/*
 * Holds the generic List<ProfileSummaryEntity> type so Gson can parse a JSON array into that
 * element class.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ProfileSummaryEntity
import com.google.gson.reflect.TypeToken

internal class ProfileSummaryEntityListType : TypeToken<List<ProfileSummaryEntity>>()
