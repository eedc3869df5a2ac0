/*
 * Category lookup record with an optional id and order, plus two colour strings.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model

data class CategoryEntity(
    var id: Int?,
    val name: String,
    val order: Int?,
    val primaryColor: String,
    val secondaryColor: String
)
