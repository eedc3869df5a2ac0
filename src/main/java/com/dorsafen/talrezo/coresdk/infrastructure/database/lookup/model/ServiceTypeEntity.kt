/*
 * Describes one service type by its name, category and optional ordering, grouping and sharing
 * attributes.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model

/**
 * Only id is mutable; the other properties are fixed once built.
 */
data class ServiceTypeEntity(

    var id: Int,

    val type: String,
    val name: String,
    val serviceCategory: String,
    val isComplementary: Boolean?,
    val categoryId: Int?,
    val order: Int?,
    val isSecondaryAccountShareable: Boolean?,
    val paymentGroup: Int?
)
