/*
 * Information lookup record whose order and text default to null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model

data class InformationItemEntity(
    var id: Int,
    val order: Int? = null,
    val text: String? = null
)
