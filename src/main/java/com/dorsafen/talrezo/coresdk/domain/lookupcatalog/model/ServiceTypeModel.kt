/*
 * Serializable service type record: id, type, name and category are required; the other properties
 * are nullable but have no defaults.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

import java.io.Serializable

data class ServiceTypeModel(
    val id: Int,
    val type: String,
    val name: String,
    val serviceCategory: ServiceCategory,
    val isComplementary: Boolean?,
    val categoryId: Int?,
    val order: Int?,
    val isSecondaryAccountShareable: Boolean?,
    val paymentGroup: Int?
) : Serializable
