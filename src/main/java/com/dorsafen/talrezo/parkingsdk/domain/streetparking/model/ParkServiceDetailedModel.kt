/*
 * Full details of one park service, adding description, schedule, website and contacts to the id,
 * name and imageURL also found in ParkServicesModel.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

/**
 * schedule, descriptives, websiteURL and contacts are nullable, so readers must handle them being
 * absent.
 */
data class ParkServiceDetailedModel(
    val id: Long,
    val description: String,
    val schedule: String?,
    val descriptives: String?,
    val websiteURL: String?,
    val contacts: List<ContactsModel>?,
    val name: String,
    val imageURL: String
): Serializable
