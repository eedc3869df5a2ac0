/*
 * Serializable view of one profile's id, type, alias and state, plus a last-usage date that may be
 * null.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response

import java.io.Serializable
import java.util.Date

data class AvailableProfileModel(
    val profileId: String,
    val type: ProfileTypeModel,
    val alias: String,
    val state: ProfileState,
    val lastUsageDate: Date?,
) : Serializable
