/*
 * Serializable vehicle class entry: a numeric id, a title and an optional description.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

import java.io.Serializable

data class VehicleClassModel(
    val id: Int,
    val title: String,
    val description: String?
) : Serializable
